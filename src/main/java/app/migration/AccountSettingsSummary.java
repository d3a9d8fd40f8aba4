/*
 * Holds one migrated account's settings as sixteen final fields, with no setters.
 * JsonMigrationReader.toAccountSettings fills them from a migration report entry, supplying
 * defaults for missing keys. Callers read the fields through getters, compare whole summaries with
 * equals and hashCode, and can write most of the values to a Kermit Logger with logSettings.
 * toString renders every field, while logSettings leaves out accountId and
 * clientCertPersistenceReference.
 */
package app.migration;

import Ib.t_2;

import logging.LogLevel;
import co.touchlab.kermit.Logger;

public final class AccountSettingsSummary {
    private final String accountId;
    private final String accountName;
    /**
     * Days value read from one of several key spellings; 0 when no key is usable, with no range
     * check.
     */
    private final int certAlertInDays;
    /**
     * The reader fills this from a chain of certificate and id keys and finally from the token's
     * own account id.
     */
    private final String certAlias;
    private final int certWarningInDays;
    /**
     * Set to "" by the reader when neither spelling of the key is present; compared and hashed
     * like the other fields but never passed to logSettings.
     */
    private final String clientCertPersistenceReference;
    private final boolean clientLauncherEnabled;
    /**
     * Integer code stored exactly as parsed, defaulting to 0; nothing here limits its range.
     */
    private final int disconnectPolicy;
    private final String displayName;
    private final String emailAddress;
    private final boolean localKeyboardEnabled;
    private final boolean notificationsEnabled;
    private final boolean pushNotificationsEnabled;
    private final String serverAddress;
    /**
     * The reader defaults this to 443; any int is accepted here, including values outside the TCP
     * port range.
     */
    private final int serverPort;
    private final boolean sharedDevice;

