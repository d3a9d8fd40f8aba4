/*
 * Runs a multi-step account setup flow. The screen sends user events to handleEvent. Field edits
 * go into one input state flow, and a separate step flow moves between host and user entry, OTP
 * entry, certificate selection, the certificate check and account naming. When certificateEnabled
 * is true, the host/user step leads to certificate selection instead of OTP entry, and going back
 * from naming returns to selection. Certificate choice goes through the key chain selector, whose
 * selected alias flow is read both for the delayed access check and for the alias passed on. The
 * naming step validates the name off the main dispatcher and only then navigates to account
 * creation.
 */
package app.onboarding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keychain2.KeyChainSelector
import app.keychain2.KeyType
import app.keychain2.Selection as Selectable
import app.qrscan.AdvancedInputState
import app.ui.input.ErrorStatus
import app.ui.input.FieldInput
import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.navigation.AppScreen
import ui.navigation.Navigator

/**
 * The step and the field values are kept in two independent flows, so moving between steps never
 * clears what the user already typed.
 */
class AccountSetupViewModel(
    private val certificateEnabled: Boolean,
    private val log: Logger,
    private val navigator: Navigator,
    private val certificateSelector: KeyChainSelector,
    private val appDispatchers: AppDispatchers,
    private val validateAccountName: AccountNameSource,
) : ViewModel(
) {

    sealed class SetupStep {
        data object HostUserInputStep : SetupStep()
        data object OtpInputStep : SetupStep()
        data object NameAccountInputStep : SetupStep()
        data object SelectCertStep : SetupStep()
        /**
         * A successful check replaces this step with NameAccountInputStep instead of setting
         * accessible, and a failed check replaces it with loading = false and accessible = false.
         */
        data class CheckCertStep(
            val loading: Boolean = true,
            val accessible: Boolean = false
        ) : SetupStep() {
            // The input screen (AdvancedScreenKt) reads the check's state by these names.
            fun isLoading() = loading
            fun isFinished() = accessible
        }
    }

    sealed class SetupEvent {
        data object OnBack : SetupEvent()
        data class OnEmailFieldUpdate(val input: FieldInput) : SetupEvent()
        data class OnNameFieldUpdate(val input: FieldInput) : SetupEvent()
        data class OnOptFieldUpdate(val input: FieldInput) : SetupEvent()
        data class OnHostNameFieldUpdate(val input: FieldInput) : SetupEvent()
        data object OnAccountNameInputSubmit: SetupEvent()
        data object OnOtpInputSubmit: SetupEvent()
        data object OnSelectClicked: SetupEvent()
        data object OnNameAccountInputSubmit: SetupEvent()
        data object OnCertificateSelected: SetupEvent()
        data object OnCertificateNotAccessible: SetupEvent()
    }

    private val stepState: MutableStateFlow<SetupStep> =
        MutableStateFlow(SetupStep.HostUserInputStep)

    val stepFlow: StateFlow<SetupStep> = stepState.asStateFlow()

    private val inputState: MutableStateFlow<AdvancedInputState> =
        MutableStateFlow(AdvancedInputState())

    val inputFlow: StateFlow<AdvancedInputState> = inputState.asStateFlow()

    val certificateFlow : StateFlow<Selectable> = certificateSelector.selectedAlias

    /**
     * Back from the first step leaves the screen through the navigator, and every other step maps
     * to an earlier one. CheckCertStep is matched with is because it carries values and so has no
     * single instance.
     */
    private fun goBack() {
        when(stepState.value) {
            SetupStep.HostUserInputStep -> navigator.navigateBack()
            SetupStep.OtpInputStep -> stepState.update { SetupStep.HostUserInputStep }
            SetupStep.NameAccountInputStep -> stepState.update {
                if (certificateEnabled) SetupStep.SelectCertStep
                else SetupStep.OtpInputStep
            }

            SetupStep.SelectCertStep -> stepState.update { SetupStep.HostUserInputStep }
            is SetupStep.CheckCertStep -> stepState.update { SetupStep.SelectCertStep }
        }
    }


    private fun showSelectCertStep() {
        stepState.update { SetupStep.SelectCertStep }
    }

    /**
     * The step is set to loading before the check is launched, because the check only acts while
     * the step is still a CheckCertStep.
     */
    private fun showCheckCertStep() {
        stepState.update { SetupStep.CheckCertStep(loading = true) }
        checkSelectedCertificate()
    }

    /**
     * Reads one snapshot of the inputs. Each invalid field is marked as interacted so its error
     * becomes visible, and the step advances only when both fields pass. For example, a valid host
     * with a bad email sets only emailField.hasInteracted and leaves the step unchanged.
     */
    private fun validateFields() {
        val inputs = inputState.value
        if(inputs.validateEmail().isError) {
            inputState.update {
                it.copy(
                    emailField = it.emailField.copy(hasInteracted = true)
                )
            }
        }
        if(inputs.validateHost().isError) {
            inputState.update {
                it.copy(
                    hostField = it.hostField.copy(hasInteracted = true)
                )
            }
        }

        // Re-validating the earlier snapshot gives the same result as the updated state, because
        // the updates above only change hasInteracted.
        if(!inputs.validateHost().isError &&
            !inputs.validateEmail().isError) {
            stepState.update {
                if(certificateEnabled) {
                    SetupStep.SelectCertStep
                } else {
                    SetupStep.OtpInputStep
                }
            }
        }
    }

    /**
     * Runs on the default dispatcher because resolveAccountName suspends. The name's error status
     * is stored whatever the result, so the screen shows the outcome. The name is checked as typed
     * but passed on trimmed.
     */
    private fun checkAccountNameAvailable() {
        viewModelScope.launch(appDispatchers.default) {
            val inputs = inputState.value
            val result = validateAccountName.resolveAccountName(
                inputs.nameField.value
            )
            inputState.update {
                it.copy(
                    nameField = it.nameField.copy(hasInteracted = true),
                    nameErrorStatus = result
                )
            }
            if(result.isError) {
                return@launch
            }
            val currentCertificate = certificateFlow.value
            log.d { "Selected alias is $currentCertificate" }
            // existingAlias is null unless the selector holds a Selected alias, so without a
            // chosen certificate the account is created with no alias.
            navigator.navigate(
                screen = AppScreen.AccountCreateScreen(
                    accountName = inputs.nameField.value.trim(),
                    emailAddress = inputs.emailField.value,
                    hostName = inputs.hostField.value,
                    port = DEFAULT_PORT,
                    otp = inputs.otpField.value,
                    existingAlias = (currentCertificate as? Selectable.Selected)?.value as String?
                )
            )
        }
    }

    private fun submitOptInput() {
        // An invalid OTP only marks the field as interacted, which shows the error, and the user
        // stays on the OTP step.
        if(inputState.value.validateOtp().isError) {
            inputState.update {
                it.copy(
                    otpField = it.otpField.copy(hasInteracted = true)
                )
            }
        } else {
            stepState.update {
                SetupStep.NameAccountInputStep
            }
        }
    }

    /**
     * Limits the choice to RSA and EC keys. The code reads the chosen alias later from
     * certificateFlow, not from this call.
     */
    private fun loadCertificates() {
        certificateSelector.choosePrivateKeyAlias(
            null,
            null,
            arrayOf(KeyType.RSA, KeyType.EC)
        )
    }

    // Waits briefly before checking whether the selected key can be accessed.
    private fun checkSelectedCertificate() {
        viewModelScope.launch(appDispatchers.default) {
            delay(1000)
            val currentAlias = certificateFlow.value
            // If no alias is selected when the delay ends, nothing is updated and the step stays
            // in its loading state.
            if(currentAlias is Selectable.Selected) {
                val available = certificateSelector.isKeyAvailable(currentAlias.value as String)
                if(available) {
                    // The guard keeps a Back press made during the delay from being undone by a
                    // late result.
                    stepState.update { if (it is SetupStep.CheckCertStep) SetupStep.NameAccountInputStep else it }
                } else {
                    stepState.update {
                        if (it !is SetupStep.CheckCertStep) it else SetupStep.CheckCertStep(
                            loading = false,
                            accessible = false
                        )
                    }
                }
            }
        }
    }


    /**
     * Every field update replaces the whole FieldInput for that field. Submit events run the
     * validation for the current step, and the certificate events move between selection and
     * checking.
     */
    fun handleEvent(event: SetupEvent) {
        when(event) {
            is SetupEvent.OnEmailFieldUpdate -> {
                inputState.update {
                    it.copy(
                        emailField = event.input
                    )
                }
            }
            is SetupEvent.OnHostNameFieldUpdate -> {
                inputState.update {
                    it.copy(
                        hostField = event.input
                    )
                }
            }
            is SetupEvent.OnNameFieldUpdate -> {
                // Clears the last availability error as soon as the name changes, so a stale
                // "already exists" message is not shown while the user types.
                inputState.update {
                    it.copy(
                        nameField = event.input,
                        nameErrorStatus = ErrorStatus(isError = false, error = null)
                    )
                }
            }
            is SetupEvent.OnOptFieldUpdate -> {
                inputState.update {
                    it.copy(
                        otpField = event.input
                    )
                }
            }

            SetupEvent.OnNameAccountInputSubmit -> {
                checkAccountNameAvailable()
            }

            SetupEvent.OnOtpInputSubmit -> {
                submitOptInput()
            }

            SetupEvent.OnAccountNameInputSubmit -> {
                validateFields()
            }

            is SetupEvent.OnBack -> {
                goBack()
            }

            is SetupEvent.OnSelectClicked -> {
                loadCertificates()
            }

            is SetupEvent.OnCertificateSelected -> {
                showCheckCertStep()
            }

            SetupEvent.OnCertificateNotAccessible -> {
                showSelectCertStep()
            }
        }
    }

    // The input screen (AdvancedScreenKt) reads the flows and sends the events by these names.
    fun getInputState(): StateFlow<AdvancedInputState> = inputFlow
    fun getStepState(): StateFlow<SetupStep> = stepFlow
    fun getSelection(): StateFlow<Selectable> = certificateFlow
    fun onEvent(event: SetupEvent) = handleEvent(event)

    companion object {
        // Every account created by this flow gets this port, because no port field is collected.
        private const val DEFAULT_PORT = 443
    }
}
