package standin.device;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The informant: the agent on the device that keeps it in step with the phone. Its messages ride
 * the cloud channel (type 104): the program's client events (a protocol buffer whose fields are
 * the handshake, the ready message, time zone, status icons, experience events...) and the
 * device's answers. The device answers the handshake with the endpoint versions it speaks and the
 * activities the phone shows itself, and, once the program is ready, reports its display
 * configuration and what its screen shows. Every client event is printed.
 *
 * Other areas add informant endpoints: a version with {@link #speak}, an activity the phone shows
 * itself with {@link #ITEMS}, a handler for a client event field with {@link #on}.
 */
final class InformantArea implements DeviceStandIn.Area {
    /** What the device does with one field of a client event; returns the text printed. */
    interface EventHandler {
        String handle(DeviceStandIn.Connection connection, ProtoReader.Field field) throws IOException;
    }

    /** Client event fields, as the program's client event message numbers them. */
    static final int HANDSHAKE = 1;
    static final int READY = 2;
    static final int EVENT = 3;
    static final int TIME_ZONE = 4;
    static final int ICONS = 5;
    static final int LOCATION = 6;
    static final int SIGNATURE = 7;
    static final int BLUETOOTH = 8;
    static final int EXPERIENCE = 9;
    static final int CAMERA = 10;
    static final int NOTIFICATION = 11;
    static final int BIOMETRIC = 12;

    /** Names of the client event's fields and of their fields, for printing. */
    static final Map<String, String> NAMES = new HashMap<>(Map.ofEntries(
            Map.entry("1", "handshake"), Map.entry("1.1", "version"),
            Map.entry("2", "ready"), Map.entry("2.1", "versions"),
            Map.entry("3", "event"), Map.entry("3.1", "times"), Map.entry("3.2", "insert text"),
            Map.entry("3.3", "replace text"), Map.entry("3.4", "keyboard layout"), Map.entry("3.5", "hide ime"),
            Map.entry("4", "time zone"), Map.entry("4.1", "id"), Map.entry("4.2", "utc offset minutes"),
            Map.entry("5", "status icons"), Map.entry("5.1", "wifi"), Map.entry("5.1.1", "enabled"),
            Map.entry("5.1.2", "rssi"), Map.entry("5.1.3", "connected"), Map.entry("5.2", "battery"),
            Map.entry("5.2.1", "scale"), Map.entry("5.2.2", "level"), Map.entry("5.2.3", "charging"),
            Map.entry("5.2.4", "health"), Map.entry("5.2.5", "plugged"), Map.entry("5.3", "cell"),
            Map.entry("5.3.1", "network type"), Map.entry("5.3.2", "data state"), Map.entry("5.3.3", "voice service"),
            Map.entry("5.3.4", "data service"), Map.entry("5.3.5", "signal"),
            Map.entry("6", "display configuration"), Map.entry("6.2", "display"), Map.entry("6.2.1", "width"),
            Map.entry("6.2.2", "height"), Map.entry("6.2.3", "dpi"), Map.entry("7", "signature"), Map.entry("8", "bluetooth"),
            Map.entry("8.1", "adapter"), Map.entry("8.2", "command"), Map.entry("8.3", "device"),
            Map.entry("9", "experience"), Map.entry("9.1", "launch"), Map.entry("9.1.1", "type"),
            Map.entry("9.1.2", "name"), Map.entry("9.2", "local ui active"), Map.entry("9.3", "launcher data"),
            Map.entry("9.4", "stop"), Map.entry("10", "camera"), Map.entry("11", "notification"),
            Map.entry("12", "biometric"), Map.entry("12.1", "available")));

    /** The endpoint versions the device speaks: name, major, minor. */
    static final List<Object[]> VERSIONS = new ArrayList<>(List.of(
            new Object[] {"TimeZoneSyncEndpoint", 0, 0},
            new Object[] {"UserExperienceEndpoint", 0, 0},
            new Object[] {"DisplayConfigurationEndpoint", 0, 2},
            new Object[] {"ClientIconEndpoint", 0, 0},
            new Object[] {"BluetoothEndpoint", 1, 1},
            new Object[] {"KeyboardHintEndpoint", 0, 0},
            new Object[] {"IMEBypassEndpoint", 1, 2},
            new Object[] {"PhoneDialerBypassEndpoint", 0, 0},
            new Object[] {"NotificationsEndpoint", 0, 0},
            new Object[] {"BiometricEndpoint", 0, 0}));

    /** Activities (package/class) the phone shows itself instead of the device's screen. */
    static final List<String> ITEMS = new ArrayList<>();

    private static final Map<Integer, EventHandler> HANDLERS = new HashMap<>();

    static synchronized void speak(String endpoint, int major, int minor) {
        VERSIONS.removeIf(v -> v[0].equals(endpoint));
        VERSIONS.add(new Object[] {endpoint, major, minor});
    }

    static synchronized void on(int field, EventHandler handler) {
        HANDLERS.put(field, handler);
    }

    @Override
    public void register(DeviceStandIn device) {
        device.on(DeviceStandIn.CLOUD, CloudArea.INFORMANT, (peer, body) -> event(peer.connection, body.rest()));
        on(HANDSHAKE, (connection, field) -> {
            Proto bag = new Proto();
            synchronized (InformantArea.class) {
                for (Object[] v : VERSIONS) {
                    bag.message(1, new Proto().string(1, (String) v[0])
                            .message(2, new Proto().int32(1, (Integer) v[1]).int32(2, (Integer) v[2])));
                }
            }
            Proto handshake = new Proto().int32(1, 1).message(2, bag);
            for (String item : ITEMS) {
                handshake.string(3, item);
            }
            send(connection, new Proto().message(1, handshake));
            return "agent handshake, version " + field.message().value(1, 0) + "; answered with " + VERSIONS.size() + " endpoint versions";
        });
        on(READY, (connection, field) -> {
            sendDisplayConfiguration(connection);
            sendExperience(connection, true, null);
            return "agent ready " + field.message().text(NAMES, "2") + "; sent the display configuration and the home screen";
        });
    }

    private static String event(DeviceStandIn.Connection connection, byte[] bytes) throws IOException {
        ProtoReader event = ProtoReader.parse(bytes);
        if (event == null) {
            return "informant: unreadable (" + bytes.length + " bytes)";
        }
        StringBuilder text = new StringBuilder("informant");
        for (ProtoReader.Field field : event.fields) {
            EventHandler handler;
            synchronized (InformantArea.class) {
                handler = HANDLERS.get(field.number);
            }
            String name = NAMES.getOrDefault(String.valueOf(field.number), "field " + field.number);
            text.append(' ').append(handler != null ? handler.handle(connection, field)
                    : name + " " + (field.bytes == null ? String.valueOf(field.value) : field.message() == null
                            ? field.bytes.length + " bytes" : field.message().text(NAMES, String.valueOf(field.number))));
        }
        return text.toString();
    }

    /** Sends one informant message (the device's side) on the session's cloud channel. */
    static void send(DeviceStandIn.Connection connection, Proto message) throws IOException {
        DeviceStandIn.Peer cloud = connection.channel(DeviceStandIn.CLOUD);
        if (cloud != null) {
            cloud.send(CloudArea.INFORMANT, message.toBytes());
        }
    }

    /**
     * What a touch at x, y does besides marking the screen: on the text field the device's
     * keyboard shows (a keyboard hint, and the editor state for the phone's own keyboard), on the call button the device asks the phone to dial.
     * Returns what is printed for it.
     */
    static String touched(DeviceStandIn.Connection connection, int x, int y) throws IOException {
        if (!DisplayArea.screen(connection).home) {
            return "";
        }
        if (Screen.inside(Screen.TEXT_FIELD, x, y)) {
            send(connection, new Proto().message(3, new Proto().bool(1, true)));
            return " (text field: keyboard hint" + ImeArea.focus(connection) + " sent)";
        }
        if (Screen.inside(Screen.CALL_BUTTON, x, y)) {
            send(connection, new Proto().message(9, new Proto().string(1, Screen.CALL_NUMBER)));
            return " (call button: dial request " + Screen.CALL_NUMBER + " sent)";
        }
        return "";
    }

    /** The device's display: its size and density, offered as the only and best configuration. */
    static void sendDisplayConfiguration(DeviceStandIn.Connection connection) throws IOException {
        Proto info = new Proto().int32(1, Screen.WIDTH).int32(2, Screen.HEIGHT).int32(3, Screen.DPI)
                .int32(4, Screen.WIDTH).int32(5, Screen.HEIGHT).int32(6, Screen.DPI);
        send(connection, new Proto().message(6, new Proto().message(1, info).message(2, info).message(3, info)));
    }

    /** What the device's screen shows: its home, or an activity (package/class). */
    static void sendExperience(DeviceStandIn.Connection connection, boolean home, String component) throws IOException {
        Proto step = new Proto().int32(1, 0).bool(7, home).int32(8, 1);
        if (component != null) {
            step.string(9, component);
        }
        send(connection, new Proto().message(8, new Proto().message(1, step)));
    }
}
