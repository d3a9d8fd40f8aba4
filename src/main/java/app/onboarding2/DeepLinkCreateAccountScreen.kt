/*
 * Shows the screen reached through an account-creation deep link: when it first enters composition
 * it asks the view model to verify the link, then draws whichever of three states the view model
 * reports. The public composable turns the view model's state and theme flows into values and its
 * actions into callbacks, which it passes to a stateless content composable. That content shows an
 * empty box, an invalid-link message with a cancel button, or an account name sheet whose entered
 * value becomes a CreateAccount action.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.resources.OnboardingStrings
import app.onboarding.resources.cancel
import app.onboarding.resources.invalidDeepLink
import app.startup.AppTheme
import app.theming.topBarStyle
import app.topbar.AppTopBar
import app.ui.TeltedorSecondaryButton
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DeepLinkCreateAccountScreen(
    viewModel: DeepLinkViewModel = koinViewModel(),
) {
    // The key is Unit, so verification is sent once when the screen enters composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendAction(DeepLinkViewModel.Action.VerifyDeepLink)
    }

    // Both flows are collected only while the lifecycle is at least STARTED, so values emitted in
    // the background are seen on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val theme by viewModel.themeState.collectAsStateWithLifecycle()

    // Each remember(viewModel) keeps one lambda across recompositions and builds a new one only if
    // the view model instance changes.
    DeepLinkCreateAccountContent(
        state = state,
        theme = theme,
        onSignUpClick = remember(viewModel) { { viewModel.sendAction(DeepLinkViewModel.Action.GoBack) } },
        onLoginClick = remember(viewModel) { { viewModel.sendAction(DeepLinkViewModel.Action.Cancel) } },
        onCodeEntered = remember(viewModel) { { code -> viewModel.sendAction(DeepLinkViewModel.Action.CreateAccount(code)) } },
    )
}

@Composable
private fun DeepLinkCreateAccountContent(
    state: DeepLinkViewModel.State,
    theme: AppTheme,
    onSignUpClick: () -> Unit,
    onLoginClick: () -> Unit,
    onCodeEntered: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            AppTopBar(
                topBarStyle(theme),
                true,
                onSignUpClick,
            )
        },
        content = {
            when (state) {
                // Shown until verification moves the state on.
                DeepLinkViewModel.State.Initial -> {
                    // no op
                    Box(modifier = Modifier, contentAlignment = Alignment.Center) {}
                }

                DeepLinkViewModel.State.InvalidDeepLink -> {
                    InvalidDeepLinkContent(onLoginClick)
                }

                DeepLinkViewModel.State.ValidDeepLink -> {
                    // The name entered in the sheet goes on as the code of a CreateAccount action.
                    AccountNameBottomSheet(
                        onAccountNameEntered = { code -> onCodeEntered(code) }
                    )
                }
            }
        }
    )
}

@Composable
private fun InvalidDeepLinkContent(
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(OnboardingStrings.invalidDeepLink),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // This button sends Cancel, while the top bar's callback sends GoBack.
        TeltedorSecondaryButton(stringResource(OnboardingStrings.cancel), onLoginClick)
    }
}
