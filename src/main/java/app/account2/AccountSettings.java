/*
 * Builds one account's settings as a set of preference fields, each bound to a fixed string key in
 * the DataStore passed to the constructor, and exposes them through named getters and the numbered
 * SettingsSource slots. Every field is final and created once in the constructor, so a getter and
 * a slot that return the same field share one stored value. Only the string preferences receive
 * the Encryptor and the account's uuidString; the boolean, int and long preferences get just a
 * key, the store and a default. loadSettings is left to the default method in SettingsSource.
 */
package app.account2;

import Ib.t_2;

import V3.j_2;

import app.settings2.AccountDataField;
import app.settings2.SettingsSource;

import crypto.Encryptor;

import datastore.DataStore;

import wb.e_2;

public final class AccountSettings implements SettingsSource {

    private final j_2 log;

    /** The device name shown for the account, and whether it still waits for its migration. */
    private final AccountDataField deviceName;
    private final AccountDataField needsMigration;
    private final AccountDataField cameraEnable;
    private final AccountDataField certExpiredAlertDays;
    private final AccountDataField certExpiredWarningDays;
    private final AccountDataField clientLauncherBorderColor;
    private final AccountDataField connectRestartEnable;
    private final AccountDataField displayCertificate;
    private final AccountDataField displayServerPort;
    private final AccountDataField inactivityTimeout;
    private final AccountDataField inactivityWarningEnable;
    private final AccountDataField notificationInterval;
    private final AccountDataField notificationsApiVersion;
    private final AccountDataField overrideScreenshotsPolicyOnDex;
    private final AccountDataField pushNotificationsEnable;
    private final AccountDataField screenshotsEnable;
    private final AccountDataField offlineEnable;
    private final AccountDataField allowPhoneDialerBypass;
    private final AccountDataField clientLauncherEnable;
    private final AccountDataField connectionDataPreferCellular;
    private final AccountDataField disconnectPolicy;
    private final AccountDataField keepaliveEnable;
    private final AccountDataField loggingLevel;
    private final AccountDataField notificationEnable;
    private final AccountDataField rememberPassword;
    private final AccountDataField useLocalSoftKeyboard;
    private final AccountDataField backgroundLocationAllowed;
    private final AccountDataField showLatencyStats;
    /**
     * Unlike every other string preference, its default is the constructor's uuidString rather
     * than an empty string or null, so an empty store still reports the account's identifier.
     */
    private final AccountDataField uuid;
    private final AccountDataField accountName;
    private final AccountDataField emailAddress;
    private final AccountDataField certAlias;
    private final AccountDataField csrPayload;
    private final AccountDataField mgmtServer;
    private final AccountDataField mgmtPort;
    private final AccountDataField senderId;
    private final AccountDataField deviceToken;
    private final AccountDataField pushUserId;
    private final AccountDataField restartOnNextConnection;
    private final AccountDataField clientCertificatePersistentReference;
    private final AccountDataField showAppUpgradeRequiredAlert;
    private final AccountDataField accountNeedsAuth;
    private final AccountDataField derivedAlias;

