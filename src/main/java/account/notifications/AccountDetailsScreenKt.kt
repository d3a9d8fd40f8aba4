/*
 * Renders an account details settings screen in Compose, driven by AccountSettingsViewModel.
 * AccountDetailsScreen collects two view model flows, sends Init with the uuid once, and shows
 * ResolveChallengesDialog while challenges are pending, turning its result into an auth success or
 * failure event. AccountSettingsView picks progress, error text or the settings list from the
 * collected state, and AccountSettingsList sends each AppSetting by subtype to a private item
 * composable. Item interactions call the lambdas stored on each setting rather than going through
 * onEvent.
 */
package account.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.model.AccountDetailsSettingsModelState
import app.biometric.PrefetchState
import app.biometric.ResolveChallengesDialog
import app.settings.ui.AppSetting
import app.settings.ui.Setting
import app.settings.ui.SettingHeader
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithOptions
import app.settings.ui.SettingWithTextContent
import app.ui.components.SettingWithDropdown
import app.ui.components.SettingWithSwitch
import app.ui.components.SettingWithTextInput
import app.ui.components.SettingsHeader
import app.ui.components.SettingsOptionWithBugReport
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * One shape is used for both clip and background so the drawn background and clipped content share
 * the same rounded corners.
 */
private val cardShape = RoundedCornerShape(16.dp)

@Composable
fun AccountDetailsScreen(
    uuid: String,
    viewModel: AccountSettingsViewModel = koinInject(),
    modifier: Modifier = Modifier
) {
    // Reading value from collectAsState makes the screen recompose with each new emission of
    // pendingDetailsState.
    val pendingState: AccountState = viewModel.pendingDetailsState.collectAsState().value
    // A non-null value means there are auth challenges waiting to be resolved
    val resolveChallenges: ResolveChallenges? = viewModel.uiState.collectAsState(null).value
    if (resolveChallenges != null) {
        // The dialog stays in the composition for as long as uiState holds a non-null value; any
        // result other than PrefetchState.Loaded is reported as a failure.
        ResolveChallengesDialog(
            args = resolveChallenges.authArgs,
            challenge = resolveChallenges.challenge,
            onDialogResult = { result ->
                if (result == PrefetchState.Loaded) {
                    viewModel.onEvent(SettingsEvent.OnNotificationsAuthSuccess)
                } else {
                    viewModel.onEvent(SettingsEvent.OnNotificationsAuthFailed)
                }
            }
        )
    }
    // With Unit as the key, Init runs once when the screen enters composition, not on
    // recomposition, so a later change of uuid alone does not send Init again.
    LaunchedEffect(Unit) {
        viewModel.onEvent(SettingsEvent.Init(uuid))
    }
    AccountSettingsView(pendingState, viewModel::onEvent, modifier)
}

@Composable
fun AccountSettingsList(state: AccountDetailsSettingsModelState) {
    // The index is used only by headers, and setting types not matched below fall into the else
    // branch and render nothing.
    state.settings.forEachIndexed { index, setting: AppSetting ->
        when (setting) {
            is SettingHeader -> {
                SettingsHeaderItem(setting, index)
            }

            is Setting -> {
                SettingItem(setting)
            }

            is SettingWithTextContent -> {
                SettingWithTextContentItem(setting)
            }

            is SettingWithOptions -> {
                SettingWithDropDown(setting)
            }

            else -> {}
        }

    }
}


@Composable
fun AccountSettingsView(
    state: AccountState,
    onEvent: (SettingsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.clip(cardShape).background(MaterialTheme.colorScheme.background, cardShape).fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        when (state) {
            is AccountState.ErrorAccount -> {
                Text("Error : ${state.errorMessage}")
            }

            // This branch compares by equality with the singleton instance instead of a type
            // check.
            AccountState.LoadingAccount.instance -> {
                CircularProgressIndicator(Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
            }

            is AccountState.SuccessAccount -> {
                AccountSettingsList(state.accountDetailsSettingsModel)
            }

        }
    }


}

@Composable
private fun SettingItem(setting: Setting) {
    // An invisible setting emits nothing at all, leaving no gap in the list.
    if (setting.visible) {
        val titleText = stringResource(setting.labelResource)
        // A setting without a description resource gets an empty description rather than null.
        val descriptionText = setting.labelDescResource?.let { stringResource(it) } ?: ""
        // Only a BooleanValue gets a switch, and its click calls the setting's onClick to toggle
        // the expanded state; every other value type is shown as a plain clickable option.
        when (setting.value) {
            is SettingValue.BooleanValue -> {
                SettingWithSwitch(
                    titleText = titleText,
                    descriptionText = descriptionText,
                    checked = (setting.value as SettingValue.BooleanValue).value,
                    modifiable = setting.modifiable,
                    expanded = setting.expanded,
                    toggleAppExpandedSetting = {
                        setting.onClick()
                    }
                )
            }
            else -> {
                SettingsOptionWithBugReport(
                    titleText = titleText,
                    descriptionText = descriptionText,
                    onClick = { setting.onClick() }
                )
            }
        }
    }
}

@Composable
private fun SettingWithDropDown(setting: SettingWithOptions) {
    // onItemClick receives an index into setting.options, and the option at that position runs its
    // own onClick.
    SettingWithDropdown(
        titleText = stringResource(setting.labelResource),
        descriptionText = setting.labelDescResource?.let { stringResource(it) } ?: "",
        modifiable = setting.modifiable,
        onClick = {
            setting.onClick()
        },
        items = setting.options,
        onItemClick = {
            setting.options[it].onClick()
        }
    )
}

@Composable
private fun SettingWithTextContentItem(setting: SettingWithTextContent) {
    val titleText = stringResource(setting.labelResource)
    val descriptionText = setting.labelDescResource?.let { stringResource(it) } ?: ""
    // The initial text comes from a string resource, so it is resolved once per composition, not
    // read from user input.
    val initialText = stringResource(setting.initialTextValue)
    SettingsOptionWithBugReport(
        titleText = titleText,
        descriptionText = descriptionText,
        onClick = {
            setting.onClick.invoke()
        },
        content = {
            AnimatedVisibility(visible = setting.contentVisible) {
                // The input field is composed only while contentVisible is true and animates in
                // and out; saved text goes straight to the setting's onTextSaved.
                SettingWithTextInput(
                    initialValue = initialText,
                    testTags = setting.value,
                    onTextSaved = { updatedValue ->
                        setting.onTextSaved.invoke(updatedValue)
                    }
                )
            }
        }
    )
}

@Composable
private fun SettingsHeaderItem(header: SettingHeader, index: Int
) {
    // The index is the position in the whole settings list, so only a header that is the very
    // first item is drawn without spacing above it, e.g. index 0 gives false and index 3 gives
    // true.
    SettingsHeader(
        titleText = stringResource(header.title),
        color = MaterialTheme.colorScheme.primary,
        textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
        cardColor = MaterialTheme.colorScheme.surface,
        paddingBetween = index != 0,
    )
}
