package app.account2;

import Ib.t_2;

import V3.j_2;

import app.settings2.AccountDataField;
import app.settings2.SettingsSource;

import crypto.Encryptor;

import datastore.DataStore;

import wb.e_2;

/**
 * Per-account settings, with one typed preference per field, each bound to a fixed key in the
 * given DataStore. String fields also receive the encryptor and uuidString; boolean, int and long
 * fields receive neither.
 */
public final class AccountSettings implements SettingsSource {

    private final j_2 log;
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

    /**
     * All fields share the one settingsDataStore and are told apart only by their key strings.
     */
    public AccountSettings(
        final String uuidString,
        final Encryptor encryptor,
        final DataStore settingsDataStore,
        final j_2 log
    ) {
        t_2.i(uuidString, "uuidString");
        t_2.i(encryptor, "encryptor");
        t_2.i(settingsDataStore, "settingsDataStore");
        t_2.i(log, "log");
        this.log = log;
        // the trailing (mask, null) pairs select the preferences' default constructor values
        this.cameraEnable = new BooleanPreference("camera-enable", settingsDataStore, false, 4, null);
        this.certExpiredAlertDays = new IntPreference("cert-expired-alert-days", settingsDataStore, 0, 4, null);
        this.certExpiredWarningDays = new IntPreference("cert-expired-warning-days", settingsDataStore, 0, 4, null);
        // This is the only long field. Its value is given explicitly as -1L rather than 0, without
        // the trailing pair that most other fields use.
        this.clientLauncherBorderColor = new LongPreference("client-launcher-border-color", settingsDataStore, -1L);
        this.connectRestartEnable = new BooleanPreference("connect-restart-enable", settingsDataStore, false, 4, null);
        this.displayCertificate = new BooleanPreference("display-certificate", settingsDataStore, false, 4, null);
        this.displayServerPort = new BooleanPreference("display-server-port", settingsDataStore, false, 4, null);
        this.inactivityTimeout = new IntPreference("inactivity-timeout", settingsDataStore, 0, 4, null);
        this.inactivityWarningEnable = new BooleanPreference("inactivity-warning-enable", settingsDataStore, false, 4, null);
        this.notificationInterval = new IntPreference("notification-interval", settingsDataStore, 0, 4, null);
        // One of three string fields, with logging-level and clientCertificatePersistentReference,
        // that omit the explicit last value; the string fields further down pass "" or, for uuid,
        // uuidString. The key keeps its uppercase "API" exactly as written.
        this.notificationsApiVersion = new StringPreference("notifications-API-version", settingsDataStore, encryptor, uuidString, null, 16, null);
        this.overrideScreenshotsPolicyOnDex = new BooleanPreference("override-screenshots-policy-on-dex", settingsDataStore, false, 4, null);
        this.pushNotificationsEnable = new BooleanPreference("push-notifications-enable", settingsDataStore, false, 4, null);
        this.screenshotsEnable = new BooleanPreference("screenshots-enable", settingsDataStore, false, 4, null);
        this.offlineEnable = new BooleanPreference("offline-enable", settingsDataStore, false, 4, null);
        this.allowPhoneDialerBypass = new BooleanPreference("allow-phone-dialer-bypass", settingsDataStore, false, 4, null);
        this.clientLauncherEnable = new BooleanPreference("client-launcher-enable", settingsDataStore, false, 4, null);
        // This key is camelCase while its neighbours are kebab-case. Keys are used exactly as
        // written, so keep each spelling when editing.
        this.connectionDataPreferCellular = new BooleanPreference("connectionDataPreferCellular", settingsDataStore, false, 4, null);
        this.disconnectPolicy = new IntPreference("disconnect-policy", settingsDataStore, 0, 4, null);
        this.keepaliveEnable = new BooleanPreference("keepalive-enable", settingsDataStore, false, 4, null);
        this.loggingLevel = new StringPreference("logging-level", settingsDataStore, encryptor, uuidString, null, 16, null);
        this.notificationEnable = new BooleanPreference("notification-enable", settingsDataStore, false, 4, null);
        this.rememberPassword = new BooleanPreference("remember-password", settingsDataStore, false, 4, null);
        this.useLocalSoftKeyboard = new BooleanPreference("use-local-soft-keyboard", settingsDataStore, false, 4, null);
        this.backgroundLocationAllowed = new BooleanPreference("background-location-allowed", settingsDataStore, false, 4, null);
        this.showLatencyStats = new BooleanPreference("show-latency-stats", settingsDataStore, false, 4, null);
        // The last value is uuidString itself instead of "", which sets this field apart from
        // every other string field.
        this.uuid = new StringPreference("uuid", settingsDataStore, encryptor, uuidString, uuidString);
        this.accountName = new StringPreference("accountName", settingsDataStore, encryptor, uuidString, "");
        this.emailAddress = new StringPreference("emailAddress", settingsDataStore, encryptor, uuidString, "");
        this.certAlias = new StringPreference("certAlias", settingsDataStore, encryptor, uuidString, "");
        this.csrPayload = new StringPreference("csrPayload", settingsDataStore, encryptor, uuidString, "");
        this.mgmtServer = new StringPreference("mgmtServer", settingsDataStore, encryptor, uuidString, "");
        // Unlike the other int fields, mgmtPort passes 0 explicitly with no trailing pair.
        this.mgmtPort = new IntPreference("mgmtPort", settingsDataStore, 0);
        this.senderId = new StringPreference("senderId", settingsDataStore, encryptor, uuidString, "");
        this.deviceToken = new StringPreference("deviceToken", settingsDataStore, encryptor, uuidString, "");
        this.pushUserId = new StringPreference("pushUserId", settingsDataStore, encryptor, uuidString, "");
        // The key is camelCase, but the field uses the same false-with-pair form as the kebab-case
        // booleans above.
        this.restartOnNextConnection = new BooleanPreference("restartOnNextConnection", settingsDataStore, false, 4, null);
        this.clientCertificatePersistentReference = new StringPreference("clientCertificatePersistentReference", settingsDataStore, encryptor, uuidString, null, 16, null);
        // showAppUpgradeRequiredAlert and derivedAlias are the only fields given true.
        // accountNeedsAuth passes false explicitly instead of using the pair form.
        this.showAppUpgradeRequiredAlert = new BooleanPreference("showAppUpgradeRequiredAlert", settingsDataStore, true);
        this.accountNeedsAuth = new BooleanPreference("accountNeedsAuth", settingsDataStore, false);
        this.derivedAlias = new BooleanPreference("derivedAlias", settingsDataStore, true);
    }