    public AccountSettings(
        final String uuidString,
        final Encryptor encryptor,
        final DataStore settingsDataStore,
        final j_2 log
    ) {
        // Each of the four arguments goes through t_2.i with its parameter name before any field
        // is assigned.
        t_2.i(uuidString, "uuidString");
        t_2.i(encryptor, "encryptor");
        t_2.i(settingsDataStore, "settingsDataStore");
        t_2.i(log, "log");
        this.log = log;
        // the trailing (mask, null) pairs select the preferences' default constructor values
        this.cameraEnable = new BooleanPreference("camera-enable", settingsDataStore, false, 4, null);
        this.certExpiredAlertDays = new IntPreference("cert-expired-alert-days", settingsDataStore, 0, 4, null);
        this.certExpiredWarningDays = new IntPreference("cert-expired-warning-days", settingsDataStore, 0, 4, null);
        // The only long-valued preference, and the only one defaulting to a negative value (-1L);
        // it uses the three-argument form instead of the five-argument boolean and int form.
        this.clientLauncherBorderColor = new LongPreference("client-launcher-border-color", settingsDataStore, -1L);
        this.connectRestartEnable = new BooleanPreference("connect-restart-enable", settingsDataStore, false, 4, null);
        this.displayCertificate = new BooleanPreference("display-certificate", settingsDataStore, false, 4, null);
        this.displayServerPort = new BooleanPreference("display-server-port", settingsDataStore, false, 4, null);
        this.inactivityTimeout = new IntPreference("inactivity-timeout", settingsDataStore, 0, 4, null);
        this.inactivityWarningEnable = new BooleanPreference("inactivity-warning-enable", settingsDataStore, false, 4, null);
        this.notificationInterval = new IntPreference("notification-interval", settingsDataStore, 0, 4, null);
        // Keys are written exactly as they appear here, mixed case included; changing a key string
        // would leave values saved under the old key unread.
        this.notificationsApiVersion = new StringPreference("notifications-API-version", settingsDataStore, encryptor, uuidString, null, 16, null);
        this.overrideScreenshotsPolicyOnDex = new BooleanPreference("override-screenshots-policy-on-dex", settingsDataStore, false, 4, null);
        this.pushNotificationsEnable = new BooleanPreference("push-notifications-enable", settingsDataStore, false, 4, null);
        this.screenshotsEnable = new BooleanPreference("screenshots-enable", settingsDataStore, false, 4, null);
        this.offlineEnable = new BooleanPreference("offline-enable", settingsDataStore, false, 4, null);
        this.allowPhoneDialerBypass = new BooleanPreference("allow-phone-dialer-bypass", settingsDataStore, false, 4, null);
        this.clientLauncherEnable = new BooleanPreference("client-launcher-enable", settingsDataStore, false, 4, null);
        // This key is camel-case while its neighbours are hyphenated; it has to stay as written to
        // keep reading the same stored entry.
        this.connectionDataPreferCellular = new BooleanPreference("connectionDataPreferCellular", settingsDataStore, false, 4, null);
        this.disconnectPolicy = new IntPreference("disconnect-policy", settingsDataStore, 0, 4, null);
        this.keepaliveEnable = new BooleanPreference("keepalive-enable", settingsDataStore, false, 4, null);
        // Like notifications-API-version and clientCertificatePersistentReference, this string
        // uses the seven-argument form with null where the account strings pass a default value.
        this.loggingLevel = new StringPreference("logging-level", settingsDataStore, encryptor, uuidString, null, 16, null);
        this.notificationEnable = new BooleanPreference("notification-enable", settingsDataStore, false, 4, null);
        this.rememberPassword = new BooleanPreference("remember-password", settingsDataStore, false, 4, null);
        this.useLocalSoftKeyboard = new BooleanPreference("use-local-soft-keyboard", settingsDataStore, false, 4, null);
        this.backgroundLocationAllowed = new BooleanPreference("background-location-allowed", settingsDataStore, false, 4, null);
        this.showLatencyStats = new BooleanPreference("show-latency-stats", settingsDataStore, false, 4, null);
        // The five-argument string form passes the default value fifth: uuidString here, and ""
        // for the identity, server and push strings that follow.
        this.uuid = new StringPreference("uuid", settingsDataStore, encryptor, uuidString, uuidString);
        this.accountName = new StringPreference("accountName", settingsDataStore, encryptor, uuidString, "");
        this.emailAddress = new StringPreference("emailAddress", settingsDataStore, encryptor, uuidString, "");
        this.certAlias = new StringPreference("certAlias", settingsDataStore, encryptor, uuidString, "");
        this.csrPayload = new StringPreference("csrPayload", settingsDataStore, encryptor, uuidString, "");
        this.mgmtServer = new StringPreference("mgmtServer", settingsDataStore, encryptor, uuidString, "");
        // Uses the three-argument IntPreference form with default 0, so a port that was never
        // saved reads as 0.
        this.mgmtPort = new IntPreference("mgmtPort", settingsDataStore, 0);
        this.senderId = new StringPreference("senderId", settingsDataStore, encryptor, uuidString, "");
        this.deviceToken = new StringPreference("deviceToken", settingsDataStore, encryptor, uuidString, "");
        this.pushUserId = new StringPreference("pushUserId", settingsDataStore, encryptor, uuidString, "");
        this.restartOnNextConnection = new BooleanPreference("restartOnNextConnection", settingsDataStore, false, 4, null);
        this.clientCertificatePersistentReference = new StringPreference("clientCertificatePersistentReference", settingsDataStore, encryptor, uuidString, null, 16, null);
        // Defaults to true, as does derivedAlias; every other boolean preference in this
        // constructor defaults to false.
        this.showAppUpgradeRequiredAlert = new BooleanPreference("showAppUpgradeRequiredAlert", settingsDataStore, true);
        this.accountNeedsAuth = new BooleanPreference("accountNeedsAuth", settingsDataStore, false);
        this.derivedAlias = new BooleanPreference("derivedAlias", settingsDataStore, true);
        this.deviceName = new StringPreference("deviceName", settingsDataStore, encryptor, uuidString, "");
        this.needsMigration = new BooleanPreference("needsMigration", settingsDataStore, false);
    }

