/*
 * Draws the account-creation flow from a view model's UI state and sends every user action back to
 * it as an AccountCreateEvent. The entry composable sends a one-time init event, collects exit
 * side effects, and passes each new state to AccountCreateLayout. AccountCreateLayout picks
 * exactly one content per state inside a Scaffold. The loading and cancel-confirmation screens
 * share one spinner layout, while errors use their own layout. Success is never drawn; it is
 * returned to the view model as an event.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.biometric.AuthenticationResult
import app.biometric.ResolveChallengesDialog
import app.onboarding.resources.OnboardingDrawables
import app.onboarding.resources.OnboardingStrings
import app.ui.TeltedorButton
import app.ui.TeltedorSecondaryButton
import app.ui.semanticsId
import app.ui.input.BackButton
import app.ui.input.BottomAlignedLayout
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel

/**
 * Connects the view model to the layout. onDone is never called here directly; it is reached only
 * through ActionCollector when the view model emits an exit side effect.
 */
@Composable
fun AccountCreateScreen(
    onDone: (() -> Unit)? = null,
    viewModel: AccountCreateViewModel = koinViewModel(),
) {
    // Tells the view model whether the screen was opened without an exit callback
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this is sent once each time the screen enters composition, not on
        // every recomposition; the flag is true exactly when onDone is null.
        viewModel.onEvent(AccountCreateEvent.OnInit(onDone == null))
    }
    LaunchedEffect(viewModel.sideEffects) {
        // Keyed on the flow object, so collection restarts only if the view model exposes a
        // different flow, and it is cancelled when the screen leaves composition.
        viewModel.sideEffects.collect(ActionCollector(onDone))
    }
    // Each new uiState value recomposes the layout below; the `by` delegate reads the current
    // value.
    val state by viewModel.uiState.collectAsState()
    // The method reference sends every button, dialog and back-press callback through the single
    // onEvent entry point.
    AccountCreateLayout(state = state, onEvent = viewModel::onEvent)
}

/**
 * Shown in the Cancel state. Yes sends OnConfirmCancel and No sends OnDismissCancel, so the view
 * model decides where each choice leads.
 */
@Composable
private fun AccountCreationCancel(onEvent: (AccountCreateEvent) -> Unit) {
    AccountContentContent(
        title = stringResource(OnboardingStrings.CancelAccountSetup),
        description = stringResource(OnboardingStrings.CancelAccountSetupDesc),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The row's IntrinsicSize.Min height combined with fillMaxHeight makes both
                // buttons as tall as the taller one, and weight(1f) splits the width equally.
                TeltedorSecondaryButton(
                    text = stringResource(OnboardingStrings.Yes),
                    onClick = { onEvent(AccountCreateEvent.OnConfirmCancel) },
                    modifier = Modifier
                        .semanticsId("yes_button")
                        .weight(1f)
                        .fillMaxHeight(),
                )
                // Only the 8dp width matters here, because it sets the gap between the two
                // weighted buttons.
                Spacer(modifier = Modifier.size(8.dp))
                TeltedorButton(
                    modifier = Modifier
                        .semanticsId("no_button")
                        .weight(1f)
                        .fillMaxHeight(),
                    text = stringResource(OnboardingStrings.No),
                    onClick = { onEvent(AccountCreateEvent.OnDismissCancel) },
                )
            }
        },
        onEvent = onEvent,
    )
}

/**
 * Shown in the Loading state. Its cancel button sends OnCancel, whereas the error screen's cancel
 * button sends OnConfirmCancel.
 */
@Composable
private fun AccountCreationLoadingContent(onEvent: (AccountCreateEvent) -> Unit) {
    AccountContentContent(
        title = stringResource(OnboardingStrings.CreatingAccount),
        description = stringResource(OnboardingStrings.CreatingAccountDesc),
        content = {
            TeltedorSecondaryButton(
                text = stringResource(OnboardingStrings.Cancel),
                onClick = { onEvent(AccountCreateEvent.OnCancel) },
                modifier = Modifier
                    .semanticsId("cancel_button")
                    .padding(vertical = 12.dp),
            )
        },
        onEvent = onEvent,
    )
}

/**
 * The fixed error heading is always shown, with the caller's title as a smaller bold line beneath
 * it; the description is optional.
 */
