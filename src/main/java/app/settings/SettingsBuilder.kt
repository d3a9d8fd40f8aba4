/*
 * Builds the ordered list of settings rows, made of section headers, plain toggles and expandable
 * option groups, from the stored app config and the current account list. buildSettings is the
 * only public entry point. It calls the private builders in display order and appends their
 * results to one list. Every row's onAction wraps the caller's config callback, so taps come back
 * to the caller as UiEvent values; the builder itself changes no state. The instant connect group
 * is built from the account rows, and the whole Startup section is left out when there are no
 * accounts.
 */
package app.settings

import account.notifications.UiEvent
import app.account.AccountManager2
import app.home.resources.StringResources
import app.home.resources.StringResources2
import app.home.resources.Strings
import app.settings.ui.Setting
import app.settings.ui.SettingBase
import app.settings.ui.SettingHeader
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithLabel
import app.settings.ui.SettingWithOptions
import app.settings.ui.ThemeMode
import app.settings.ui.ViewMode
import app.uuid.AppContext
import settings.AppConfigStore
import textutils.slugify

/**
 * Holds the account source and the config store; each buildSettings call reads them fresh, so the
 * returned rows show the values stored at the time of that call.
 */
class SettingsBuilder(
    private val accountManager: AccountManager2,
    private val appConfigStore: AppConfigStore,
) {

    /**
     * Returns the theme picker group with one option row for AUTOMATIC, LIGHT and DARK;
     * buildSettings passes its own appConfigStore field as the parameter.
     */
    private suspend fun buildThemeSettings(
        config: (UiEvent) -> Unit,
        appConfigStore: AppConfigStore
    ): SettingWithOptions {
        // The stored theme is an int used as an index into ThemeMode.entries, so it must lie
        // between zero and the entry count minus one, or the lookup throws
        // IndexOutOfBoundsException; for example, a stored 1 selects the entry whose ordinal is 1.
        val currentTheme = ThemeMode.entries[appConfigStore.getThemeMode()]
        // The group's value is the current theme's label, while each option compares the stored
        // int with its own ordinal, so exactly one option is marked true whenever the stored int
        // is in range.
        val themeSetting = SettingWithOptions(
            label = StringResources.getTheme(Strings),
            contentDescription = null,
            visible = true,
            enabled = true,
            value = SettingValue.StringValue(currentTheme.label),
            isLoading = false,
            selectableOptions = listOf(
                Setting(
                    label = StringResources2.getAutomatic(Strings),
                    description = StringResources2.getAutomaticDesc(Strings),
                    value = SettingValue.BooleanValue(appConfigStore.getThemeMode() == ThemeMode.AUTOMATIC.ordinal),
                    isLoading = true,
                    isReady = true,
                    promptForPassword = false,
                    navigateOut = false,
                    topAction = null,
                    vectorIcon = null,
                    onAction = {
                        config(UiEvent.ThemeUpdateClicked(ThemeMode.AUTOMATIC))
                    },
                    testTag = "automatic"
                ),
                Setting(
                    label = StringResources2.getLight(Strings),
                    description = StringResources2.getLightDesc(Strings),
                    value = SettingValue.BooleanValue(appConfigStore.getThemeMode() == ThemeMode.LIGHT.ordinal),
                    isLoading = true,
                    isReady = true,
                    promptForPassword = false,
                    navigateOut = false,
                    topAction = null,
                    vectorIcon = null,
                    onAction = {
                        config(UiEvent.ThemeUpdateClicked(ThemeMode.LIGHT))
                    },
                    testTag = "light"
                ),
                Setting(
                    label = StringResources2.getDark(Strings),
                    description = StringResources2.getDarkDesc(Strings),
                    value = SettingValue.BooleanValue(appConfigStore.getThemeMode() == ThemeMode.DARK.ordinal),
                    isLoading = true,
                    isReady = true,
                    promptForPassword = false,
                    navigateOut = false,
                    topAction = null,
                    vectorIcon = null,
                    onAction = {
                        config(UiEvent.ThemeUpdateClicked(ThemeMode.DARK))
                    },
                    testTag = "dark"
                )
            ),
            topAction = null,
            onAction = {
                config(UiEvent.ThemeClicked.instance)
            },
            testTag = "theme_setting"
        )
        return themeSetting
    }

    /**
     * Returns the account list layout picker with LIST and POSTER options, built the same way as
     * the theme group.
     */
    private suspend fun buildAccountListSettings(
        config: (UiEvent) -> Unit,
        appConfigStore: AppConfigStore
    ): SettingWithOptions {
        // Unlike the theme group, the summary value here is the raw stored int rather than a
        // label; each option is true only when that int equals its ViewMode ordinal.
        val accountsSetting = SettingWithOptions(
            label = StringResources2.getAccountList(Strings),
            contentDescription = StringResources2.getAccountListDesc(Strings),
            visible = true,
            enabled = true,
            value = SettingValue.IntValue(
                appConfigStore.getAccountListMode()
            ),
            isLoading = false,
            selectableOptions = listOf(
                Setting(
                    label = StringResources2.getListView(Strings),
                    description = StringResources2.getListViewDesc(Strings),
                    value = SettingValue.BooleanValue(
                        appConfigStore.getAccountListMode() == ViewMode.LIST.ordinal
                    ),
                    isLoading = true,
                    isReady = true,
                    promptForPassword = false,
                    navigateOut = false,
                    topAction = null,
                    vectorIcon = null,
                    onAction = {
                        config(UiEvent.AccountListUpdateClicked(ViewMode.LIST))
                    },
                    testTag = "list_view_setting"
                ),
                Setting(
                    label = StringResources2.getPosterView(Strings),
                    description = StringResources2.getPosterViewDesc(Strings),
                    value = SettingValue.BooleanValue(
                        appConfigStore.getAccountListMode() == ViewMode.POSTER.ordinal
                    ),
                    isLoading = true,
                    isReady = true,
                    promptForPassword = false,
                    navigateOut = false,
                    topAction = null,
                    vectorIcon = null,
                    onAction = {
                        config(UiEvent.AccountListUpdateClicked(ViewMode.POSTER))
                    },
                    testTag = "poster_view_setting"
                )
            ),
            topAction = null,
            onAction = {
                config(UiEvent.AccountListClicked.instance)
            },
            testTag = "account_list_setting"
        )
        return accountsSetting
    }

    /**
     * Produces one selectable row per account for the instant connect choice, plus a trailing None
     * row; it returns an empty list only when the account manager has no accounts.
     */
    private suspend fun buildAccountItems(
        config: (UiEvent) -> Unit
    ): List<SettingWithLabel> {
        var settingAccountItems = listOf<SettingWithLabel>()
        // Read once before the loop, so every row is compared against the same stored id.
        val instantConnectAccountId = appConfigStore.getInstantConnectAccountId()
        val accounts = accountManager.getAccounts()
        // This early return is what makes buildSettings drop the Startup section, since otherwise
        // the list always holds at least the None row.
        if (accounts.isEmpty()) {
            return settingAccountItems
        }
        // Rows keep the order of getAccounts; a row is marked selected when its record id equals
        // the stored instant connect id exactly.
        settingAccountItems = accounts.map { account ->
            val accountId = account.record().id().value()
            val accountName = account.record().name().value()
            val isInstantConnectSelected = instantConnectAccountId == accountId
            SettingWithLabel(
                label = accountName,
                value = SettingValue.BooleanValue(
                    isInstantConnectSelected
                ),
                accountId = accountId,
                onAction = {
                    config(
                        UiEvent.InstantConnectAccountClicked(accountId, accountName)
                    )
                },
                testTag = accountName.slugify() + "_setting"
            )
        }
        // Entry that turns instant connect off
        val noneAccountId = AppContext.newId().toString()
        // None is marked selected when the stored id is null or the literal "None", so with
        // nothing stored this row shows as the current choice.
        val noneSetting = SettingWithLabel(
            label = "None",
            value = SettingValue.BooleanValue(
                instantConnectAccountId == "None" || instantConnectAccountId == null
            ),
            accountId = AppContext.newId().toString(),
            onAction = {
                config(
                    UiEvent.InstantConnectAccountClicked(
                        noneAccountId,
                        "None"
                    )
                )
            },
            testTag = "none_setting",
            description = StringResources2.getNoneDesc(Strings)
        )
        // None is appended last, so in buildInstantConnectSetting a matching account row is found
        // before it.
        return settingAccountItems + noneSetting
    }

    /**
     * Wraps the account rows from buildAccountItems into one option group whose summary is the
     * label of the selected row.
     */
    private fun buildInstantConnectSetting(
        settingAccountItems: List<SettingWithLabel>,
        config: (UiEvent) -> Unit
    ): SettingWithOptions {
        // Takes the first row whose value is a true BooleanValue; rows holding any other value
        // type count as not selected.
        val selectedItem = settingAccountItems.firstOrNull { item ->
            val value = item.value
            if (value is SettingValue.BooleanValue) {
                value.value
            } else {
                false
            }
        }
        // If the stored id matches no account and is neither null nor "None", no row is selected
        // and the summary falls back to an empty string; a stored null gives "None".
        val instantConnectSetting =
            SettingWithOptions(
                label = StringResources2.getInstantConnect(Strings),
                contentDescription = StringResources2.getInstantConnectDesc(Strings),
                visible = true,
                enabled = true,
                value = SettingValue.StringValue(
                    selectedItem?.label ?: ""
                ),
                isLoading = false,
                selectableOptions = settingAccountItems,
                topAction = null,
                onAction = {
                    config(UiEvent.InstantConnectClicked.instance)
                },
                testTag = "instant_connect_setting"
            )
        return instantConnectSetting
    }

    /**
     * Assembles all rows in display order: Startup when accounts exist, then Display options,
     * Notification and About, each header followed by its rows.
     */
    suspend fun buildSettings(config: (UiEvent) -> Unit): List<SettingBase> {
        val items = buildAccountItems(config)
        val settings = mutableListOf<SettingBase>()

        // items is non-empty only when at least one account exists, so the header and the instant
        // connect group are added together or not at all.
        if (items.isNotEmpty()) {
            settings += SettingHeader(
                label = StringResources.getStartup(Strings)
            )
            settings += buildInstantConnectSetting(items, config)
        }

        settings += SettingHeader(
            label = StringResources2.getDisplayOptions(Strings)
        )
        val theme = buildThemeSettings(
            config = config,
            appConfigStore = appConfigStore
        )
        settings += theme

        val accountListSetting = buildAccountListSettings(
            config = config,
            appConfigStore = appConfigStore
        )
        settings += accountListSetting

        // The audit log toggle shows the stored detail mode flag; the tap only sends
        // DetailModeToggled and does not write the flag here.
        settings += Setting(
            label = StringResources2.getAuditLog(Strings),
            description = StringResources2.getAuditLogDesc(Strings),
            value = SettingValue.BooleanValue(appConfigStore.getDetailMode()),
            isLoading = true,
            isReady = true,
            promptForPassword = false,
            navigateOut = false,
            onAction = {
                config(UiEvent.DetailModeToggled.instance)
            },
            testTag = "detail_mode_setting"
        )

        settings += SettingHeader(
            label = StringResources2.getNotification(Strings)
        )
        // The notifications row always carries false, as it only opens notification management
        // through ManageNotificationsClicked.
        settings += Setting(
            label = StringResources2.getManageNotifications(Strings),
            description = StringResources2.getManageNotificationsDesc(Strings),
            value = SettingValue.BooleanValue(false),
            isLoading = true,
            isReady = true,
            promptForPassword = false,
            navigateOut = false,
            onAction = {
                config(UiEvent.ManageNotificationsClicked.instance)
            },
            testTag = "manage_notifications_setting"
        )

        settings += SettingHeader(
            label = StringResources2.getAbout(Strings)
        )
        // The About rows carry UnitValue because they hold no state and only send their click
        // event.
        settings += Setting(
            label = StringResources2.getBugReport(Strings),
            description = StringResources2.getBugReportDesc(Strings),
            value = SettingValue.UnitValue.INSTANCE,
            isLoading = true,
            isReady = true,
            promptForPassword = false,
            navigateOut = false,
            onAction = {
                config(UiEvent.BugReportClicked.instance)
            },
            testTag = "bug_report_setting"
        )
        settings += Setting(
            label = StringResources2.getEula(Strings),
            description = StringResources2.getEulaDesc(Strings),
            value = SettingValue.UnitValue.INSTANCE,
            isLoading = true,
            isReady = true,
            promptForPassword = false,
            navigateOut = false,
            onAction = {
                config(UiEvent.EulaClicked.instance)
            },
            testTag = "eula_setting"
        )
        settings += Setting(
            label = StringResources2.getPrivacyPolicy(Strings),
            description = StringResources2.getPrivacyPolicyDesc(Strings),
            value = SettingValue.UnitValue.INSTANCE,
            isLoading = true,
            isReady = true,
            promptForPassword = false,
            navigateOut = false,
            onAction = {
                config(UiEvent.PrivacyPolicyClicked.instance)
            },
            testTag = "privacy_policy_setting"
        )
        // toList returns a separate read-only list, so callers cannot change the mutable list
        // built above.
        return settings.toList()
    }
}
