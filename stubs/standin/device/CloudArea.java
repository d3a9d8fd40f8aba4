package standin.device;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cloud channel: the input hub (the device's input version and capabilities first, then the
 * touches, keys and headset state the program sends), the phone's location and orientation, and
 * the informant messages, which {@link InformantArea} handles. A touch marks the device's screen
 * and sends it again.
 */
final class CloudArea implements DeviceStandIn.Area {
    static final int LOCATION = 101;
    static final int INPUT_HUB = 102;
    static final int ORIENTATION = 103;
    static final int INFORMANT = 104;

    /** Touch actions, as the input hub numbers them. */
    private static final String[] ACTIONS = {"down", "up", "move", "cancel", "outside", "pointer down",
            "pointer up", "hover move", "scroll", "hover enter", "hover exit"};

    private static final Map<String, String> LOCATION_NAMES = Map.of("1", "type");

    /** What other areas do when a key (the device's key code) is pressed; returns text printed, or null. */
    interface KeyHandler {
        String pressed(DeviceStandIn.Connection connection, int code) throws IOException;
    }

    static final List<KeyHandler> KEYS = new CopyOnWriteArrayList<>();

    @Override
    public void register(DeviceStandIn device) {
        // capability 0: the device speaks the input hub's version handshake
        device.advertise(DeviceStandIn.CLOUD, 0);
        device.onOpen(DeviceStandIn.CLOUD, peer -> {
            // version 1.0 with touch, switch (headset) and keyboard input
            Proto capabilities = new Proto().bool(1, true).bool(2, true).bool(3, true);
            Proto version = new Proto().int32(1, 1).int32(2, 0).message(3, capabilities);
            peer.send(INPUT_HUB, new Proto().message(1, version).toBytes());
            // Apps of the device want the phone's location: updates of its GPS every second.
            peer.send(LOCATION, new Proto().int32(1, 6)
                    .message(7, new Proto().int32(1, 1000).string(2, "gps").int32(3, 1000)).toBytes());
        });
        device.on(DeviceStandIn.CLOUD, INPUT_HUB, (peer, body) -> inputHub(peer, ProtoReader.parse(body.rest())));
        device.on(DeviceStandIn.CLOUD, LOCATION, (peer, body) -> location(ProtoReader.parse(body.rest())));
        device.on(DeviceStandIn.CLOUD, ORIENTATION, (peer, body) -> {
            ByteBuffer values = ByteBuffer.wrap(body.rest()).order(ByteOrder.LITTLE_ENDIAN);
            return String.format(Locale.ROOT, "orientation azimuth %.2f pitch %.2f roll %.2f",
                    values.getFloat(), values.getFloat(), values.getFloat());
        });
    }

    /** A location call: 8 is a location update (9: its location, latitude 6 and longitude 7, doubles). */
    private static String location(ProtoReader call) {
        if (call == null) {
            return "location: unreadable";
        }
        ProtoReader.Field update = call.first(9);
        ProtoReader.Field fix = update == null ? null : update.message().first(2);
        if (call.value(1, 0) == 8 && fix != null) {
            ProtoReader where = fix.message();
            return String.format(Locale.ROOT, "location %.5f,%.5f (%s)", Double.longBitsToDouble(where.value(6, 0)),
                    Double.longBitsToDouble(where.value(7, 0)), where.string(8));
        }
        return "location " + call.text(LOCATION_NAMES, "");
    }

    /** An input hub message: 1 version, 2 audio state, 3 keyboard event, 4 touch events. */
    private static String inputHub(DeviceStandIn.Peer peer, ProtoReader message) throws IOException {
        if (message == null) {
            return "input hub: unreadable";
        }
        ProtoReader.Field touches = message.first(4);
        if (touches != null) {
            StringBuilder text = new StringBuilder("touch");
            for (ProtoReader.Field event : touches.message().all(1)) {
                ProtoReader touch = event.message();
                int action = (int) touch.value(1, 0);
                text.append(' ').append(action < ACTIONS.length ? ACTIONS[action] : "action " + action);
                for (ProtoReader.Field pointer : touch.all(4)) {
                    int position = (int) pointer.message().value(1, 0);
                    int x = (short) (position & 0xffff);
                    int y = position >> 16;
                    text.append(" at ").append(x).append(',').append(y);
                    if (action == 0) {
                        DisplayArea.screen(peer.connection).mark(x, y);
                        DisplayArea.sendFrame(peer.connection);
                        text.append(InformantArea.touched(peer.connection, x, y));
                    }
                }
            }
            return text.toString();
        }
        ProtoReader.Field keyboard = message.first(3);
        if (keyboard != null) {
            ProtoReader event = keyboard.message();
            StringBuilder text = new StringBuilder("keyboard");
            long plug = event.value(1, 0);
            if (plug != 0) {
                text.append(plug == 3 ? " unplugged" : " plugged");
            }
            for (ProtoReader.Field key : event.all(2)) {
                // the high bit marks a press; the code is the device's (evdev) key code
                int code = (int) key.message().value(1, 0);
                text.append((code & 0x80000000) != 0 ? " press " : " release ").append(code & 0x7fffffff);
                for (KeyHandler handler : (code & 0x80000000) != 0 ? KEYS : List.<KeyHandler>of()) {
                    String done = handler.pressed(peer.connection, code & 0x7fffffff);
                    text.append(done == null ? "" : "; " + done);
                }
            }
            return text.toString();
        }
        ProtoReader.Field audio = message.first(2);
        if (audio != null) {
            ProtoReader state = audio.message();
            return "headset " + (state.value(1, 0) != 0 ? "plugged" : "unplugged")
                    + ", microphone " + (state.value(2, 0) != 0 ? "yes" : "no");
        }
        ProtoReader.Field version = message.first(1);
        if (version != null) {
            ProtoReader v = version.message();
            ProtoReader.Field caps = v.first(3);
            ProtoReader c = caps == null ? new ProtoReader() : caps.message();
            return "input hub version " + v.value(1, 0) + "." + v.value(2, 0) + " (touch "
                    + (c.value(1, 0) != 0) + ", switch " + (c.value(2, 0) != 0) + ", keyboard " + (c.value(3, 0) != 0) + ")";
        }
        return "input hub " + message.text(Map.of(), "");
    }
}