    @Override
    public Object loadSettings(final e_2 continuation) {
        return SettingsSource.super.loadSettings(continuation);
    }

    /**
     * Every getter returns the final instance made in the constructor, so repeated calls yield the
     * same object and nothing is created lazily.
     */
    @Override
    public AccountDataField getMgmtServer() {
        return this.mgmtServer;
    }

    @Override
    public AccountDataField getPushUserId() {
        return this.pushUserId;
    }

    @Override
    public AccountDataField getRestartOnNextConnection() {
        return this.restartOnNextConnection;
    }

    @Override
    public AccountDataField getClientLauncherEnable() {
        return this.clientLauncherEnable;
    }

    @Override
    public AccountDataField getInactivityTimeout() {
        return this.inactivityTimeout;
    }

    @Override
    public AccountDataField getCertAlias() {
        return this.certAlias;
    }

    @Override
    public AccountDataField getDeviceToken() {
        return this.deviceToken;
    }

    @Override
    public AccountDataField getNotificationEnable() {
        return this.notificationEnable;
    }

    @Override
    public AccountDataField getRememberPassword() {
        return this.rememberPassword;
    }

    @Override
    public AccountDataField getConnectRestartEnable() {
        return this.connectRestartEnable;
    }

    @Override
    public AccountDataField getAccountName() {
        return this.accountName;
    }

    @Override
    public AccountDataField getCameraEnable() {
        return this.cameraEnable;
    }

    @Override
    public AccountDataField getAllowPhoneDialerBypass() {
        return this.allowPhoneDialerBypass;
    }

    @Override
    public AccountDataField getKeepaliveEnable() {
        return this.keepaliveEnable;
    }

    @Override
    public AccountDataField getDisplayCertificate() {
        return this.displayCertificate;
    }

    @Override
    public AccountDataField getUuid() {
        return this.uuid;
    }

    @Override
    public AccountDataField getCertExpiredWarningDays() {
        return this.certExpiredWarningDays;
    }

    @Override
    public AccountDataField getCertExpiredAlertDays() {
        return this.certExpiredAlertDays;
    }

    @Override
    public AccountDataField getEmailAddress() {
        return this.emailAddress;
    }

    @Override
    public AccountDataField getLoggingLevel() {
        return this.loggingLevel;
    }

    @Override
    public AccountDataField getDisconnectPolicy() {
        return this.disconnectPolicy;
    }

    @Override
    public AccountDataField getUseLocalSoftKeyboard() {
        return this.useLocalSoftKeyboard;
    }

    @Override
    public AccountDataField getSenderId() {
        return this.senderId;
    }

    @Override
    public AccountDataField getNotificationInterval() {
        return this.notificationInterval;
    }

    @Override
    public AccountDataField getInactivityWarningEnable() {
        return this.inactivityWarningEnable;
    }

    @Override
    public AccountDataField getNotificationsApiVersion() {
        return this.notificationsApiVersion;
    }

    @Override
    public AccountDataField getShowLatencyStats() {
        return this.showLatencyStats;
    }

    @Override
    public AccountDataField getConnectionDataPreferCellular() {
        return this.connectionDataPreferCellular;
    }

    @Override
    public AccountDataField getOfflineEnable() {
        return this.offlineEnable;
    }

    @Override
    public AccountDataField getScreenshotsEnable() {
        return this.screenshotsEnable;
    }

    @Override
    public AccountDataField getPushNotificationsEnable() {
        return this.pushNotificationsEnable;
    }

    @Override
    public AccountDataField getMgmtPort() {
        return this.mgmtPort;
    }

    @Override
    public AccountDataField getBackgroundLocationAllowed() {
        return this.backgroundLocationAllowed;
    }

    @Override
    public AccountDataField getCsrPayload() {
        return this.csrPayload;
    }

    @Override
    public AccountDataField getOverrideScreenshotsPolicyOnDex() {
        return this.overrideScreenshotsPolicyOnDex;
    }

    @Override
    public AccountDataField getDerivedAlias() {
        return this.derivedAlias;
    }

    @Override
    public AccountDataField getAccountNeedsAuth() {
        return this.accountNeedsAuth;
    }

    @Override
    public AccountDataField getDisplayServerPort() {
        return this.displayServerPort;
    }

    @Override
    public AccountDataField getShowAppUpgradeRequiredAlert() {
        return this.showAppUpgradeRequiredAlert;
    }

    @Override
    public AccountDataField getClientLauncherBorderColor() {
        return this.clientLauncherBorderColor;
    }

    @Override
    public AccountDataField getClientCertificatePersistentReference() {
        return this.clientCertificatePersistentReference;
    }
}
