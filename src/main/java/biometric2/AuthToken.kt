package biometric2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biometric.BiometricAuthenticator
import biometricmodel.BiometricStatus
import biometricmodel.Result
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The biometric prompt's view model (BiometricPromptScreen gets it from Koin), written from its
 * screen: [checkBio] checks the sensor and prompts the user, [needsSetup] opens the enrolment.
 */
class AuthToken(
    private val biometricManager: BiometricAuthenticator,
    private val logger: Logger,
) : ViewModel() {
    private val _state = MutableStateFlow<BiometricState>(BiometricState.Loading.INSTANCE)
    val state: StateFlow<BiometricState> = _state

    /** The screen calls checkBio while it shows Loading: one prompt at a time. */
    private var checking = false

    fun checkBio() {
        if (checking) return
        checking = true
        viewModelScope.launch {
            val status = biometricManager.showPrompt()
            logger.d { "Biometric status: $status" }
            _state.value = when (status) {
                is BiometricStatus.Ready -> when (val result = biometricManager.cancel()) {
                    is Result.Success -> BiometricState.PromptResult(true, null)
                    is Result.Error -> BiometricState.PromptResult(false, result.errorMessage.toString())
                }
                is BiometricStatus.NeedsSetup -> setup()
                is BiometricStatus.Unavailable -> BiometricState.Unavailable.INSTANCE
                is BiometricStatus.Error -> BiometricState.BiometricError(status.message)
            }
            checking = false
        }
    }

    fun needsSetup() {
        viewModelScope.launch { _state.value = setup() }
    }

    private suspend fun setup(): BiometricState = try {
        BiometricState.SetupResult(biometricManager.verify(), null)
    } catch (e: Exception) {
        BiometricState.SetupResult(false, e)
    }
}