    @Override
    public Object loadSettings(final e_2 continuation) {
        // Only forwards to the interface's default implementation, so what it loads is decided in
        // SettingsSource from the fields this class supplies.
        return SettingsSource.super.loadSettings(continuation);
    }

    /**
     * Returns the same field as getSettingSlot1, typed as String; reads give "" until a value is
     * written.
     */
    public AccountDataField<String> getMgmtServer() {
        return this.mgmtServer;
    }

    /**
     * Same field as getSettingSlot10, stored under "pushUserId" with an empty-string default.
     */
    public AccountDataField<String> getPushUserId() {
        return this.pushUserId;
    }

    /**
     * Same field as getSettingSlot11; reads false until written.
     */
    public AccountDataField<Boolean> getRestartOnNextConnection() {
        return this.restartOnNextConnection;
    }

    @Override
    public AccountDataField<Boolean> getClientLauncherEnable() {
        return this.clientLauncherEnable;
    }

    @Override
    public AccountDataField<Integer> getInactivityTimeout() {
        return this.inactivityTimeout;
    }

    /**
     * Same field as getSettingSlot4, defaulting to "".
     */
    public AccountDataField<String> getCertAlias() {
        return this.certAlias;
    }

    /**
     * Same field as getSettingSlot9, defaulting to "".
     */
    public AccountDataField<String> getDeviceToken() {
        return this.deviceToken;
    }

    @Override
    public AccountDataField<Boolean> getNotificationEnable() {
        return this.notificationEnable;
    }

    @Override
    public AccountDataField<Boolean> getRememberPassword() {
        return this.rememberPassword;
    }

    @Override
    public AccountDataField<Boolean> getConnectRestartEnable() {
        return this.connectRestartEnable;
    }

    /**
     * Same field as getSettingSlot6, defaulting to "".
     */
    public AccountDataField<String> getAccountName() {
        return this.accountName;
    }

    @Override
    public AccountDataField<Boolean> getCameraEnable() {
        return this.cameraEnable;
    }

    @Override
    public AccountDataField<Boolean> getAllowPhoneDialerBypass() {
        return this.allowPhoneDialerBypass;
    }

    @Override
    public AccountDataField<Boolean> getKeepaliveEnable() {
        return this.keepaliveEnable;
    }

    @Override
    public AccountDataField<Boolean> getDisplayCertificate() {
        return this.displayCertificate;
    }

    /**
     * Not returned by any numbered slot, so this getter is the only way to reach the "uuid"
     * preference.
     */
    public AccountDataField<String> getUuid() {
        return this.uuid;
    }

    @Override
    public AccountDataField<Integer> getCertExpiredWarningDays() {
        return this.certExpiredWarningDays;
    }

    @Override
    public AccountDataField<Integer> getCertExpiredAlertDays() {
        return this.certExpiredAlertDays;
    }

    /**
     * Same field as getSettingSlot2, defaulting to "".
     */
    public AccountDataField<String> getEmailAddress() {
        return this.emailAddress;
    }

    @Override
    public AccountDataField<String> getLoggingLevel() {
        // Built with null in the default position, unlike the "" used by the account strings.
        return this.loggingLevel;
    }

    @Override
    public AccountDataField<Integer> getDisconnectPolicy() {
        return this.disconnectPolicy;
    }

    @Override
    public AccountDataField<Boolean> getUseLocalSoftKeyboard() {
        return this.useLocalSoftKeyboard;
    }

    /**
     * Same field as getSettingSlot8, defaulting to "".
     */
    public AccountDataField<String> getSenderId() {
        return this.senderId;
    }

    @Override
    public AccountDataField<Integer> getNotificationInterval() {
        return this.notificationInterval;
    }

    @Override
    public AccountDataField<Boolean> getInactivityWarningEnable() {
        return this.inactivityWarningEnable;
    }

    @Override
    public AccountDataField<String> getNotificationsApiVersion() {
        return this.notificationsApiVersion;
    }

    @Override
    public AccountDataField<Boolean> getShowLatencyStats() {
        return this.showLatencyStats;
    }

