package standin.device;

import java.io.IOException;

/**
 * The device's own user experience beyond its apps: the launches of its launcher (its home
 * screen), its settings and its recent apps, which the program asks for from its navigation bar
 * and the session's drawer, and the stop of the experience in front. Settings and recent apps are
 * system screens of the device (a plain page each); its launcher, a stop, or Back on a system
 * screen bring the home screen back. Each change is reported as the experience step (the activity
 * shown, or home) and the screen is sent again.
 */
final class ExperienceArea implements DeviceStandIn.Area {
    /** Launch types, as the experience event numbers them. */
    static final int LAUNCHER = 1;
    static final int SYSTEM_SETTINGS = 2;
    static final int RECENTS = 4;

    /** The home screen, kept while a system screen shows. */
    static final String HOME = "experience.home";

    @Override
    public void register(DeviceStandIn device) {
        LauncherArea.onLaunch(LAUNCHER, (connection, name) -> home(connection, "its launcher shows"));
        LauncherArea.onLaunch(SYSTEM_SETTINGS, (connection, name) ->
                show(connection, "com.android.settings/.Settings", 0xeceff1, "its settings"));
        LauncherArea.onLaunch(RECENTS, (connection, name) ->
                show(connection, "com.android.systemui/.recents.RecentsActivity", 0x455a64, "its recent apps"));
        LauncherArea.onLaunch(LauncherArea.STOP, (connection, name) -> {
            Object open = connection.state.remove(LauncherArea.OPEN);
            return home(connection, (open != null ? open + " closed; " : "") + "its home screen shows");
        });
        CloudArea.KEYS.add((connection, code) -> code == LauncherArea.KEY_BACK && connection.state.containsKey(HOME)
                ? home(connection, "the system screen closed; its home screen shows") : null);
    }

    /** A system screen of the device comes up, in place of the home screen. */
    private static String show(DeviceStandIn.Connection connection, String component, int page, String what)
            throws IOException {
        Screen home = DisplayArea.screen(connection);
        connection.state.putIfAbsent(HOME, home.home ? home : new Screen());
        connection.state.put(DisplayArea.SCREEN, new Screen(page, false));
        InformantArea.sendExperience(connection, false, component);
        DisplayArea.sendFrame(connection);
        return what + " show (" + component + ")";
    }

    /** The home screen comes back (as it was left); returns the text printed. */
    private static String home(DeviceStandIn.Connection connection, String what) throws IOException {
        Object home = connection.state.remove(HOME);
        if (home != null) {
            connection.state.put(DisplayArea.SCREEN, home);
        }
        InformantArea.sendExperience(connection, true, null);
        DisplayArea.sendFrame(connection);
        return what;
    }
}
