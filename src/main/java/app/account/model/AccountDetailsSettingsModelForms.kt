package app.account.model

import app.model.Account2
import app.settings.ui.SettingsItem

/** The settings model by the names AccountSettingsViewModel builds it with. */
fun AccountDetailsSettingsModelState(
    accountName: String,
    account: Account2,
    certAlias: String,
    settings: List<SettingsItem>,
): AccountDetailsSettingsModelState = AccountDetailsSettingsModelState(accountName, account, certAlias, settings)
