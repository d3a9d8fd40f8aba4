/*
 * Builds the rows of an account settings screen (section headers, toggles, a text-entry row and
 * option groups), and wires each row to a SettingsEvent sent through the caller's onEvent
 * callback. buildAccountSettings reads each current value from account.settings with suspend
 * reads. It takes visibility and modifiability from the account's certificate when there is one,
 * and nests the option rows built by buildDisconnectSettings and buildLogLevelSettings. No row
 * changes state itself: every onClick calls a small private helper that wraps the matching event.
 * buildDeleteTagSection returns a fixed list that needs no account.
 */
package app.settings

import accounts.Account2.Account
import text.LocaleText
import co.touchlab.kermit.Logger
import account.notifications.SettingsEvent
import app.home.resources.StringResources2 as StringResources
import app.home.resources.StringResources as StringResources2
import app.home.resources.StringScope
import app.locale.LocaleWrapper
import app.settings.ui.LogLevel
import app.settings.ui.Setting
import app.settings.ui.SettingHeader
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithOptions
import app.settings.ui.SettingWithTextContent
import app.settings.ui.SettingsItem
import app.settings2.SettingsSource
import features.FeatureFlags
import certificate.CertificateField

/**
 * Holds no state besides the logger, which is used only when disconnect policy options are
 * missing, so every call builds fresh items and the class can be reused across accounts.
 */
class SettingsListBuilder(private val log: Logger) {

    /**
     * The four disconnect selectors all send the same OnDisconnectPolicyOptionSelected event. The
     * index is the option's position in the certificate's options, and the value is the option
     * itself, so the receiver gets both.
     */
    private fun selectAlwaysStayConnected(
        onEvent: (SettingsEvent) -> Unit,
        index: Int,
        value: Int
    ) {
        onEvent(SettingsEvent.OnDisconnectPolicyOptionSelected(index, value))
    }

    private fun selectDisconnectImmediately(
        onEvent: (SettingsEvent) -> Unit,
        index: Int,
        value: Int
    ) {
        onEvent(SettingsEvent.OnDisconnectPolicyOptionSelected(index, value))
    }

    private fun selectDisconnectOneMinute(
        onEvent: (SettingsEvent) -> Unit,
        index: Int,
        value: Int
    ) {
        onEvent(SettingsEvent.OnDisconnectPolicyOptionSelected(index, value))
    }

    /**
     * Used for every option other than -1, 0 and 1, including any other negative value, because
     * buildDisconnectSettings sends them all to its else branch.
     */
    private fun selectDisconnectMinutes(
        onEvent: (SettingsEvent) -> Unit,
        index: Int,
        value: Int
    ) {
        onEvent(SettingsEvent.OnDisconnectPolicyOptionSelected(index, value))
    }