@Composable
private fun ErrorScreen(title: String, description: String?, onEvent: (AccountCreateEvent) -> Unit) {
    BottomAlignedLayout {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(OnboardingDrawables.ErrorIcon),
                contentDescription = "Error",
                modifier = Modifier
                    .semanticsId("error_icon")
                    .size(96.dp),
            )
            Text(
                text = stringResource(OnboardingStrings.ErrorTitle),
                modifier = Modifier
                    .padding(top = 40.dp)
                    .semanticsId("error_title"),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
            )
            Text(
                text = title,
                modifier = Modifier
                    .semanticsId("error_message"),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // When description is null, both its spacer and its text are left out, so no empty gap
            // remains.
            if (description != null) {
                // padding(2.dp) on an empty Spacer makes it 4dp tall, because 2dp is added on each
                // side.
                Spacer(Modifier.padding(2.dp))
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .semanticsId("error_description"),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Sends OnConfirmCancel directly, unlike the loading screen's cancel, which sends
            // OnCancel.
            TeltedorSecondaryButton(
                text = stringResource(OnboardingStrings.Cancel),
                onClick = { onEvent(AccountCreateEvent.OnConfirmCancel) },
                modifier = Modifier
                    .semanticsId("cancel_button")
                    .padding(top = 64.dp),
            )
        }
        // Placed after the scrolling Column, so the back button stays outside the scrolled
        // content, unlike in AccountContentContent.
        BackButton(
            onClick = { onEvent(AccountCreateEvent.OnBack) },
            modifier = Modifier
                .navigationBarsPadding()
                .padding(top = 8.dp),
        )
    }
}

/**
 * Has the same name as the imported dialog. The call inside passes provider, resolutions and a
 * Boolean, which match only the imported function, so it does not call itself.
 */
@Composable
private fun ResolveChallengesDialog(
    state: AccountCreateUiState.ResolveChallenges,
    onEvent: (AccountCreateEvent) -> Unit,
) {
    ResolveChallengesDialog(
        state.provider,
        state.resolutions,
        false,
        onDismissDialog = { result ->
            onChallengeResult(onEvent, result)
        },
    )
}

/**
 * Both Ignored and Failed become OnCancel; only Resolved carries its resolutions back to the view
 * model.
 */
private fun onChallengeResult(
    onEvent: (AccountCreateEvent) -> Unit,
    result: AuthenticationResult,
) {
    when (result) {
        AuthenticationResult.Ignored -> {
            onEvent(AccountCreateEvent.OnCancel)
        }

        is AuthenticationResult.Resolved -> {
            onEvent(AccountCreateEvent.ResolveResolutions(result.resolutions))
        }

        AuthenticationResult.Failed -> {
            onEvent(AccountCreateEvent.OnCancel)
        }
    }
}

/**
 * Shared layout with a spinner, title, description, caller-supplied content and a back button, all
 * inside one vertically scrolling, centred column.
 */
@Composable
private fun AccountContentContent(
    title: String,
    description: String,
    content: @Composable ColumnScope.() -> Unit,
    onEvent: (AccountCreateEvent) -> Unit,
) {
    BottomAlignedLayout {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(84.dp)
                    .semanticsId("processing_icon"),
            )
            // Fixed 64dp gaps set the spinner, text block and actions apart; on small screens the
            // verticalScroll keeps everything reachable.
            Spacer(Modifier.size(64.dp))
            Text(
                text = title,
                modifier = Modifier.semanticsId("processing_title"),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.padding(2.dp))
            Text(
                text = description,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .semanticsId("processing_description"),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.size(64.dp))
            // Runs in ColumnScope, so callers can use column-only modifiers such as weight or
            // align.
            content()
            // Here the back button sits inside the scrolling column, so it scrolls together with
            // the content.
            BackButton(
                onClick = { onEvent(AccountCreateEvent.OnBack) },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(top = 8.dp),
            )
        }
    }
}

/**
 * Public and driven only by a state value and a callback, so it can be rendered without a view
 * model.
 */
@Composable
fun AccountCreateLayout(state: AccountCreateUiState, onEvent: (AccountCreateEvent) -> Unit) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        when (state) {
            is AccountCreateUiState.Loading -> {
                AccountCreationLoadingContent(onEvent)
            }
            is AccountCreateUiState.Cancel -> {
                AccountCreationCancel(onEvent)
            }
            is AccountCreateUiState.ResolveChallenges -> {
                ResolveChallengesDialog(state, onEvent)
            }
            is AccountCreateUiState.PendingSuccess -> {
                // PendingSuccess is the only branch that applies the Scaffold's innerPadding.
                PendingSuccessScreen(
                    onDoneClick = { onEvent(AccountCreateEvent.OnDone) },
                    modifier = Modifier.padding(innerPadding),
                )
            }
            is AccountCreateUiState.Success -> {
                // Success has no screen of its own; it is passed on as an event
                LaunchedEffect(state) {
                    // Keyed on the state value, so OnSuccess is sent once per distinct Success
                    // value; recompositions with an equal state do not send it again.
                    onEvent(AccountCreateEvent.OnSuccess)
                }
            }
            is AccountCreateUiState.Error -> {
                // title and description come straight from the Error state; a null description
                // hides that line.
                ErrorScreen(state.title, state.description, onEvent)
            }
        }
    }
}
