package app.ui.components

import account.notifications.AccountSetupResult
import account.notifications.BugReportDialogKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.settings.ui.Setting
import app.settings.ui.SettingBase
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithLabel
import org.jetbrains.compose.resources.stringResource

// The rows of the settings lists (the home's settings sheet, an account's settings), written from
// their callers: a section title, an on/off row, a row that opens something, a choice among
// options, the bug report's row and a text field.

/** A section's title. */
@Composable
fun SettingsHeader(titleText: String, color: Color, textStyle: TextStyle, cardColor: Color, paddingBetween: Boolean) {
    Text(
        titleText,
        Modifier.fillMaxWidth().background(cardColor).padding(top = if (paddingBetween) 16.dp else 4.dp, bottom = 4.dp),
        color = color,
        style = textStyle,
    )
}

@Composable
private fun RowTexts(title: String, description: String, modifier: Modifier) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        if (description.isNotEmpty()) {
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** An on/off setting: a tap anywhere on the row (if [enabled]) reports the new state. */
@Composable
fun SettingsOptionWithSlider(
    title: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    expanded: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RowTexts(title, description, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}

/** The on/off row as an account's settings name it. */
@Composable
fun SettingWithSwitch(
    titleText: String,
    descriptionText: String,
    checked: Boolean,
    modifiable: Boolean,
    expanded: Boolean,
    toggleAppExpandedSetting: (Boolean) -> Unit,
) = SettingsOptionWithSlider(titleText, descriptionText, checked, modifiable, expanded, toggleAppExpandedSetting)

/** A row that does something when tapped (opens a page, a list). */
@Composable
fun SettingWithDropdown(title: String, description: String, onValueChange: () -> Unit) {
    RowTexts(title, description, Modifier.fillMaxWidth().clickable(onClick = onValueChange).padding(vertical = 8.dp))
}

/** A tappable row with its options listed under it (an account's settings). */
@Composable
fun SettingWithDropdown(
    titleText: String,
    descriptionText: String,
    modifiable: Boolean,
    onClick: () -> Unit,
    items: List<*>,
    onItemClick: (Int) -> Unit,
) {
    Column {
        RowTexts(titleText, descriptionText, Modifier.fillMaxWidth().clickable(enabled = modifiable, onClick = onClick).padding(vertical = 8.dp))
        Options(items, onItemClick)
    }
}

@Composable
private fun Options(options: List<*>, onOptionSelected: (Int) -> Unit) {
    options.forEachIndexed { index, option ->
        val (label, selected, tag) = when (option) {
            is Setting -> Triple(stringResource(option.labelResource), option.valueOf.isOn(), option.testTag)
            is SettingWithLabel -> Triple(option.label, option.value.isOn(), option.testTag)
            else -> Triple(option.toString(), false, (option as? SettingBase)?.uuid ?: "")
        }
        Row(
            Modifier.fillMaxWidth().testTag(tag).selectable(selected, role = Role.RadioButton) { onOptionSelected(index) }
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = null)
            Text(label, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

private fun SettingValue.isOn(): Boolean = (this as? SettingValue.BooleanValue)?.value == true

/** A setting with one choice among [options]: the caret row opens and closes the list. */
@Composable
fun RadioButtonOptions(
    title: String,
    description: String,
    expanded: Boolean,
    options: List<*>,
    onOptionSelected: (Int) -> Unit,
    onCaretClick: () -> Unit,
) {
    Column {
        Row(Modifier.fillMaxWidth().clickable(onClick = onCaretClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            RowTexts(title, description, Modifier.weight(1f))
            Text(if (expanded) "▲" else "▼")
        }
        if (expanded) Options(options, onOptionSelected)
    }
}

/**
 * The bug report's row: a tap asks for a report; then, by [bugReportState], the confirmation
 * (send or cancel) or the progress while it is sent. Failures and the rate limit show in the
 * sheet's BugReportDialog.
 */
@Composable
fun SettingsOptionWithBugReport(
    title: String,
    description: String,
    bugReportState: AccountSetupResult,
    onClick: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Column {
        RowTexts(title, description, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp))
        when (bugReportState) {
            is AccountSetupResult.Remaining ->
                BugReportDialogKt.confirmationPopup(onConfirm, onCancel, Modifier, currentComposer, 0, 0b100)
            AccountSetupResult.Checking -> CircularProgressIndicator(Modifier.padding(8.dp))
            else -> Unit
        }
    }
}

/** A tappable row with its own content under it (an account's settings). */
@Composable
fun SettingsOptionWithBugReport(
    titleText: String,
    descriptionText: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Column {
        RowTexts(titleText, descriptionText, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp))
        content()
    }
}

/** A text field that saves its text when the keyboard's action is pressed. */
@Composable
fun SettingWithTextInput(initialValue: String, testTags: Any?, onTextSaved: (String) -> Unit) {
    var text by remember(initialValue) { mutableStateOf(initialValue) }
    OutlinedTextField(
        text,
        { text = it },
        Modifier.fillMaxWidth().testTag(testTags?.toString() ?: ""),
        singleLine = true,
        keyboardActions = KeyboardActions(onDone = { onTextSaved(text) }),
    )
}