    /**
     * Builds the six log level choices. A row is checked when its localized label equals the
     * localized stored level. If the stored level localizes to an empty string, the None label is
     * used instead. For example, an empty result makes only the None row checked, while a stored
     * level that matches no label leaves all six rows unchecked.
     */
    private suspend fun buildLogLevelSettings(
        accountSettings: SettingsSource,
        onEvent: (SettingsEvent) -> Unit
    ): List<Setting> {

        // Read once per build, so the checked row reflects the stored level at build time, not
        // later changes.
        val currentLogLevel = accountSettings.loggingLevel.read()

        // takeIf turns an empty localization into null, so the elvis fallback runs and None is
        // taken as the current level.
        val localizedEntry = LocaleText.localize(currentLogLevel, LocaleWrapper.current()).takeIf {
            it.isNotEmpty()
        } ?: LocaleText.localize(LogLevel.NONE.label, LocaleWrapper.current())

        val stringScope = StringScope.INSTANCE

        // Rows are listed from least to most verbose. Each row calls its own helper, so the level
        // number a row sends does not depend on its position in this list.
        return listOf(
            Setting(
                title = StringResources.getLogNone(stringScope),
                description = null,
                visible = true,
                modifiable = true,
                value = SettingValue.BooleanValue(
                    LocaleText.localize(LogLevel.NONE.label, LocaleWrapper.current()) == localizedEntry
                ),
                onClick = { selectLogNone(onEvent) },
                testTag = "log_none_setting",
            ),
            Setting(
                title = StringResources.getLogError(stringScope),
                description = null,
                visible = true,
                modifiable = true,
                value = SettingValue.BooleanValue(
                    LocaleText.localize(LogLevel.ERROR.label, LocaleWrapper.current()) == localizedEntry
                ),
                onClick = { selectLogError(onEvent) },
                testTag = "log_error_setting",
            ),
            Setting(
                title = StringResources.getLogWarning(stringScope),
                description = null,
                visible = true,
                modifiable = true,
                value = SettingValue.BooleanValue(
                    LocaleText.localize(LogLevel.WARNING.label, LocaleWrapper.current()) == localizedEntry
                ),
                onClick = { selectLogWarning(onEvent) },
                testTag = "log_warning_setting",
            ),
            Setting(
                title = StringResources.getLogInfo(stringScope),
                description = null,
                visible = true,
                modifiable = true,
                value = SettingValue.BooleanValue(
                    LocaleText.localize(LogLevel.INFO.label, LocaleWrapper.current()) == localizedEntry
                ),
                onClick = { selectLogInfo(onEvent) },
                testTag = "log_info_setting",
            ),
            Setting(
                title = StringResources.getLogDebug(stringScope),
                description = null,
                visible = true,
                modifiable = true,
                value = SettingValue.BooleanValue(
                    LocaleText.localize(LogLevel.DEBUG.label, LocaleWrapper.current()) == localizedEntry
                ),
                onClick = { selectLogDebug(onEvent) },
                testTag = "log_debug_setting",
            ),
            Setting(
                title = StringResources.getLogVerbose(stringScope),
                description = null,
                visible = true,
                modifiable = true,
                value = SettingValue.BooleanValue(
                    LocaleText.localize(LogLevel.VERBOSE.label, LocaleWrapper.current()) == localizedEntry
                ),
                onClick = { selectLogVerbose(onEvent) },
                testTag = "log_verbose_setting",
            )
        )
    }

