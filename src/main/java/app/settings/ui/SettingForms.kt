package app.settings.ui

import java.util.UUID
import kotlin.jvm.internal.DefaultConstructorMarker
import org.jetbrains.compose.resources.StringResource

// The settings rows are Java classes; their Kotlin callers build and copy them by parameter names
// of their own (the home's settings: label/onAction, an account's settings: title/onClick). These
// give those names, each mapped onto the one Java class.

/** A row of a settings list. */
interface SettingsItem

/** A section's title in a settings list. */
class SettingHeader(val label: StringResource) : SettingBase {
    val labelResource: StringResource get() = label

    private val id = newUuid()

    override fun getUuid(): String = id

    override fun getOnClick(): () -> Unit = {}
}

/** A header as an account's settings name it (a header takes no clicks). */
fun SettingHeader(title: StringResource, onClick: () -> Unit = {}): SettingHeader = SettingHeader(label = title)

/** The settings sheet's names of the rows: a header, a row with a value, any row. */
typealias SettingMarker = SettingHeader
typealias SettingWithValue = Setting
typealias SettingOption = SettingBase

private fun newUuid(): String = UUID.randomUUID().toString()

private val noMarker: DefaultConstructorMarker? = null

fun Setting(
    label: StringResource,
    description: StringResource?,
    value: SettingValue,
    isLoading: Boolean,
    isReady: Boolean,
    promptForPassword: Boolean,
    navigateOut: Boolean,
    topAction: Any? = null,
    vectorIcon: Any? = null,
    onAction: () -> Unit,
    testTag: String,
): Setting = Setting(label, description, isLoading, isReady, value, promptForPassword, navigateOut, topAction, newUuid(), onAction, testTag)

@JvmName("settingTitled")
fun Setting(
    title: StringResource,
    description: StringResource?,
    visible: Boolean,
    modifiable: Boolean,
    value: SettingValue,
    qualifier: Any? = null,
    requiresPermission: Boolean = false,
    onClick: () -> Unit,
    testTag: String,
): Setting = Setting(title, description, visible, modifiable, value, false, false, qualifier, newUuid(), onClick, testTag)

fun SettingWithOptions(
    label: StringResource,
    contentDescription: StringResource?,
    visible: Boolean,
    enabled: Boolean,
    value: SettingValue,
    isLoading: Boolean,
    selectableOptions: List<SettingBase>,
    topAction: Any? = null,
    onAction: () -> Unit,
    testTag: String,
): SettingWithOptions =
    SettingWithOptions(label, contentDescription, visible, enabled, value, isLoading, selectableOptions, "", onAction, testTag, 0x80, noMarker)

@JvmName("settingWithOptionsTitled")
fun SettingWithOptions(
    title: StringResource,
    description: StringResource?,
    visible: Boolean,
    modifiable: Boolean,
    value: SettingValue,
    showDialog: Boolean,
    settings: List<SettingBase>,
    onClick: () -> Unit,
    testTag: String,
): SettingWithOptions =
    SettingWithOptions(title, description, visible, modifiable, value, showDialog, settings, "", onClick, testTag, 0x80, noMarker)

fun SettingWithLabel(
    label: String,
    value: SettingValue,
    accountId: String,
    onAction: () -> Unit,
    testTag: String,
    description: StringResource? = null,
): SettingWithLabel = SettingWithLabel(label, value, accountId, onAction, testTag, description)

fun SettingWithTextContent(
    title: StringResource,
    description: StringResource?,
    visible: Boolean,
    modifiable: Boolean,
    value: SettingValue,
    showDialog: Boolean,
    inDialogTitle: StringResource,
    defaultInDialogValue: String,
    onClick: () -> Unit,
    onSave: (String) -> Unit,
    testTag: String,
): SettingWithTextContent =
    SettingWithTextContent(title, description, visible, modifiable, value, showDialog, inDialogTitle, defaultInDialogValue, onSave, newUuid(), onClick, testTag)

/** The account settings' name of a log level's label. */
val LogLevel.displayName: String get() = label
