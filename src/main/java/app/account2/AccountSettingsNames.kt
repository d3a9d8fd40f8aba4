package app.account2

import app.settings2.AccountDataField
import app.settings2.SettingsSource

// The account layer's Kotlin files name the settings of AccountSettings otherwise: the account
// store by the ids of their entries, the account service and the screens by their roles.

val AccountSettings.accountSettingSettingstoreId: AccountDataField<String> get() = uuid.typed()
val AccountSettings.accountNameSettingstoreId: AccountDataField<String> get() = accountName.typed()
val AccountSettings.loginServerSettingstoreId: AccountDataField<String> get() = emailAddress.typed()
val AccountSettings.certAliasSettingstoreId: AccountDataField<String> get() = certAlias.typed()
val AccountSettings.jfeIdSettingstoreId: AccountDataField<String> get() = mgmtServer.typed()
val AccountSettings.replicationSizeSettingstoreId: AccountDataField<Int> get() = mgmtPort.typed()
val AccountSettings.verifyServerSettingstoreId: AccountDataField<Boolean> get() = derivedAlias.typed()
val AccountSettings.remoteReplicationServerSettingstoreId: AccountDataField<String> get() = csrPayload.typed()
val AccountSettings.loginNameSettingstoreId: AccountDataField<String> get() = deviceName.typed()
val AccountSettings.notificationEnabled: AccountDataField<Boolean> get() = notificationEnable.typed()

val AccountSettings.alias: AccountDataField<String> get() = certAlias.typed()
val AccountSettings.notificationServer: AccountDataField<String> get() = mgmtServer.typed()
val AccountSettings.notificationPort: AccountDataField<Int> get() = mgmtPort.typed()
/** Whether the key is the app's own (in the Android Keystore) rather than one of the system KeyChain. */
val AccountSettings.extendedSettingsEnabled: AccountDataField<Boolean> get() = derivedAlias.typed()
val AccountSettings.enabled: AccountDataField<Boolean> get() = derivedAlias.typed()
val AccountSettings.displayName: AccountDataField<String> get() = accountName.typed()
val AccountSettings.username: AccountDataField<String> get() = emailAddress.typed()
val AccountSettings.attributes: SettingsSource get() = this
val AccountSettings.clientLauncherEnabled: AccountDataField<Boolean> get() = clientLauncherEnable.typed()
val AccountSettings.localKeyboardEnabled: AccountDataField<Boolean> get() = useLocalSoftKeyboard.typed()
val AccountSettings.notificationsEnabled: AccountDataField<Boolean> get() = notificationEnable.typed()
val AccountSettings.certAlertInDays: AccountDataField<Int> get() = certExpiredAlertDays.typed()
val AccountSettings.certWarningInDays: AccountDataField<Int> get() = certExpiredWarningDays.typed()

@Suppress("UNCHECKED_CAST")
private fun <T> AccountDataField<*>.typed(): AccountDataField<T> = this as AccountDataField<T>

// The session sign-in reads the certificate alias as the client id, the account's management
// server as the default host and port (the defaults a redirect replaces), the restart flag as
// whether the next start restarts the session, and the upgrade alert as the flag an upgrade
// answer sets.

val AccountSettings.clientId: AccountDataField<String> get() = certAlias.typed()
val AccountSettings.defaultDeviceName: AccountDataField<String> get() = mgmtServer.typed()
val AccountSettings.defaultKeyTtl: AccountDataField<Int> get() = mgmtPort.typed()
val AccountSettings.clientSecret: AccountDataField<String> get() = deviceToken.typed()
val AccountSettings.biometricEnabled: AccountDataField<Boolean> get() = restartOnNextConnection.typed()
val AccountSettings.biometricRequired: AccountDataField<Boolean> get() = showAppUpgradeRequiredAlert.typed()

// The pending-account screen reads the account's e-mail address and management host by these names.
val AccountSettings.email: AccountDataField<String> get() = emailAddress.typed()
val AccountSettings.hostName: AccountDataField<String> get() = mgmtServer.typed()
