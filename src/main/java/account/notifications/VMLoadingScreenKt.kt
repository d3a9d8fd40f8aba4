/*
 * Shows the loading screen for one account, identified by uuid, by sending AuthState events to a
 * ConnectionViewModel and drawing whatever it reports back. It sends Init when it enters
 * composition and OnResume when the app returns to the foreground, and small private helpers turn
 * each UI callback into a further event. It watches two flows: stepFlow brings challenges to
 * resolve in a dialog, and sessionFlow chooses among a spinner, the account card, a reconnecting
 * view over a blurred screenshot, the biometric prompt and a failure message. The account card
 * takes part in a shared element transition keyed by the uuid.
 */
package account.notifications

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.ui.AccountCard
import app.account.ui.LoadingIndicator
import app.account.ui.PosterView
import app.biometric.PrefetchState
import app.biometric.ResolveChallengesDialog
import app.home.resources.StringScope
import app.home.resources.connectionInterruptedReconnectingMessage
import app.settings.action.AuthState
import app.ui.AppLifecycleState
import app.ui.AppStateImpl
import app.ui.OnForegroundReturn
import biometric2.BiometricPromptScreen
import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import state.AccountState as LoadingUIState

/**
 * Needs the caller's SharedTransitionScope and AnimatedVisibilityScope so the card can animate.
 * The view model and a logger tagged "VMLoadingScreen" come from Koin unless the caller passes
 * them.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun VMLoadingScreen(
    uuid: String,
    usePosterView: Boolean,
    notificationInfoJson: String?,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    connectionViewModel: ConnectionViewModel = koinViewModel(),
    logger: Logger = koinInject(parameters = { parametersOf("VMLoadingScreen") })
) {
    // The app lifecycle is collected here so the reconnect effect below can check whether the app
    // is in the foreground when it fires.
    val lifecycleState by AppStateImpl.getInstance().state.collectAsState()
    // An initial value of null is given, so no dialog is shown until stepFlow first emits.
    val contentState by connectionViewModel.stepFlow.collectAsState(initial = null)
    // sessionFlow supplies its own current value, which may be null. A null value shows the
    // spinner further down.
    val state by connectionViewModel.sessionFlow.collectAsState()
    // While a step is present, the challenge dialog is composed next to the main content rather
    // than in its place.
    when (val c = contentState) {
        // No pending step, so nothing extra is drawn.
        null -> {

        }

        else -> {
            // canCloseManually is true, so the user may dismiss the dialog. Its result is turned
            // into LaunchAccount or AuthenticationFailed by dispatchContentAction.
            ResolveChallengesDialog(
                authArgs = c.authArgs,
                challenges = c.challenge,
                canCloseManually = true,
                reporter = connectionViewModel.stepReporter,
                onResultAction = { result ->
                    dispatchContentAction(connectionViewModel, c, result)
                }
            )
        }
    }
    // Logs the return and sends OnResume for the same uuid that Init uses.
    OnForegroundReturn {
        logForegroundReturn(logger, connectionViewModel, uuid)
    }

    // Keyed on Unit, so Init is sent once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        connectionViewModel.dispatchEvents(AuthState.Init(uuid, usePosterView, notificationInfoJson))
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            when (val s = state) {
                is LoadingUIState.AuditSuccess -> {
                    val accountModel = s.accountCardModel
                    // A pending account is drawn as a PosterView and any other account as an
                    // AccountCard. The menu action of one and the retry action of the other both
                    // restart the view model.
                    if (accountModel.isPendingAccount()) {
                        PosterView(
                            model = accountModel,
                            isLastItem = true,
                            isFirstItem = false,
                            forceUnscramble = true,
                            openMenuAction = { connectionViewModel.start() },
                            snackbarAction = {},
                            auditSteps = s.auditSteps,
                            dialogDisplayState = s.showAuditLog,
                            modifier = with(sharedTransitionScope) {
                                // The key depends only on the uuid, so both card forms share it.
                                // The transition pairs the card with any element registered under
                                // the same key in this scope.
                                Modifier.sharedElement(
                                    rememberSharedContentState(key = "card_$uuid"),
                                    animatedVisibilityScope = animatedVisibilityScope
                                )
                            }.fillMaxWidth()
                        )
                    } else {
                        AccountCard(
                            model = accountModel,
                            testingMode = false,
                            forceUnscramble = true,
                            openAction = {},
                            retryAction = { connectionViewModel.start() },
                            isLastItem = true,
                            auditSteps = s.auditSteps,
                            dialogDisplayState = s.showAuditLog,
                            modifier = with(sharedTransitionScope) {
                                Modifier.sharedElement(
                                    rememberSharedContentState(key = "card_$uuid"),
                                    animatedVisibilityScope = animatedVisibilityScope
                                )
                            }.fillMaxWidth()
                        )
                    }

                }

                // No session state yet, so a centred spinner fills the screen.
                null -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is LoadingUIState.AttemptReconnection -> {
                    val imageBytes = s.screenshotData
                    // Decoding is cached for each imageBytes instance, so recompositions do not
                    // decode again. Null bytes give no background image.
                    val backgroundImage = remember(imageBytes) {
                        if (imageBytes != null) {
                            decodeImageBitmap(imageBytes, s.width, s.height)
                        } else {
                            null
                        }
                    }
                    // Keyed on s, so each new AttemptReconnection value starts the effect again
                    // and cancels any wait still running. For example, if the state leaves
                    // AttemptReconnection after 300 ms, the coroutine is cancelled and Reconnect
                    // is never sent.
                    LaunchedEffect(s) {
                        delay(500L)
                        // Reconnect only while the app is in the foreground
                        if (lifecycleState == AppLifecycleState.FOREGROUND) {
                            // lifecycleState is read through its delegate here, so the check uses
                            // the lifecycle as it is after the 500 ms wait, not as it was when the
                            // effect started.
                            connectionViewModel.dispatchEvents(AuthState.Reconnect(uuid))
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        if (backgroundImage != null) {
                            // The screenshot is cropped to fill the screen and blurred behind the
                            // reconnecting indicator.
                            Image(
                                bitmap = backgroundImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .blur(3.dp, BlurredEdgeTreatment.Unbounded),
                                contentScale = ContentScale.Crop
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // isThrottling is always false on this screen. The reconnect button
                            // restarts the view model at once, without the delayed Reconnect
                            // event.
                            LoadingIndicator(
                                accountName = s.accountName,
                                message = stringResource(StringScope.connectionInterruptedReconnectingMessage),
                                isThrottling = false,
                                reconnectAction = { connectionViewModel.start() },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }

                is LoadingUIState.NeedBiometric -> {
                    // The prompt's success flag and message are passed back to the view model
                    // unchanged.
                    BiometricPromptScreen { success, message ->
                        onPostBiometricPrompt(connectionViewModel, success, message)
                    }
                }

                is LoadingUIState.BiometricFailure -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The weighted spacer takes up all the free height, so the failure
                            // text sits at the bottom of the column.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "Biometric failure!",
                                color = MaterialTheme.colorScheme.onBackground,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps the biometric result into a PostBiometricPrompt event. s is the success flag and m is the
 * message.
 */
private fun onPostBiometricPrompt(connectionViewModel: ConnectionViewModel, s: Boolean, m: String) {
    connectionViewModel.dispatchEvents(AuthState.PostBiometricPrompt(s, m))
}

/**
 * Called on each return to the foreground. It logs at info level, then sends OnResume.
 */
private fun logForegroundReturn(logger: Logger, connectionViewModel: ConnectionViewModel, uuid: String) {
    logger.i { "VMLoadingScreen returned to foreground" }
    connectionViewModel.dispatchEvents(AuthState.OnResume(uuid))
}

/**
 * Turns the challenge dialog's result into the next auth event. The uuid comes from the step's
 * authArgs, not from the screen's own uuid parameter.
 */
private fun dispatchContentAction(connectionViewModel: ConnectionViewModel, contentState: ResolveChallenges, action: PrefetchState) {
    if (action == PrefetchState.Idle) {
        // Only Idle counts as success. Every other PrefetchState is reported as
        // AuthenticationFailed. A missing uuid is sent as an empty string.
        connectionViewModel.dispatchEvents(AuthState.LaunchAccount(contentState.authArgs.uuid ?: ""))
    } else {
        connectionViewModel.dispatchEvents(AuthState.AuthenticationFailed.instance)
    }
}
