package app.biometric

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.challenge.AuthChallenge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger

/**
 * The [ViewModel] for the full OIDC authentication flow on Android.
 *
 * This class acts as a state holder and event handler for the UI (e.g., an activity or composable).
 * It orchestrates the OIDC authentication flow and manages the lifecycle
 * of the underlying [OidcAuthenticator].
 *
 * ### The Android OIDC Flow
 * The UI is a passive observer and reacts to state changes pushed by this ViewModel.
 * 1.  **Intent Creation:** The user triggers a login. The ViewModel calls `createAuthIntent()`
 *     to generate the [Intent] that the UI launches.
 * 2.  **Authorization Response:** After authentication, the identity provider redirects back to the app.
 *     The UI receives this redirect and passes the result `Intent` back to the ViewModel via
 *     `processAuthorizationResponse()`.
 * 3.  **Response Processing:** The ViewModel processes the response in a background coroutine.
 * 4.  **Final State Emitted:** Based on the outcome, the ViewModel updates its [uiState] to
 *     either [OidcUiState.Success] or [OidcUiState.Error], which is observed by the UI
 *     to display the final result.
 *
 * @property resolver The underlying [OidcAuthenticator] that performs the actual protocol work.
 * @property backgroundDispatcher The [CoroutineDispatcher] for processing the authorization response.
 */
class OidcLoginViewModel(
    private val resolver: OidcAuthenticator,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val log: Logger,
) : ViewModel() {

    /**
     * A mutable [kotlinx.coroutines.flow.StateFlow] that holds the internal UI state.
     * This is private to the class to ensure it can only be modified from within this ViewModel.
     */
    private val _uiState = MutableStateFlow<OidcUiState>(OidcUiState.Idle)

    /**
     * An immutable [kotlinx.coroutines.flow.StateFlow] that the UI observes.
     *
     * By exposing this as a read-only [kotlinx.coroutines.flow.StateFlow], we enforce a
     * unidirectional data flow. The UI can react to state changes but cannot modify them directly.
     */
    val uiState: StateFlow<OidcUiState> = _uiState

    /**
     * Ensures the [resolver] resources are cleaned up when the ViewModel is destroyed.
     */
    override fun onCleared() {
        // Releases the resolver's resources when the ViewModel is cleared, before the base class
        // does its own cleanup.
        resolver.dispose()
        super.onCleared()
    }

    /**
     * Creates the [Intent] needed to launch the OIDC login page in the user's browser.
     * This is an entry point for the UI to start the flow.
     *
     * @return An [Intent] to launch the authentication flow.
     */
    fun createAuthIntent(challenge: AuthChallenge.OidcAuthChallenge): Intent? {
        return resolver.createAuthIntent(challenge)
    }

    /**
     * Processes the result from the OIDC provider's redirect. This is the main entry point for the flow.
     *
     * @param intent The [Intent] containing the authorization response, passed to this ViewModel
     * by the UI after the system returns the user to the app.
     */
    fun processAuthorizationResponse(intent: Intent?) {
        log.log(LogLevel.Debug) { "processAuthorizationResponse called. has intent: ${intent != null}" }
        // A null intent ends the flow with Error right away, on the calling thread, without
        // launching a coroutine.
        if (intent == null) {
            _uiState.value = OidcUiState.Error("Authorization response intent is null.")
            return
        }

        try {
            // handleRedirect runs on backgroundDispatcher, which is Dispatchers.Default unless one
            // is injected. The job belongs to viewModelScope, so it is cancelled when the
            // ViewModel is cleared.
            viewModelScope.launch(backgroundDispatcher) {
                val result = resolver.handleRedirect(intent)
                // A result that is neither Success nor Failure leaves uiState as it was.
                if(result is AuthResult.Success){
                    log.log(LogLevel.Info) { "OIDC authentication succeeded." }
                    // StateFlow keeps only the latest value, so a slow observer may skip states.
                    // An update equal to the current state is not delivered again.
                    _uiState.emit(
                        OidcUiState.Success(result.token)
                    )
                } else if(result is AuthResult.Failure) {
                    log.log(LogLevel.Error) { "OIDC authentication failed: ${result.message}" }
                    _uiState.emit(
                        OidcUiState.Error(result.message)
                    )
                }
            }
        } catch (e: Exception) {
            log.log(LogLevel.Error, e) { "Exception during OIDC authentication processing." }
            _uiState.value = OidcUiState.Error("Exception: ${e.message}")
        }
    }
}