    /**
     * The parameter order differs from the field declaration order, so a call must follow this
     * list. For example, displayName is third here but ninth among the fields. Values are stored
     * as given, with no null or range checks.
     */
    public AccountSettingsSummary(String accountId, String accountName, String displayName, String emailAddress, String serverAddress, int serverPort, String certAlias, boolean notificationsEnabled, boolean localKeyboardEnabled, boolean clientLauncherEnabled, int disconnectPolicy, boolean sharedDevice, boolean pushNotificationsEnabled, int certAlertInDays, int certWarningInDays, String clientCertPersistenceReference) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        this.certAlias = certAlias;
        this.notificationsEnabled = notificationsEnabled;
        this.localKeyboardEnabled = localKeyboardEnabled;
        this.clientLauncherEnabled = clientLauncherEnabled;
        this.disconnectPolicy = disconnectPolicy;
        this.sharedDevice = sharedDevice;
        this.pushNotificationsEnabled = pushNotificationsEnabled;
        this.certAlertInDays = certAlertInDays;
        this.certWarningInDays = certWarningInDays;
        this.clientCertPersistenceReference = clientCertPersistenceReference;
    }

    /**
     * Returns the same field as getAccountUuid, so the two getters can never disagree.
     */
    public final String getAccountId() {
        return this.accountId;
    }

    /** The account's id (the classic account's name), by the name the account migration reads it. */
    public final String getAccountUuid() {
        return this.accountId;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final int getCertAlertInDays() {
        return this.certAlertInDays;
    }

    public final String getCertAlias() {
        return this.certAlias;
    }

    public final int getCertWarningInDays() {
        return this.certWarningInDays;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSettingsSummary)) {
            return false;
        }
        AccountSettingsSummary other = (AccountSettingsSummary) obj;
        if (!t_2.d(this.accountId, other.accountId)) {
            return false;
        }
        if (!t_2.d(this.accountName, other.accountName)) {
            return false;
        }
        if (!t_2.d(this.displayName, other.displayName)) {
            return false;
        }
        if (!t_2.d(this.emailAddress, other.emailAddress)) {
            return false;
        }
        if (!t_2.d(this.serverAddress, other.serverAddress)) {
            return false;
        }
        if (this.serverPort != other.serverPort) {
            return false;
        }
        if (!t_2.d(this.certAlias, other.certAlias)) {
            return false;
        }
        if (this.notificationsEnabled != other.notificationsEnabled) {
            return false;
        }
        if (this.localKeyboardEnabled != other.localKeyboardEnabled) {
            return false;
        }
        if (this.clientLauncherEnabled != other.clientLauncherEnabled) {
            return false;
        }
        if (this.disconnectPolicy != other.disconnectPolicy) {
            return false;
        }
        if (this.sharedDevice != other.sharedDevice) {
            return false;
        }
        if (this.pushNotificationsEnabled != other.pushNotificationsEnabled) {
            return false;
        }
        if (this.certAlertInDays != other.certAlertInDays) {
            return false;
        }
        if (this.certWarningInDays != other.certWarningInDays) {
            return false;
        }
        if (!t_2.d(this.clientCertPersistenceReference, other.clientCertPersistenceReference)) {
            return false;
        }
        return true;
    }

    public final String getClientCertPersistenceReference() {
        return this.clientCertPersistenceReference;
    }

    public final boolean isClientLauncherEnabled() {
        return this.clientLauncherEnabled;
    }

    public final int getDisconnectPolicy() {
        return this.disconnectPolicy;
    }

    @Override
    public int hashCode() {
        return ((((((((((((((this.accountId.hashCode() * 31 + this.accountName.hashCode()) * 31 + this.displayName.hashCode()) * 31 + this.emailAddress.hashCode()) * 31
                + this.serverAddress.hashCode()) * 31 + Integer.hashCode(this.serverPort)) * 31 + this.certAlias.hashCode()) * 31 + Boolean.hashCode(this.notificationsEnabled)) * 31
                + Boolean.hashCode(this.localKeyboardEnabled)) * 31 + Boolean.hashCode(this.clientLauncherEnabled)) * 31 + Integer.hashCode(this.disconnectPolicy)) * 31
                + Boolean.hashCode(this.sharedDevice)) * 31 + Boolean.hashCode(this.pushNotificationsEnabled)) * 31 + Integer.hashCode(this.certAlertInDays)) * 31
                + Integer.hashCode(this.certWarningInDays)) * 31 + this.clientCertPersistenceReference.hashCode();
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final boolean isLocalKeyboardEnabled() {
        return this.localKeyboardEnabled;
    }

    public final boolean isNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public final String getServerAddress() {
        return this.serverAddress;
    }

    public final int getServerPort() {
        return this.serverPort;
    }

    /**
     * Writes fourteen lines at Debug, one per field, in constructor order. It skips accountId and
     * clientCertPersistenceReference, which toString does include.
     */
    public final void logSettings(Logger log) {
        t_2.i(log, "log");
        LogLevel level = LogLevel.Debug;
        String tag = log.getTag();
        // The line is emitted only when the configured minimum level compares at or below Debug.
        // The message string is therefore built only when it will actually be logged.
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "account name: " + this.accountName);
        }
        // The tag is fetched again before each line rather than reused, so each entry carries
        // whatever log.getTag() returns at that moment.
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "display name: " + this.displayName);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "email address: " + this.emailAddress);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "server address: " + this.serverAddress);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "server port: " + this.serverPort);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "cert alias: " + this.certAlias);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "notifications enabled: " + this.notificationsEnabled);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "local keyboard enabled: " + this.localKeyboardEnabled);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "client launcher enabled: " + this.clientLauncherEnabled);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "disconnect policy: " + this.disconnectPolicy);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "is shared device: " + this.sharedDevice);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "push notifications enabled: " + this.pushNotificationsEnabled);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "cert alert in days: " + this.certAlertInDays);
        }
        tag = log.getTag();
        if (log.getConfig().getMinLevel().compareTo(level) <= 0) {
            log.log(level, tag, null, "cert warning in days: " + this.certWarningInDays);
        }
    }

    /**
     * Labels the sharedDevice field as isSharedDevice and prints the fields in constructor order,
     * not declaration order.
     */
    public String toString() {
        return "AccountSettingsSummary(accountId=" + this.accountId + ", accountName=" + this.accountName + ", displayName=" + this.displayName + ", emailAddress=" + this.emailAddress + ", serverAddress=" + this.serverAddress + ", serverPort=" + this.serverPort + ", certAlias=" + this.certAlias + ", notificationsEnabled=" + this.notificationsEnabled + ", localKeyboardEnabled=" + this.localKeyboardEnabled + ", clientLauncherEnabled=" + this.clientLauncherEnabled + ", disconnectPolicy=" + this.disconnectPolicy + ", isSharedDevice=" + this.sharedDevice + ", pushNotificationsEnabled=" + this.pushNotificationsEnabled + ", certAlertInDays=" + this.certAlertInDays + ", certWarningInDays=" + this.certWarningInDays + ", clientCertPersistenceReference=" + this.clientCertPersistenceReference + ")";
    }
}