    @Override
    public AccountDataField<Boolean> getConnectionDataPreferCellular() {
        return this.connectionDataPreferCellular;
    }

    public AccountDataField<Boolean> getOfflineEnable() {
        return this.offlineEnable;
    }

    @Override
    public AccountDataField<Boolean> getScreenshotsEnable() {
        return this.screenshotsEnable;
    }

    @Override
    public AccountDataField<Boolean> getPushNotificationsEnable() {
        return this.pushNotificationsEnable;
    }

    /**
     * Same field as getSettingSlot7 and the only Integer-typed value among the slots.
     */
    public AccountDataField<Integer> getMgmtPort() {
        return this.mgmtPort;
    }

    @Override
    public AccountDataField<Boolean> getBackgroundLocationAllowed() {
        return this.backgroundLocationAllowed;
    }

    public AccountDataField<String> getCsrPayload() {
        // Same field as getSettingSlot5, defaulting to "".
        return this.csrPayload;
    }

    @Override
    public AccountDataField<Boolean> getOverrideScreenshotsPolicyOnDex() {
        return this.overrideScreenshotsPolicyOnDex;
    }

    public AccountDataField<Boolean> getDerivedAlias() {
        // Same field as getSettingSlot15; defaults to true.
        return this.derivedAlias;
    }

    public AccountDataField<Boolean> getAccountNeedsAuth() {
        // Same field as getSettingSlot14; defaults to false.
        return this.accountNeedsAuth;
    }

    @Override
    public AccountDataField<Boolean> getDisplayServerPort() {
        return this.displayServerPort;
    }

    public AccountDataField<Boolean> getShowAppUpgradeRequiredAlert() {
        // Same field as getSettingSlot13; defaults to true.
        return this.showAppUpgradeRequiredAlert;
    }

    @Override
    public AccountDataField<Long> getClientLauncherBorderColor() {
        // Typed Long, so callers get -1L when no colour was saved.
        return this.clientLauncherBorderColor;
    }

    public AccountDataField<String> getClientCertificatePersistentReference() {
        // Same field as getSettingSlot12; built with null in the default position.
        return this.clientCertificatePersistentReference;
    }

    public AccountDataField<String> getDeviceName() {
        // Same field as getSettingSlot16, defaulting to "".
        return this.deviceName;
    }

    public AccountDataField<Boolean> getNeedsMigration() {
        // No numbered slot returns this field, so it is reachable only through this getter.
        return this.needsMigration;
    }

    // The settings that loadSettings does not report, in the order SettingsSource names them.

    @Override
    public AccountDataField getSettingSlot1() {
        // Slots return a raw AccountDataField, so the value type (String here, Integer for slot 7,
        // Boolean for slots 11 and 13 to 15) is visible only through the matching named getter.
        return this.mgmtServer;
    }

    @Override
    public AccountDataField getSettingSlot2() {
        return this.emailAddress;
    }

    @Override
    public AccountDataField getSettingSlot3() {
        return this.emailAddress;
    }

    @Override
    public AccountDataField getSettingSlot4() {
        return this.certAlias;
    }

    @Override
    public AccountDataField getSettingSlot5() {
        return this.csrPayload;
    }

    @Override
    public AccountDataField getSettingSlot6() {
        return this.accountName;
    }

    @Override
    public AccountDataField getSettingSlot7() {
        // Stored under "mgmtPort"; an unsaved port reads as 0.
        return this.mgmtPort;
    }

    @Override
    public AccountDataField getSettingSlot8() {
        return this.senderId;
    }

    @Override
    public AccountDataField getSettingSlot9() {
        return this.deviceToken;
    }

    @Override
    public AccountDataField getSettingSlot10() {
        return this.pushUserId;
    }

    @Override
    public AccountDataField getSettingSlot11() {
        // Boolean slot that reads false until written.
        return this.restartOnNextConnection;
    }

    @Override
    public AccountDataField getSettingSlot12() {
        return this.clientCertificatePersistentReference;
    }

    @Override
    public AccountDataField getSettingSlot13() {
        // Reads true until something writes false.
        return this.showAppUpgradeRequiredAlert;
    }

    @Override
    public AccountDataField getSettingSlot14() {
        return this.accountNeedsAuth;
    }

    @Override
    public AccountDataField getSettingSlot15() {
        return this.derivedAlias;
    }

    @Override
    public AccountDataField getSettingSlot16() {
        // The last slot; uuid and needsMigration have no slot.
        return this.deviceName;
    }
}
