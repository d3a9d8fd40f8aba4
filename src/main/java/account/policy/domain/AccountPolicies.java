/*
 * Holds a fixed catalogue of system-wide policy settings. Each one is a SystemSetting built once
 * in the static initializer from a display name, a default value, a help text and the list of
 * client platform names it applies to. The fields are public static constants, and the getters on
 * INSTANCE return those same objects, so either route reaches the same setting. To add a policy,
 * declare a field, construct it in the static block and add a getter.
 */
package account.policy.domain;

import java.util.List;

import collections.ListUtils;

public final class AccountPolicies {
    /**
     * Single shared instance. The private constructor blocks any other instance, and the getters
     * only read static fields, so INSTANCE.getEnableCamera() and AccountPolicies.enableCamera
     * yield the same object.
     */
    public static final AccountPolicies INSTANCE = new AccountPolicies();

    public static final SystemSetting<Boolean> enableCamera;
    /**
     * The alert default of 7 days is shorter than the warning default of 21 days below. With the
     * defaults, a certificate 10 days from expiry is inside the warning span but not yet inside
     * the alert span.
     */
    public static final SystemSetting<Integer> certificateExpiryAlertDays;
    public static final SystemSetting<Integer> certificateExpiryWarningDays;
    public static final SystemSetting<Integer> clientLauncherBorderColor;
    public static final SystemSetting<Boolean> enableRestartOnNextConnect;
    public static final SystemSetting<Boolean> displayCertificateInfo;
    public static final SystemSetting<Boolean> displayServerPortInfo;
    /**
     * Measured in minutes. Its default of 0 comes from default8, which notificationInterval also
     * uses.
     */
    public static final SystemSetting<Integer> inactivityTimeout;
    public static final SystemSetting<Boolean> enableInactivityWarningDialog;
    public static final SystemSetting<Integer> notificationInterval;
    /**
     * The only String-typed policy here; its default is the literal "v1".
     */
    public static final SystemSetting<String> notificationsApiVersion;
    public static final SystemSetting<Boolean> samsungDexScreenshotOverride;
    public static final SystemSetting<Boolean> enablePushNotifications;
    public static final SystemSetting<Boolean> enableScreenshots;
    public static final SystemSetting<Boolean> allowBackgroundLocation;
    public static final SystemSetting<Boolean> enableOfflineOfficeMode;

