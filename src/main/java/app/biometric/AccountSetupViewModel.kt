/*
 * Runs a multi-step sign-in through the AuthFlow delegate and publishes each stage as an
 * AuthMethod on a StateFlow that the UI observes. onInput launches a coroutine per event: Init
 * goes to handleInitialStep and ChallengeResolved goes to handleEvent. When the delegate returns
 * no pending challenge, processStep calls resolveAuthenticate and maps the response to a state,
 * re-entering handleInitialStep whenever new challenges come back. A pending challenge goes to
 * publishResult, which turns it into a UI state. handleInitialStep sets isInitialStep and email,
 * and later steps read both, so it must run first.
 */
package app.biometric

import account.update.AccountUpdateChannels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.challenge.AccountEvent
import auth.challenge.AuthChallenge
import auth.delegate.AuthFlow
import auth.model.AuthRequest
import auth.model.AuthFailure
import auth.model.BaseAuthResponse
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.SuccessWithTokens
import auth.model.UpgradeRequired
import connection.setup.StepListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountSetupViewModel(
    private val accountUpdateNotifier: AccountUpdateChannels,
    private val authenticationStrategyDelegate: AuthFlow,
) : ViewModel() {

    /**
     * Handed to resolveAuthenticate on every processStep call and may be null.
     */
    var accountInfo : StepListener? = null
    /**
     * Assigned only in handleInitialStep; a BasicAuth result read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String

    /**
     * Decides how handleEvent treats a missing result: true reruns processStep with merged
     * challenges, false shows the challenges to the user.
     */
    private var isInitialStep = true
    private val stateFlow: MutableStateFlow<AuthMethod> = MutableStateFlow(AuthMethod.Loading.INSTANCE)

    val uiState: StateFlow<AuthMethod> = stateFlow.asStateFlow()

    fun onInput(input: AuthEvent) {
        // Every input gets its own coroutine, so two quick inputs may interleave at suspension
        // points.
        viewModelScope.launch {
            when (input) {
                is AuthEvent.Init -> handleInitialStep(
                    resolveWithinDialog = input.isResolveWithinDialog,
                    authArgs = input.authArgs,
                    challenges = input.challenges,
                )
                is AuthEvent.ChallengeResolved -> handleEvent(input.authResolution)
            }
        }
    }

    private suspend fun handleEvent(event: AccountEvent) {

        authenticationStrategyDelegate.resolve(event)

        // A null result means the delegate has no challenge left for the UI.
        val (request, result) = authenticationStrategyDelegate.currentAuth()

        if (result == null) {
            if (isInitialStep) {
                processStep(
                    request.mergeChallenges(
                        challenges = request.challenges + authenticationStrategyDelegate.challenges()
                    )
                )
            } else {
                stateFlow.update {
                    // Only entries that are also AccountEvent instances are passed on for the user
                    // to resolve.
                    AuthMethod.ResolveResolutions(
                        (request.challenges + authenticationStrategyDelegate.challenges()).filterIsInstance<AccountEvent>()
                    )
                }
            }
        } else {
            publishResult(
                challenge = result
            )
        }
    }


    private suspend fun processStep(authRequest: AuthRequest) {

        // Loading is emitted before the suspending call so the UI shows progress during the
        // request.
        stateFlow.update { AuthMethod.Loading.INSTANCE }

        // A ResolveAuthChallenges response re-enters handleInitialStep with the same request, so
        // this loop repeats until a terminal response or a UI challenge appears.
        when(val response = authenticationStrategyDelegate.resolveAuthenticate(
            authRequest,
            accountInfo
        )) {

            is BaseAuthResponse, is SuccessWithTokens -> {
                stateFlow.update { AuthMethod.OnSuccess.INSTANCE }
            }

            is ResolveAuthError ->
                stateFlow.update { AuthMethod.Cancel.INSTANCE }

            is UpgradeRequired -> {
                // The download URL is sent before Cancel so the update prompt is not lost when the
                // flow closes.
                accountUpdateNotifier.sendDownloadUrl(response.downloadURL)
                stateFlow.update { AuthMethod.Cancel.INSTANCE }
            }

            is AuthFailure -> {
                TODO()
            }

            is ResolveAuthChallenges ->
                handleInitialStep(
                    resolveWithinDialog = isInitialStep,
                    authArgs = authRequest,
                    challenges = response.challenges
                )

        }
    }

    private suspend fun handleInitialStep(
        resolveWithinDialog: Boolean,
        authArgs: AuthRequest,
        challenges: List<AuthChallenge>,
    ) {
        // Both fields are set before authenticate suspends, so handleEvent and publishResult see
        // this step's values.
        this.isInitialStep = resolveWithinDialog
        email = authArgs.emailAddress
        val result = authenticationStrategyDelegate.authenticate(
            authArgs,
            challenges,
        )

        if (result == null) {
            processStep(authRequest = authArgs)
        } else {
            publishResult(challenge = result)
        }
    }

    private fun publishResult(challenge: AuthChallenge) {
        // For example, a ClientBiometricAuthChallenge becomes Biometric with its alias, challenge,
        // createKey flag and key TTL.
        val outcome = when (challenge) {
            is AuthChallenge.BasicAuthChallenge -> AuthMethod.BasicAuth(email)
            is AuthChallenge.RsaAuthChallenge -> AuthMethod.RSA(challenge.authType)
            is AuthChallenge.OidcAuthChallenge -> AuthMethod.OIDC(challenge)
            is AuthChallenge.ClientBiometricAuthChallenge -> AuthMethod.Biometric(
                challenge.clientCertAlias,
                challenge.biometricChallenge,
                challenge.createKey,
                challenge.keyTTL,
            )

            is AuthChallenge.CsrAuthChallenge ->
                TODO()
            else -> TODO()
        }
        stateFlow.update { outcome }
    }
}
