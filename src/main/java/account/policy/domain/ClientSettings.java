/*
 * Holds a fixed set of per-client settings. Each one is a Setting built once in the static
 * initializer from a display name, a default, either the type tag "boolean" or a list of allowed
 * values, two boolean flags, a help text and the platform names it applies to. The fields are
 * public static constants, and the getters on INSTANCE return those same objects. Nothing is
 * reassigned after class initialisation.
 */
package account.policy.domain;

import java.util.List;

import collections.ListUtils;

/**
 * Object to returns client settings
 */
public final class ClientSettings {
    /**
     * Private, so INSTANCE is the only instance. It has no body because every setting lives in a
     * static field.
     */
    private ClientSettings() {
    }

    /**
     * Declared before the static block, which is harmless because the constructor reads no setting
     * fields.
     */
    public static final ClientSettings INSTANCE = new ClientSettings();
    public static final Setting<Boolean> enableClientPhoneDialer;
    public static final Setting<Boolean> useClientLauncher;
    public static final Setting<Boolean> connectionPreferWifi;
    public static final Setting<Integer> disconnectPolicy;
    public static final Setting<Boolean> sendNetworkSignals;
    public static final Setting<String> logLevel;
    public static final Setting<Boolean> enableNotifications;
    public static final Setting<Boolean> rememberPassword;
    public static final Setting<Boolean> useLocalKeyboard;

    static {
        Setting.Companion companion = Setting.Companion;
        // default1 (true) is shared by enableClientPhoneDialer, useClientLauncher,
        // rememberPassword and useLocalKeyboard, so editing it changes all four defaults.
        Boolean default1 = true;
        List applyTo = ListUtils.listOf(new String[]{"Android", "iOS"});
        // The third argument is the type tag "boolean". Settings with a fixed set of choices, such
        // as disconnectPolicy and logLevel, pass their allowed-values list in this position
        // instead.
        enableClientPhoneDialer = new Setting("Enable Client Phone Dialer",
                default1,
                "boolean",
                true,
                true,
                "Indicates whether the tapping on a phone number in the virtual device will invoke the dialer and make the call in your mobile client.",
                applyTo);
        List applyTo1 = ListUtils.listOf(new String[]{"Android", "iOS"});
        useClientLauncher = new Setting("Use Client Launcher",
                default1,
                "boolean",
                true,
                false,
                "Configures the Vantix client app to use the client-side launcher. The default value is true.",
                applyTo1);
        // default2 (false) is shared by connectionPreferWifi and sendNetworkSignals.
        Boolean default2 = false;
        // Android only, built with singletonList rather than an array.
        List applyTo2 = ListUtils.singletonList("Android");
        connectionPreferWifi = new Setting("Connection to virtual device preference",
                default2,
                "boolean",
                false,
                false,
                "If enabled, the Vantix Client will default connection to virtual workspace to WiFi in preference to using a mobile network.",
                applyTo2);
        Integer default3 = 0;
        // The allowed wait times in minutes are -1, 0, 1, 5 and 10. default3 sits inside this
        // list, so the default is always one of the choices, and changing default3 changes both
        // the default and the list. The help text reads -1 as never disconnect and 0 as disconnect
        // at once.
        List allowedValues3 = ListUtils.listOf(new Integer[]{-1, default3, 1, 5, 10});
        List applyTo3 = ListUtils.listOf(new String[]{"Android", "iOS", "Windows"});
        disconnectPolicy = new Setting("Disconnect Policy",
                default3,
                allowedValues3,
                true,
                true,
                "Defines how long the client should wait in minutes before disconnecting from the virtual workspace when the application is moved to the background. A value of zero means it will disconnect immediately and -1 for never disconnect.",
                applyTo3);
        List applyTo4 = ListUtils.listOf(new String[]{"Android", "iOS"});
        sendNetworkSignals = new Setting("Send network signals",
                default2,
                "boolean",
                false,
                false,
                "When this property is enabled, the client will send keepalive signals to virtual workspace to avoid network disconnect by providers when connection is idle. By default the property is disabled.",
                applyTo4);
        // Log levels are listed from "none" to "verbose". The default "debug" set on the next line
        // is one of them.
        List allowedValues5 = ListUtils.listOf(new String[]{"none", "error", "warning", "info", "debug", "verbose"});
        String default5 = "debug";
        List applyTo5 = ListUtils.singletonList("Android");
        // Both boolean flags are false here, while disconnectPolicy, which also uses an
        // allowed-values list, passes true for both.
        logLevel = new Setting("Log Level",
                default5,
                allowedValues5,
                false,
                false,
                "Sets the debug logging level for the client when the app is connected to the account. Available values are 'none', 'error', 'warning', 'info', 'debug', and 'verbose'.",
                applyTo5);
        List applyTo6 = ListUtils.listOf(new String[]{"Android", "iOS"});
        // Uses a literal true rather than default1, so editing default1 leaves this default
        // untouched.
        enableNotifications = new Setting("Enable Notifications",
                true,
                "boolean",
                true,
                true,
                "Allows a user to disable or enable notifications. Notifications are enabled if this setting is visible, modifiable, and notification-interval is greater than 0 or push-notifications-enable is true.",
                applyTo6);
        List applyTo7 = ListUtils.listOf(new String[]{"Android", "iOS"});
        // This one passes true then false for the two flags, the same pair as useClientLauncher.
        rememberPassword = new Setting("Remember Password",
                default1,
                "boolean",
                true,
                false,
                "The last password entered by the end user when authenticating should be remembered. The default value is false (do not remember password), which is the most secure setting for this policy.",
                applyTo7);
        List applyTo8 = ListUtils.listOf(new String[]{"Android", "iOS"});
        useLocalKeyboard = new Setting("Use Local Keyboard",
                default1,
                "boolean",
                true,
                true,
                "Choose the physical device's keyboard instead of the soft keyboard in the virtual device. The default value is true.",
                applyTo8);
    }

    /**
     * Each getter returns its static field unchanged, typed as a raw Setting.
     */
    public final Setting getEnableClientPhoneDialer() {
        return enableClientPhoneDialer;
    }

    public final Setting getUseClientLauncher() {
        return useClientLauncher;
    }

    public final Setting getConnectionPreferWifi() {
        return connectionPreferWifi;
    }

    public final Setting getDisconnectPolicy() {
        return disconnectPolicy;
    }

    public final Setting getSendNetworkSignals() {
        return sendNetworkSignals;
    }

    public final Setting getLogLevel() {
        return logLevel;
    }

    public final Setting getEnableNotifications() {
        return enableNotifications;
    }

    public final Setting getRememberPassword() {
        return rememberPassword;
    }

    public final Setting getUseLocalKeyboard() {
        return useLocalKeyboard;
    }
}