    static {
        // default1 (true) is reused later by enableRestartOnNextConnect, so editing it here also
        // changes that policy's default.
        Boolean default1 = true;
        // Each policy gets its own list of platform-name strings, so the lists can be changed per
        // policy even where their contents currently match.
        List applyTo1 = ListUtils.listOf(new String[]{"Android", "iOS"});
        enableCamera = new SystemSetting("Enable Camera",
                default1,
                "Specifies if that the camera is enabled for use by the Vantix client. A default of allowing the use of the camera in the client app is recommended.",
                applyTo1);
        Integer default2 = 7;
        List applyTo2 = ListUtils.listOf(new String[]{"Android", "iOS", "Windows"});
        certificateExpiryAlertDays = new SystemSetting("Certificate Expiry Alert",
                default2,
                "The number of days that an alert will be shown before the certificate expires. Alerts have a higher priority than warnings.",
                applyTo2);
        // Warning threshold in days: the default is 21, three times the 7-day alert default above.
        Integer default3 = 21;
        List applyTo3 = ListUtils.listOf(new String[]{"Android", "iOS", "Windows"});
        certificateExpiryWarningDays = new SystemSetting("Certificate Expiry Warning",
                default3,
                "The number of days that a warning will be shown before the certificate expires.",
                applyTo3);
        // The border color default is -1, and the help text ties the no-value case to drawing no
        // border.
        Long default4 = -1L;
        List applyTo4 = ListUtils.listOf(new String[]{"Android", "iOS"});
        clientLauncherBorderColor = new SystemSetting("Client Launcher Border Color",
                default4,
                "The color of the border to place around the client launcher. If no value is specified, no border will be drawn.",
                applyTo4);
        // No default of its own is declared; this policy reuses default1 and so defaults to true.
        List applyTo5 = ListUtils.listOf(new String[]{"Android", "iOS"});
        enableRestartOnNextConnect = new SystemSetting("Enable Restart on Next Connect",
                default1,
                "Requests the virtual device to be restarted when the user reconnects to their virtual device.",
                applyTo5);
        // default6 (false) is the default for this policy and for every later boolean policy in
        // this block, eight in all. Changing it flips the default of all eight at once.
        Boolean default6 = false;
        List applyTo6 = ListUtils.listOf(new String[]{"Android", "iOS", "Windows"});
        displayCertificateInfo = new SystemSetting("Display a client account's certificate information",
                default6,
                "When this setting is enabled, the Vantix client app will allow a user to view/change the certificate associated with the client account. The default is false.",
                applyTo6);
        List applyTo7 = ListUtils.listOf(new String[]{"Android", "iOS"});
        displayServerPortInfo = new SystemSetting("Display Server Port information",
                default6,
                "If enabled, The Vantix client will allow the user to view/edit server and port information for an account. The default is false if the policy is not specified.",
                applyTo7);
        // default8 = 0 is shared with notificationInterval. For this policy, the help text reads 0
        // as no timeout on inactivity.
        Integer default8 = 0;
        List applyTo8 = ListUtils.listOf(new String[]{"Android", "iOS"});
        inactivityTimeout = new SystemSetting("Inactivity Timeout",
                default8,
                "If non-zero, the number of minutes of inactivity before the client would auto-disconnect. The default is 0, which disables timeout on inactivity.",
                applyTo8);
        List applyTo9 = ListUtils.listOf(new String[]{"Android", "iOS"});
        enableInactivityWarningDialog = new SystemSetting("Enable Inactivity Warning Dialog",
                default6,
                "If true, a dialog will be displayed before disconnecting the user due to inactivity. The dialog gives the user a warning and allows them to cancel the disconnect.",
                applyTo9);
        List applyTo10 = ListUtils.listOf(new String[]{"Android", "iOS"});
        notificationInterval = new SystemSetting("Notification Interval",
                default8,
                "The frequency for polling for notifications in seconds. A value of 0 means no polling. The default value is 120 seconds.",
                applyTo10);
        // A plain string default, compared by value wherever it is read.
        String default10 = "v1";
        List applyTo10_1 = ListUtils.listOf(new String[]{"Android", "iOS"});
        notificationsApiVersion = new SystemSetting("Notifications API Version",
                default10,
                "Specify version of notifications API to use (e.g., 'v1' is legacy and 'v2' is new). The default value is 'v1'.",
                applyTo10_1);
        // Policies that target a single platform use singletonList; the others wrap a String array
        // with listOf.
        List applyTo11 = ListUtils.singletonList("Android");
        samsungDexScreenshotOverride = new SystemSetting("Samsung DeX Screenshot Override",
                default6,
                "When enabled, users on Samsung DeX can bypass client policy settings for mobile devices. (Otherwise the screen is black.) The default value is false.",
                applyTo11);
        List applyTo12 = ListUtils.listOf(new String[]{"Android", "iOS"});
        enablePushNotifications = new SystemSetting("Enable Push Notifications",
                default6,
                "Handling of push notifications can be enabled in the client app. The default value is false if the policy is not specified in the system settings. By default, the management server is not configured to use push notifications.",
                applyTo12);
        // This policy targets Android and Windows, not iOS, unlike most of its neighbours.
        List applyTo13 = ListUtils.listOf(new String[]{"Android", "Windows"});
        enableScreenshots = new SystemSetting("Enable Screenshots",
                default6,
                "Specify whether or not screenshots are enabled for accounts using an Android device. The default value is false. This setting provides the most security when connected to the virtual device as it does not allow screenshots of those connected screens.",
                applyTo13);
        // Applies to Android and iOS.
        List applyTo14 = ListUtils.listOf(new String[]{"Android", "iOS"});
        allowBackgroundLocation = new SystemSetting("Allow Background Location",
                default6,
                "If enabled the client app will prompt the user for the location Always Allow permission.",
                applyTo14);
        // The last policy built, and the only one that targets iOS alone.
        List applyTo15 = ListUtils.singletonList("iOS");
        enableOfflineOfficeMode = new SystemSetting("Enable Offline Office Mode",
                default6,
                "Allows the Offline Office button to appear in the Account List.",
                applyTo15);
    }

    /**
     * Kept private so INSTANCE stays the only instance. It is empty because all state is static
     * and already set by the initializer.
     */
    private AccountPolicies() {
    }

    /**
     * Each getter returns its static field unchanged, typed as a raw SystemSetting.
     */
    public final SystemSetting getEnableCamera() {
        return enableCamera;
    }

    public final SystemSetting getCertificateExpiryAlertDays() {
        return certificateExpiryAlertDays;
    }

    public final SystemSetting getCertificateExpiryWarningDays() {
        return certificateExpiryWarningDays;
    }

    public final SystemSetting getClientLauncherBorderColor() {
        return clientLauncherBorderColor;
    }

    public final SystemSetting getEnableRestartOnNextConnect() {
        return enableRestartOnNextConnect;
    }

    public final SystemSetting getDisplayCertificateInfo() {
        return displayCertificateInfo;
    }

    public final SystemSetting getDisplayServerPortInfo() {
        return displayServerPortInfo;
    }

    public final SystemSetting getInactivityTimeout() {
        return inactivityTimeout;
    }

    public final SystemSetting getEnableInactivityWarningDialog() {
        return enableInactivityWarningDialog;
    }

    public final SystemSetting getNotificationInterval() {
        return notificationInterval;
    }

    public final SystemSetting getNotificationsApiVersion() {
        return notificationsApiVersion;
    }

    public final SystemSetting getSamsungDexScreenshotOverride() {
        return samsungDexScreenshotOverride;
    }

    public final SystemSetting getEnablePushNotifications() {
        return enablePushNotifications;
    }

    public final SystemSetting getEnableScreenshots() {
        return enableScreenshots;
    }

    public final SystemSetting getAllowBackgroundLocation() {
        return allowBackgroundLocation;
    }

    public final SystemSetting getEnableOfflineOfficeMode() {
        return enableOfflineOfficeMode;
    }
}
