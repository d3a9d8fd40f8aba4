package account.notifications

import app.settings.ui.Setting
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithLabel
import app.settings.ui.SettingWithOptions
import app.settings.ui.SettingWithTextContent
import account.update.AccountUpdateChannels

// The settings rows (Java classes) copied and read by the names the home's settings sheet and the
// settings view models use.

fun Setting.copy(value: SettingValue = this.valueOf, isLoading: Boolean = this.isLoading): Setting =
    copy(labelResource, labelDescResource, isVisible, isModifiable, value, isExpanded, isLoading, labelResourceArg, uuid, onClick, testTag)

fun SettingWithOptions.copy(
    value: SettingValue = this.value,
    expanded: Boolean = this.isExpanded,
    isExpanded: Boolean = expanded,
    options: List<*> = this.options,
): SettingWithOptions =
    copy(labelResource, labelDescResource, isVisible, isModifiable, value, isExpanded, options, uuid, onClick, testTag)

fun SettingWithLabel.copy(value: SettingValue = this.value): SettingWithLabel =
    copy(label, value, uuid, onClick, testTag, labelDescResource)

fun SettingWithTextContent.copy(isExpanded: Boolean = this.isExpanded, initialTextValue: String = this.initialTextValue): SettingWithTextContent =
    copy(labelResource, labelDescResource, isVisible, isModifiable, value, isExpanded, textLabel, initialTextValue, onTextSaved, uuid, onClick, testTag)

// Members by the names the callers read.

val Setting.value: SettingValue get() = valueOf

val Setting.isAdjustable: Boolean get() = isModifiable

val SettingWithOptions.expanded: Boolean get() = isExpanded

fun AccountState.SuccessAccount.copy(accountDetailsSettingsModel: app.account.model.AccountDetailsSettingsModelState): AccountState.SuccessAccount =
    copy(accountDetailsSettingsModel)

/** Reports a renamed account (its uuid left out, as the rename sends it). */
fun AccountUpdateChannels.sendNameAndUuid(name: String) = sendNameAndUuid(name, null)

/** Tells the home that the account list is to be shown anew (after the list's view mode changed). */
fun AccountUpdateChannels.cancel() = sendNameAndUuid(null, null)

/** Shows the app in theme [index] (ThemeMode's order, which is AppTheme's). */
suspend fun app.startup.PagerControl.applyThemeMode(index: Int) = selectPage(index)
