/*
 * Runs a biometric sign-in flow on the main dispatcher and publishes each outcome as an AuthStatus
 * on a single state flow. observeBiometricStatus reacts once to the prompt status, and
 * checkBiometricSetup reports the result of verify. signChallenge and submitChallenge both end in
 * signWithBiometric, which passes the challenge's alias, challenge text, key-creation flag and TTL
 * to the authenticator. submitChallenge first cancels any pending request through processChallenge
 * and signs only if that cancel returns Success. Every path overwrites _uiState, so whichever
 * coroutine writes last decides what the UI sees.
 */
package app.biometric

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.challenge.AccountEvent.SignedChallengeBiometric
import auth.challenge.AuthChallenge.ClientBiometricAuthChallenge
import biometric.BiometricAuthenticator
import biometricmodel.BiometricStatus
import biometricmodel.Result
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Biometric Authentication
 * Manages the biometric authentication state
 */
class BiometricAuthViewModel(
    private val biometricManager: BiometricAuthenticator,
    private val logger: Logger
) : ViewModel() {

    // UI State
    private val _uiState = MutableStateFlow<AuthStatus>(AuthStatus.Loading.INSTANCE)
    /**
     * Exposed read-only, and it stays at Loading until one of the launched coroutines replaces it.
     */
    val uiState: StateFlow<AuthStatus> = _uiState

    /**
     * Set once and never reset, so observeBiometricStatus launches at most one prompt per
     * ViewModel instance.
     */
    private var isObserving = false
    
    /**
     * Start observing biometric status
     */
    fun observeBiometricStatus() {
        if (isObserving) return
        isObserving = true
        // Use the ViewModelScope for coroutines
        viewModelScope.launch(Dispatchers.Main) {
            // Suspends until the authenticator reports a status, and the when below maps each of
            // the four handled statuses to a UI state.
            val status = biometricManager.showPrompt()
            logger.d { "Biometric status: $status" }
            // Ready goes to processChallenge with no challenge, so it only cancels the pending
            // request and moves to SigningChallenge or BiometricError without signing anything.
            when (status) {
                is BiometricStatus.Ready -> processChallenge()
                is BiometricStatus.NeedsSetup -> _uiState.value = AuthStatus.NeedsSetup.INSTANCE
                is BiometricStatus.Unavailable -> _uiState.value = AuthStatus.Unavailable.INSTANCE
                is BiometricStatus.Error -> {
                    logger.e { "Biometric error: ${status.message}" }
                    // The error text reaches only the log, because the UI receives the same
                    // Unavailable state as an unsupported device.
                    _uiState.value = AuthStatus.Unavailable.INSTANCE // Or handle error state
                }
            }
        }
    }

    /**
     * Check if biometric authentication is available and set it up if needed
     */
    fun checkBiometricSetup() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val isSetup = biometricManager.verify()
                // The setup flag comes straight from verify, and any exception is caught below and
                // published as SetupResult(false, e).
                _uiState.value = AuthStatus.SetupResult(isSetup, null)
            } catch (e: Exception) {
                logger.e { "Error checking/setting up biometric: ${e.message}" }
                _uiState.value = AuthStatus.SetupResult(false, e)
            }
        }
    }
    
    /**
     * Main entry point: Initiates biometric authentication for a challenge.
     * Checks setup, then triggers the biometric prompt.
     * Updates _uiState based on the outcome of each step.
     */
    fun signChallenge(challenge : ClientBiometricAuthChallenge) {
        logger.d { "signChallenge" }
        // Only the first eight characters are logged, so the full challenge stays out of the log.
        logger.d { "Setting current biometric challenge: ${challenge.biometricChallenge.take(8)}..." }
        
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val alias = challenge.clientCertAlias
                // Availability is checked before any prompt, and false leaves the UI at NeedsSetup
                // with no signing attempted.
                val isSetup =
                    biometricManager.isAvailable()
                logger.d { "Biometric setup status for $alias: $isSetup" }
                
                if (isSetup) {
                    logger.d { "calling doSignChallenge from signChallenge..." }
                    signWithBiometric(challenge)
                } else {
                    _uiState.value = AuthStatus.NeedsSetup.INSTANCE
                }
            } catch (e: Exception) {
                logger.e { "Error checking/setting up biometric: ${e.message}" }
                // This catch mainly sees exceptions from isAvailable, because signWithBiometric
                // catches its own signing exceptions and reports them as AuthenticationResult.
                _uiState.value = AuthStatus.SetupResult(false, e)
            }
        }
        
    }

    /**
     * Signs the challenge with the biometric key and publishes the outcome to [uiState].
     */
    private suspend fun signWithBiometric(challenge : ClientBiometricAuthChallenge) {
        
        logger.d { "Starting biometric authentication process" }
        
        try {
            logger.d { "Signing with biometrics for ${challenge.clientCertAlias}" }
            logger.d { "Challenge: ${challenge.biometricChallenge.take(10)}..., createNewKey: ${challenge.createKey}, ttl: ${challenge.keyTTL}" }
            
            try {
                val signature = biometricManager.authenticate(
                    challenge.clientCertAlias,
                    challenge.biometricChallenge,
                    challenge.createKey,
                    challenge.keyTTL
                )
                logger.d { "Successfully signed with biometrics: ${signature.length} bytes" }
                
                // Success and failure both publish AuthenticationResult, with exactly one of the
                // signature or the error set.
                setAuthSuccess(signature)
                
            } catch (e: Exception) {
                logger.e { "Error during biometric signing: ${e.message}" }
                setAuthError(e)
            }
        } catch (e: Exception) {
            logger.e { "Error initiating biometric authentication: ${e.message}" }
            setAuthError(e)
        }
    }

    /**
     * Takes a nullable error so a failed AuthenticationResult can be published without an
     * exception, and it logs the stack trace only when e is present.
     */
    private fun setAuthError(e: Throwable?) {
        logger.e { "Biometric authentication failed: ${e?.message}" }
        e?.let {
            logger.e { "Stack trace: ${it.stackTraceToString()}" }
        }
        _uiState.value = AuthStatus.AuthenticationResult(null, e)
    }

    private fun setAuthSuccess(signature: String) {
        logger.d { "Biometric authentication successful: ${signature.length} bytes" }
        // This is the only path that publishes a non-null SignedChallengeBiometric, always paired
        // with a null error.
        _uiState.value = AuthStatus.AuthenticationResult(SignedChallengeBiometric(signature), null)
    }

    /**
     * Cancels any pending biometric request and then signs the given challenge.
     */
    fun submitChallenge(challenge : ClientBiometricAuthChallenge) {
        viewModelScope.launch(Dispatchers.Main) {
            // usePin = true is what makes processChallenge go on to sign once the cancel succeeds.
            processChallenge(challenge, usePin = true)
        }
    }

    /**
     * Process the challenge.
     *
     * @param challenge the challenge to sign when [usePin] is set.
     * @param usePin true to sign [challenge] once the pending request has been cancelled.
     */
    private suspend fun processChallenge(challenge : ClientBiometricAuthChallenge? = null, usePin : Boolean = false) {
        // Cancelling first means signing starts only after the earlier request is cleared, and a
        // failed cancel ends the call with no signing.
        when (val cancelResult = biometricManager.cancel()) {
            is Result.Success -> {
                // SigningChallenge is published on every successful cancel, even when usePin is
                // false and no signing follows.
                _uiState.value = AuthStatus.SigningChallenge.INSTANCE
                if ( usePin ) {
                    if (challenge != null) {
                        signWithBiometric(challenge)
                    } else {
                        logger.e { "Challenge is null for using pin" }
                    }
                }
            }

            is Result.Error -> {
                val message =
                    "Error : ${cancelResult.errorMessage}, code(${cancelResult.errorCode})"
                _uiState.value =
                    AuthStatus.BiometricError(message)
            }
        }
    }
}