    /**
     * The numbers 0 to 5 that these helpers send for None through Verbose are linked to the levels
     * only here, not through LogLevel. Changing one means changing whatever reads
     * OnLoggingLevelSelected to match.
     */
    private fun selectLogNone(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingLevelSelected(0))
    }

    private fun selectLogError(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingLevelSelected(1))
    }

    private fun selectLogWarning(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingLevelSelected(2))
    }

    private fun selectLogInfo(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingLevelSelected(3))
    }

    private fun selectLogDebug(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingLevelSelected(4))
    }

    private fun selectLogVerbose(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingLevelSelected(5))
    }

    /**
     * Sends the account deletion event and is wired only to the row built by
     * buildDeleteTagSection.
     */
    private fun onDeleteTag(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnDeleteAccount)
    }

    /**
     * Forwards the text from the name dialog's onSave unchanged; nothing here trims it or rejects
     * an empty name.
     */
    private fun setAccountName(onEvent: (SettingsEvent) -> Unit, accountName: String) {
        onEvent(SettingsEvent.OnNameChangeSaved(accountName))
    }

    private fun onAccountNameClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnChangeAccountNameEvent)
    }

    /**
     * Toggle rows send events without a new value. The displayed value changes only when the list
     * is rebuilt from freshly read settings.
     */
    private fun onStatisticsOverlayToggled(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnStatsOverlayEnabledEvent)
    }

    private fun onDisconnectPolicyClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnDisconnectPolicyEvent)
    }

    private fun onRestartClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnRestartOnNextConnectEvent)
    }

    private fun onPreferMobileNetworkClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnPreferMobileNetworkEvent)
    }

    private fun onNotificationClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnNotificationsEvent)
    }

    private fun onLocalKeyboardClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLocalKeyboardEvent)
    }

    private fun onDialerBypassClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnAllowPhoneDialerBypass)
    }

    private fun onRememberPasswordClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnRememberPassword)
    }

    private fun onLogLevelClicked(onEvent: (SettingsEvent) -> Unit) {
        onEvent(SettingsEvent.OnLoggingEvent)
    }

    /**
     * Sends the uuid of the account captured when the list was built, not one looked up at click
     * time.
     */
    private fun onForceRekeyClicked(onEvent: (SettingsEvent) -> Unit, account: Account) {
        onEvent(SettingsEvent.OnForceRekey(account.uuid))
    }

    /**
     * Turns the certificate's allowed disconnect policy values into selectable rows, one per
     * option, in the certificate's order.
     */
    private suspend fun buildDisconnectSettings(
        disconnectPolicy: CertificateField,
        accountSettings: SettingsSource,
        onEvent: (SettingsEvent) -> Unit
    ): List<Setting> {
        val policyOptions = disconnectPolicy.options

        // With no options, the method logs and returns an empty list. The disconnect policy group
        // is still added by the caller, just with no choices.
        if (policyOptions == null) {
           // Logged at error level.
           log.e("Disconnect Policy options are null - this shouldn't happen.")
            return emptyList()
        }

        val disconnectSettings = mutableListOf<Setting>()
        // Each row is checked when its option equals this stored policy, so duplicate option
        // values would show several checked rows.
        val currentDisconnectPolicy = accountSettings.disconnectPolicy.read()
        val stringScope = StringScope.INSTANCE

        // Example: options [-1, 0, 5] give "always stay connected" at index 0, "disconnect
        // immediately" at index 1, and an X-minutes row at index 2 with qualifier 5 and test tag
        // disconnect_5_minute_setting.
        policyOptions.toList().forEachIndexed{ index, option ->
            when (option) {
                // -1: never disconnect
                -1 -> {
                    disconnectSettings.add(
                        Setting(
                            title = StringResources.getAlwaysStayConnected(stringScope),
                            description = null,
                            visible = true,
                            modifiable = true,
                            value = SettingValue.BooleanValue(
                                option == currentDisconnectPolicy
                            ),
                            onClick = { selectAlwaysStayConnected(onEvent, index, option) },
                            testTag = "always_stay_connected_setting",
                        )
                    )
                }
                // Zero maps to disconnecting immediately.
                0 -> {
                    disconnectSettings.add(
                        Setting(
                            title = StringResources.getDisconnectImmediately(stringScope),
                            description = null,
                            visible = true,
                            modifiable = true,
                            value = SettingValue.BooleanValue(
                                option == currentDisconnectPolicy
                            ),
                            onClick = { selectDisconnectImmediately(onEvent, index, option) },
                            testTag = "disconnect_immediately_setting",
                        )
                    )
                }
                // One gets its own singular-minute title rather than the X-minutes wording.
                1 -> {
                    disconnectSettings.add(
                        Setting(
                            title = StringResources.getDisconnect1Minute(stringScope),
                            description = null,
                            visible = true,
                            modifiable = true,
                            value = SettingValue.BooleanValue(
                                option == currentDisconnectPolicy
                            ),
                            onClick = { selectDisconnectOneMinute(onEvent, index, option) },
                            testTag = "disconnect_1_minute_setting",
                        )
                    )
                }
                else -> {
                    // The qualifier carries the option number so the X-minutes title can show it.
                    // The test tag includes the number, so distinct values get distinct tags but
                    // duplicate values share one.
                    disconnectSettings.add(
                        Setting(
                            title = StringResources.getDisconnectXMinutes(stringScope),
                            description = null,
                            visible = true,
                            modifiable = true,
                            value = SettingValue.BooleanValue(
                                option == currentDisconnectPolicy
                            ),
                            qualifier = option,
                            onClick = { selectDisconnectMinutes(onEvent, index, option) },
                            testTag = "disconnect_${option}_minute_setting",
                        )
                    )
                }
            }
        }

        return disconnectSettings
    }

    /**
     * Builds the Connection, Notifications and Advanced sections in that order. Headers are always
     * added, but rows that depend on the certificate are skipped when it is null. In that case the
     * list is: Connection header, account name, Notifications header, Advanced header, statistics
     * overlay, plus force rekey when its flag is on.
     */
    suspend fun buildAccountSettings(
        account: Account,
        onEvent: (SettingsEvent) -> Unit
    ): List<SettingsItem> {

        val stringScope = StringScope.INSTANCE

        // buildList is inline, so the suspend reads inside its block run in this coroutine, and
        // the order of add calls is the display order.
        return buildList {
            // region : Connection
            add(
                SettingHeader(
                    title = StringResources.getConnection(stringScope),
                )
            )

            // Always shown and editable. The dialog starts closed and is prefilled with the
            // account's current name.
            add(
                SettingWithTextContent(
                    title = StringResources.getAccountName(stringScope),
                    description = StringResources.getAccountNameDesc(stringScope),
                    visible = true,
                    modifiable = true,
                    value = SettingValue.StringValue(
                        account.name
                    ),
                    showDialog = false,
                    inDialogTitle = StringResources.getAccountName(stringScope),
                    defaultInDialogValue = account.name,
                    onClick = { onAccountNameClicked(onEvent) },
                    onSave = { accountName -> setAccountName(onEvent, accountName) },
                    testTag = "account_name_setting",
                )
            )

            // Both the displayed value and the nested rows read the stored policy, and visibility
            // and modifiability come from the certificate's disconnect policy field.
            account.certificate?.let { cert ->
                add(
                    SettingWithOptions(
                        title = StringResources.getDisconnectPolicy(stringScope),
                        description = StringResources.getDisconnectPolicyDesc(stringScope),
                        visible = cert.disconnectPolicy.visible,
                        modifiable = cert.disconnectPolicy.modifiable,
                        value = SettingValue.IntValue(
                            account.settings.disconnectPolicy.read()
                        ),
                        showDialog = false,
                        settings = buildDisconnectSettings(
                            disconnectPolicy = cert.disconnectPolicy,
                            accountSettings = account.settings,
                            onEvent = onEvent
                        ),
                        onClick = { onDisconnectPolicyClicked(onEvent) },
                        testTag = "disconnect_policy_setting",
                    )
                )
            }

            // Visibility comes from the certificate, but the row is always modifiable whatever the
            // certificate says.
            account.certificate?.let { cert ->
                add(
                    Setting(
                        title = StringResources2.getRestartOnNextConnect(stringScope),
                        description = StringResources2.getRestartOnNextConnectDesc(stringScope),
                        visible = cert.restartVisible,
                        modifiable = true,
                        value = SettingValue.BooleanValue(
                            account.settings.restartOnNextConnection.read()
                        ),
                        onClick = { onRestartClicked(onEvent) },
                        testTag = "restart_setting",
                    )
                )
            }

            // Shows the stored connectionDataPreferCellular value and is controlled by the
            // certificate's preferMobileNetwork field.
            account.certificate?.let { cert ->
                add(
                    Setting(
                        title = StringResources.getPreferMobileNetwork(stringScope),
                        description = StringResources.getPreferMobileNetworkDesc(stringScope),
                        visible = cert.preferMobileNetwork.visible,
                        modifiable = cert.preferMobileNetwork.modifiable,
                        value = SettingValue.BooleanValue(
                            account.settings.connectionDataPreferCellular.read()
                        ),
                        onClick = { onPreferMobileNetworkClicked(onEvent) },
                        testTag = "prefer_mobile_network_setting",
                    )
                )
            }
            // endregion : Connection

            // region : Notifications
            add(
                SettingHeader(
                    title = StringResources.getNotifications(stringScope),
                )
            )

            // Flagged as needing a permission, so the UI can handle that before the toggle takes
            // effect. This is the only row in the section, so without a certificate the
            // Notifications header stands alone.
            account.certificate?.let { cert ->
                add(
                    Setting(
                        title = StringResources.getNotification(stringScope),
                        description = StringResources.getNotificationDesc(stringScope),
                        visible = cert.notifications.visible,
                        modifiable = cert.notifications.modifiable,
                        value = SettingValue.BooleanValue(
                            account.settings.notificationEnable.read()
                        ),
                        requiresPermission = true,
                        onClick = { onNotificationClicked(onEvent) },
                        testTag = "notification_setting",
                    )
                )
            }
            // endregion : Notifications

            // region : Advanced

            add(
                SettingHeader(
                    title = StringResources.getAdvanced(stringScope),
                )
            )
            // Reads useLocalSoftKeyboard and is controlled by the certificate's localKeyboard
            // field.
            account.certificate?.let { cert ->
                add(
                    Setting(
                        title = StringResources.getLocalKeyboard(stringScope),
                        description = StringResources.getLocalKeyboardDesc(stringScope),
                        visible = cert.localKeyboard.visible,
                        modifiable = cert.localKeyboard.modifiable,
                        value = SettingValue.BooleanValue(
                            account.settings.useLocalSoftKeyboard.read()
                        ),
                        onClick = { onLocalKeyboardClicked(onEvent) },
                        testTag = "local_keyboard_setting",
                    )
                )
            }

            // Reads allowPhoneDialerBypass and is controlled by the certificate's dialerBypass
            // field.
            account.certificate?.let { cert ->
                add(
                    Setting(
                        title = StringResources.getDialerBypass(stringScope),
                        description = StringResources.getDialerBypassDesc(stringScope),
                        visible = cert.dialerBypass.visible,
                        modifiable = cert.dialerBypass.modifiable,
                        value = SettingValue.BooleanValue(
                            account.settings.allowPhoneDialerBypass.read()
                        ),
                        onClick = { onDialerBypassClicked(onEvent) },
                        testTag = "dialer_bypass_setting",
                    )
                )
            }

            // Reads rememberPassword and is controlled by the certificate's rememberPassword
            // field.
            account.certificate?.let { cert ->
                add(
                    Setting(
                        title = StringResources.getAccountRememberPassword(stringScope),
                        description = StringResources.getAccountRememberPasswordDesc(stringScope),
                        visible = cert.rememberPassword.visible,
                        modifiable = cert.rememberPassword.modifiable,
                        value = SettingValue.BooleanValue(
                            account.settings.rememberPassword.read()
                        ),
                        onClick = { onRememberPasswordClicked(onEvent) },
                        testTag = "account_remember_password_setting",
                    )
                )
            }

            // The stored level is a string, shown as a StringValue here, while the nested rows
            // compare it in localized form.
            account.certificate?.let { cert ->
                add(
                    SettingWithOptions(
                        title = StringResources.getLogLevel(stringScope),
                        description = StringResources.getLogLevelDesc(stringScope),
                        visible = cert.loggingLevel.visible,
                        modifiable = cert.loggingLevel.modifiable,
                        value = SettingValue.StringValue(
                            account.settings.loggingLevel.read()
                        ),
                        showDialog = false,
                        settings = buildLogLevelSettings(
                            accountSettings = account.settings,
                            onEvent = onEvent
                        ),
                        onClick = { onLogLevelClicked(onEvent) },
                        testTag = "log_level_setting",
                    )
                )
            }

            // Read outside any certificate check, because the statistics overlay row is always
            // visible and modifiable.
            val statisticsValue = account.settings.showLatencyStats.read()

            add(
                Setting (
                    title = StringResources.getEnableStatisticsOverlay(stringScope),
                    description = StringResources.getEnableStatisticsOverlayDesc(stringScope),
                    visible = true,
                    modifiable = true,
                    value = SettingValue.BooleanValue(
                        statisticsValue
                    ),
                    onClick = { onStatisticsOverlayToggled(onEvent) },
                    testTag = "enable_statistics_overlay_setting",
                )
            )

            // Added only when the feature flag is on. The row triggers an action rather than
            // showing a value, so it carries UnitValue.
            if (FeatureFlags.isForceRekeyEnabled) {
                add(
                    Setting(
                        title = StringResources.getForceRekey(stringScope),
                        description = StringResources.getForceRekeyDesc(stringScope),
                        visible = true,
                        modifiable = true,
                        value = SettingValue.UnitValue.INSTANCE,
                        onClick = { onForceRekeyClicked(onEvent, account) },
                        testTag = "force_rekey_setting",
                    )
                )
            }
            // endregion : Advanced
        }
    }

    /**
     * Returns two headers with no rows between them, followed by a delete row whose title and
     * description are the same string. It needs no account and does no suspend reads, so it can be
     * called outside a coroutine.
     */
    fun buildDeleteTagSection(onEvent: (SettingsEvent) -> Unit): List<SettingsItem> {
        val stringScope = StringScope.INSTANCE

        return listOf(
            SettingHeader(
                title = StringResources.getConnection(stringScope),
            ),
            SettingHeader(
                title = StringResources.getAdvanced(stringScope),
            ),
            Setting(
                title = StringResources.getDelete(stringScope),
                description = StringResources.getDelete(stringScope),
                visible = true,
                modifiable = true,
                value = SettingValue.UnitValue.INSTANCE,
                onClick = { onDeleteTag(onEvent) },
                testTag = "delete_tag",
            )
        )
    }
}
