/*
 * Shows a modal bottom sheet of settings driven by a SettingsViewModel. The sheet collects the
 * view model's settings state and bug-report state and renders them through SettingsView and
 * SettingsContent. User actions go back to the view model as BugReportUiEvent values through
 * onEvent. A separate effect collects the view model's event flow and opens each non-null string
 * it emits as a URI. Closing the sheet, whether by the sheet's own dismissal or by the back
 * button, first sends Dismissed to the view model and then calls the caller's callback.
 */
package account.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.resources.Res
import app.home.resources.bug_report
import app.home.resources.settings_title
import app.settings.ui.Setting
import app.settings.ui.SettingMarker
import app.settings.ui.SettingOption
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithOptions
import app.settings.ui.SettingWithValue
import app.ui.components.RadioButtonOptions
import app.ui.components.SettingWithDropdown
import app.ui.components.SettingsHeader
import app.ui.components.SettingsOptionWithBugReport
import app.ui.components.SettingsOptionWithSlider
import app.ui.input.BackButton
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * viewModel defaults to the instance resolved by koinInject, so callers normally supply only the
 * sheet state and the dismiss callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSettingsBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    viewModel: SettingsViewModel = koinInject() // Inject ViewModel
) {
    // Both flows are read as Compose state, so each new value the view model publishes recomposes
    // the sheet with it.
    val settingsState by viewModel.uiState.collectAsState()
    val bugReportState by viewModel.bugReportState.collectAsState()
    val uriHandler = LocalUriHandler.current

    // Open the links emitted by the ViewModel
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the sheet enters composition and is
        // cancelled when it leaves; null emissions are skipped.
        viewModel.eventFlow.collect { message ->
            message?.let { uriHandler.openUri(it) }
        }
    }

    // The dialog is composed outside the sheet, so it is drawn whatever the sheet's content state
    // is; confirm and dismiss each map to their own BugReportUiEvent.
    BugReportDialog(
        bugReportState,
        { viewModel.onEvent(BugReportUiEvent.BugReportConfirmed) },
        { viewModel.onEvent(BugReportUiEvent.BugReportDialogDismissed) }
    )

    // The view model is notified of the dismissal before the host's callback runs, in the same
    // order as the back button path inside SettingsView.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.onEvent(BugReportUiEvent.Dismissed)
            onDismissRequest()
        },
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        sheetState = sheetState
    ) {
        SettingsView(
            state = settingsState,
            bugReportState = bugReportState,
            onBugReportConfirm = { viewModel.onEvent(BugReportUiEvent.BugReportConfirmed) },
            onBugReportCancel = { viewModel.onEvent(BugReportUiEvent.BugReportDialogDismissed) },
            onDismissRequest = {
                viewModel.onEvent(BugReportUiEvent.Dismissed)
                onDismissRequest()
            },
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)
        )
    }
}

/**
 * Stateless body of the sheet: a title, then a spinner or the settings list depending on state,
 * then a back button wired to onDismissRequest.
 */
