package account.notifications

import app.account.AccountManager2
import app.account.model.AccountDetailsSettingsModelState
import app.account2.AccountSettings
import app.model.Account2
import app.settings2.AccountDataField
import app.settings2.SettingsSource

// An account's settings by the names AccountSettingsViewModel reads and writes them, and the
// account manager's and the settings model's members by the names it calls.

@Suppress("UNCHECKED_CAST")
private fun <T> AccountDataField<*>.typed(): AccountDataField<T> = this as AccountDataField<T>

val AccountSettings.preferMobileNetwork: AccountDataField<Boolean> get() = connectionDataPreferCellular.typed()
val AccountSettings.localKeyboard: AccountDataField<Boolean> get() = useLocalSoftKeyboard.typed()
val AccountSettings.restartOnNextConnect: AccountDataField<Boolean> get() = restartOnNextConnection
val AccountSettings.statsOverlayEnabled: AccountDataField<Boolean> get() = showLatencyStats.typed()

val AccountSettings.notificationsEnabled: AccountDataField<Boolean> get() = notificationEnable

val SettingsSource.certificateAlias: AccountDataField<String> get() = (this as AccountSettings).certAlias
val SettingsSource.emailAddress: AccountDataField<String> get() = (this as AccountSettings).emailAddress
val SettingsSource.accountName: AccountDataField<String> get() = (this as AccountSettings).accountName

/** Reads the account again (its policy and tokens as stored now). */
suspend fun AccountManager2.sync(uuid: String) {
    getAccount(uuid)
}

/** A copy with a new name or list (the model has no getter of its name: its copy keeps it). */
fun AccountDetailsSettingsModelState.copy(
    accountName: String? = null,
    settings: List<*>? = null,
): AccountDetailsSettingsModelState = AccountDetailsSettingsModelState.`copy$default`(
    this, accountName, null, null, settings, (if (accountName == null) 1 else 0) or 6 or (if (settings == null) 8 else 0), null,
)
