package standin.device;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The device's apps: its launcher service and its launches. The program asks for the app list
 * (launcher data in an informant experience event: request type, the count and hash of what it
 * holds, icons or not, its density), asks for icons by launch id and sets its pinned keys; the
 * device answers on the cloud channel's launcher messages (type 105). A launch of an app opens it
 * on the device (the experience step names its activity); an app that is listed but can't start
 * fails its launch. Other areas handle other launch types through {@link #onLaunch}.
 */
final class LauncherArea implements DeviceStandIn.Area {
    /** The launcher service's messages on the cloud channel. */
    static final int LAUNCHER = 105;

    /** Launcher message types (the program's LauncherMessage.Type) and request types. */
    static final int ALL_APPLICATIONS_RESPONSE = 2;
    static final int SYNC_LIST_RESPONSE = 4;
    static final int ICON_RESPONSE = 5;
    static final int SHORTCUT_KEYS = 8;
    static final int REQUEST_APPLICATIONS = 0;
    static final int SET_SHORTCUT_KEYS = 1;
    static final int ICON_REQUEST = 2;

    /** The app in front (its label), kept per session; the device's Escape and Back keys. */
    static final String OPEN = "launcher.open";
    static final int KEY_ESC = 1;
    static final int KEY_BACK = 158;

    /** Launch types, as the experience event numbers them. */
    static final int ACTIVITY = 0;
    /** Where {@link #onLaunch} keeps what the device does on a stop of the experience in front. */
    static final int STOP = -1;
    static final String[] LAUNCH_TYPES = {"activity", "home", "system settings", "app settings", "recents",
            "display configuration"};

    /** An installed app: its launch id (package/activity), label, icon colour, whether it starts. */
    static final class App {
        final String launchId;
        final String label;
        final int color;
        final boolean starts;

        App(String launchId, String label, int color, boolean starts) {
            this.launchId = launchId;
            this.label = label;
            this.color = color;
            this.starts = starts;
        }

        int hash() {
            return (label + color).hashCode();
        }
    }

    /** The apps installed on the device. */
    static final List<App> APPS = new ArrayList<>(List.of(
            new App("com.example.mail/.Inbox", "Mail", 0x1e88e5, true),
            new App("com.example.calendar/.Month", "Calendar", 0x43a047, true),
            new App("com.example.notes/.Notes", "Notes", 0xfdd835, true),
            new App("com.example.reports/.Reports", "Reports", 0x8e24aa, false)));

    /** What the device does with a launch of one type; returns the text printed. */
    interface Launcher {
        String launch(DeviceStandIn.Connection connection, String name) throws IOException;
    }

    private static final Map<Integer, Launcher> LAUNCHERS = new HashMap<>();

    /** Apps whose screen the phone shows itself: launch id to the bypass item naming the phone's screen. */
    static final Map<String, String> SHOWN_BY_PHONE = new java.util.concurrent.ConcurrentHashMap<>();

    static synchronized void onLaunch(int type, Launcher launcher) {
        LAUNCHERS.put(type, launcher);
    }

    @Override
    public void register(DeviceStandIn device) {
        onLaunch(ACTIVITY, LauncherArea::launchApp);
        // Back (or Escape) closes the app in front; the device shows its home screen.
        CloudArea.KEYS.add((connection, code) -> {
            Object open = code == KEY_ESC || code == KEY_BACK ? connection.state.remove(OPEN) : null;
            if (open == null) {
                return null;
            }
            InformantArea.sendExperience(connection, true, null);
            return open + " closed; the home screen shows";
        });
        InformantArea.on(InformantArea.EXPERIENCE, (connection, field) -> {
            ProtoReader event = field.message();
            StringBuilder text = new StringBuilder();
            for (ProtoReader.Field part : event.fields) {
                text.append(text.length() == 0 ? "" : "; ");
                if (part.number == 1) {
                    ProtoReader launch = part.message();
                    int type = (int) launch.value(1, 0);
                    String name = launch.string(2);
                    Launcher launcher;
                    synchronized (LauncherArea.class) {
                        launcher = LAUNCHERS.get(type);
                    }
                    text.append("launch ").append(type < LAUNCH_TYPES.length ? LAUNCH_TYPES[type] : "type " + type)
                            .append(name == null ? "" : " " + name);
                    if (launcher != null) {
                        text.append(": ").append(launcher.launch(connection, name));
                    }
                } else if (part.number == 3) {
                    text.append(launcherRequest(connection, part.message()));
                } else if (part.number == 2) {
                    text.append("local screen ").append(part.value != 0 ? "in front" : "gone");
                } else if (part.number == 4) {
                    Launcher stop;
                    synchronized (LauncherArea.class) {
                        stop = LAUNCHERS.get(STOP);
                    }
                    text.append("stop").append(stop == null ? "" : ": " + stop.launch(connection, null));
                } else {
                    text.append("experience field ").append(part.number);
                }
            }
            return text.toString();
        });
    }

    /** An app launch: the device opens it, or tells that it could not. */
    private static String launchApp(DeviceStandIn.Connection connection, String name) throws IOException {
        App app = find(name);
        if (app == null || !app.starts) {
            Proto failure = new Proto().string(1, name == null ? "" : name)
                    .string(2, app == null ? "Not installed" : app.label + " could not be started");
            InformantArea.send(connection, new Proto().message(8, new Proto().message(2, failure)));
            return app == null ? "no such app; sent a launch failure" : "it does not start; sent a launch failure";
        }
        connection.state.put(OPEN, app.label);
        String phone = SHOWN_BY_PHONE.get(app.launchId);
        InformantArea.sendExperience(connection, false, phone != null ? phone : app.launchId);
        return app.label + " opened" + (phone != null ? "; the phone shows it (" + phone.substring(phone.lastIndexOf('.') + 1) + ")" : "");
    }

    static App find(String launchId) {
        synchronized (APPS) {
            for (App app : APPS) {
                if (app.launchId.equals(launchId)) {
                    return app;
                }
            }
        }
        return null;
    }

    /** A request of the launcher service: 1 type, 2 icon config, 3 pinned keys, 4 key list. */
    private static String launcherRequest(DeviceStandIn.Connection connection, ProtoReader request) throws IOException {
        if (request == null) {
            return "launcher request unreadable";
        }
        DeviceStandIn.Peer cloud = connection.channel(DeviceStandIn.CLOUD);
        int type = (int) request.value(1, 0);
        if (type == REQUEST_APPLICATIONS) {
            ProtoReader config = request.first(2) == null ? new ProtoReader() : request.first(2).message();
            long hash = config.value(1, 0);
            long count = config.value(2, 0);
            boolean icons = config.value(3, 0) != 0;
            Proto apps = new Proto();
            long total = 0;
            synchronized (APPS) {
                for (App app : APPS) {
                    Proto info = new Proto().string(1, app.launchId).string(2, app.label).int32(3, app.hash());
                    if (icons && count == 0) {
                        info.message(4, new Proto().bytes(1, icon(app.color)));
                    }
                    apps.message(1, info);
                    total += app.hash();
                }
            }
            // The program holds none: all apps, with their icons. Else the list to sync against,
            // whose missing icons it asks for.
            int answer = count == 0 ? ALL_APPLICATIONS_RESPONSE : SYNC_LIST_RESPONSE;
            send(cloud, new Proto().int32(1, answer).message(2, apps));
            send(cloud, new Proto().int32(1, SHORTCUT_KEYS).message(6, keys(connection).bool(2, true)));
            return "launcher request applications (holds " + count + ", hash " + hash + (icons ? ", with icons" : "")
                    + ", " + config.value(4, 0) + " dpi); sent " + APPS.size() + " apps"
                    + (answer == ALL_APPLICATIONS_RESPONSE ? (icons ? " with icons" : "") : " to sync") + " and the pinned keys";
        }
        if (type == ICON_REQUEST) {
            Proto icons = new Proto();
            List<String> names = new ArrayList<>();
            for (ProtoReader.Field key : request.first(4).message().all(1)) {
                App app = find(key.string());
                if (app != null) {
                    icons.message(1, new Proto().string(1, app.launchId).message(2, new Proto().bytes(1, icon(app.color))));
                    names.add(app.label);
                }
            }
            send(cloud, new Proto().int32(1, ICON_RESPONSE).message(3, icons));
            return "launcher request icons; sent the icons of " + names;
        }
        if (type == SET_SHORTCUT_KEYS) {
            List<String> keys = new ArrayList<>();
            ProtoReader.Field sent = request.first(3);
            if (sent != null && sent.message() != null) {
                for (ProtoReader.Field key : sent.message().all(1)) {
                    keys.add(key.string());
                }
            }
            connection.state.put("launcher.keys", keys);
            return "launcher pinned keys " + keys;
        }
        return "launcher request type " + type;
    }

    @SuppressWarnings("unchecked")
    private static Proto keys(DeviceStandIn.Connection connection) {
        Proto keys = new Proto();
        for (String key : (List<String>) connection.state.getOrDefault("launcher.keys", List.of())) {
            keys.string(1, key);
        }
        return keys;
    }

    private static void send(DeviceStandIn.Peer cloud, Proto message) throws IOException {
        if (cloud != null) {
            cloud.send(LAUNCHER, message.toBytes());
        }
    }

    /** An app's icon: a 48x48 PNG, a disc of its colour. */
    static byte[] icon(int color) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                int dx = x - 24;
                int dy = y - 24;
                image.setRGB(x, y, dx * dx + dy * dy < 22 * 22 ? 0xff000000 | color : 0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