@Composable
fun SettingsView(
    state: SettingsBottomSheetState,
    bugReportState: BugReportState,
    onBugReportConfirm: () -> Unit,
    onBugReportCancel: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Children are centered horizontally, so the spinner and the back button sit in the middle of
    // the full-width sheet.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SettingsTopBar()
        when (state) {
            // While loading, only the spinner shows between the title and the back button.
            SettingsUiState.Loading -> CircularProgressIndicator()
            is SettingsUiState.Success -> {
                SettingsContent(
                    settings = state.settings,
                    bugReportState = bugReportState,
                    onBugReportConfirm = onBugReportConfirm,
                    onBugReportCancel = onBugReportCancel
                )
            }
        }
        BackButton(
            onClick = onDismissRequest,
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}

/**
 * Sheet title, read from the shared string resources and styled as a large title on the surface
 * color.
 */
@Composable
fun SettingsTopBar() {
    Text(
        text = stringResource(Res.string.settings_title),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Renders the flat list of settings items lazily; the bug-report state and callbacks are used only
 * by the bug-report row.
 */
@Composable
fun SettingsContent(
    settings: List<app.settings.ui.SettingsItem>,
    bugReportState: BugReportState,
    onBugReportConfirm: () -> Unit,
    onBugReportCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        // contentType is the item's runtime class, so the list reuses a composed slot only for
        // another item of the same class.
        itemsIndexed(
            items = settings,
            // Items with their own id are keyed by it, the rest by their hash
            key = { _, item -> (item as? SettingOption)?.uuid ?: item.hashCode() },
            contentType = { _, item -> item::class }
        ) { _, setting ->
            when (setting) {
                is SettingMarker -> SettingsHeader(
                    stringResource(setting.labelResource),
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp),
                    MaterialTheme.colorScheme.onSurface,
                    false
                )
                is SettingWithValue -> {
                    // The description is optional; each branch below chooses its own fallback when
                    // it is null.
                    val labelText = stringResource(setting.labelResource)
                    val descriptionText = setting.labelDescResource?.let { stringResource(it) }
                    when {
                        // Matched by label resource before any value-type check, so the bug-report
                        // row wins even if its value is boolean; without a description it shows
                        // the value's text.
                        setting.labelResource == Res.string.bug_report -> { // Special case for BugReport
                            SettingsOptionWithBugReport(
                                title = labelText,
                                description = descriptionText ?: setting.value.toString(),
                                bugReportState = bugReportState,
                                onClick = { setting.onClick() },
                                onConfirm = onBugReportConfirm,
                                onCancel = onBugReportCancel
                            )
                        }
                        // The switch shows the value from the current settings list, and toggling
                        // only calls onClick, so the shown state changes once a new list arrives.
                        setting.value is SettingValue.BooleanValue -> {
                            SettingsOptionWithSlider(
                                title = labelText,
                                description = descriptionText ?: "",
                                checked = (setting.value as SettingValue.BooleanValue).value,
                                enabled = setting.isAdjustable,
                                expanded = setting.isExpanded,
                                onCheckedChange = { setting.onClick() }
                            )
                        }
                        else -> {
                            // Any other value type becomes a dropdown row whose change handler
                            // calls the item's onClick without using the chosen value.
                            SettingWithDropdown(
                                title = labelText,
                                description = descriptionText ?: setting.value.toString(), // Provide a fallback description
                                onValueChange = { setting.onClick() }
                            )
                        }
                    }
                }
                is SettingWithOptions -> {
                    // Correctly extract the string value from the sealed class
                    val selectedValue = (setting.value as? SettingValue.StringValue)?.value?.takeIf { it.isNotEmpty() } ?: ""
                    // A missing description resource becomes an empty string, which the fallback
                    // chain below treats as absent.
                    val descriptionText = setting.labelDescResource?.let { stringResource(it) } ?: ""
                    // Expanded prefers the description, collapsed prefers the selected value
                    val expandedValue = if (setting.isExpanded) {
                        // For example, with description "Pick one" and selected "Dark", expanded
                        // shows "Pick one" and collapsed shows "Dark"; with an empty selection,
                        // both show "Pick one".
                        descriptionText.ifEmpty { selectedValue }
                    } else {
                        selectedValue.ifEmpty { descriptionText }
                    }
                    // Each entry in options is cast to SettingOption when chosen and its onClick
                    // runs; the caret instead calls the setting's own onClick.
                    RadioButtonOptions(
                        title = stringResource(setting.labelResource),
                        description = expandedValue,
                        expanded = setting.isExpanded,
                        options = setting.options,
                        onOptionSelected = { index -> (setting.options[index] as SettingOption).onClick() },
                        onCaretClick = { setting.onClick() }
                    )
                }
                else -> {}
            }
        }
    }
}
