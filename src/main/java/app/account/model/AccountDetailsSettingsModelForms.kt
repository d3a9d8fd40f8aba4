package app.account.model

import app.model.Account2
import app.settings.ui.SettingsItem

/**
 * The settings model by the names AccountSettingsViewModel builds it with. The list goes on as a
 * List<*>, the class's own parameter type, so the call is the constructor and not this function.
 */
fun AccountDetailsSettingsModelState(
    accountName: String,
    account: Account2,
    certAlias: String,
    settings: List<SettingsItem>,
): AccountDetailsSettingsModelState = AccountDetailsSettingsModelState(accountName, account, certAlias, settings as List<*>)
