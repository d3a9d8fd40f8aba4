/*
 * Runs the biometric step of onboarding. It checks whether strong biometrics can be used and shows
 * a biometric prompt. After a successful prompt, it signs a server-supplied challenge into a CMS
 * envelope. The signed value goes into the request headers of the provisioning context, which
 * lives in the activity-scoped ProvisioningViewModel. The view model then continues provisioning,
 * and the fragment navigates to the authentication destination. Every failure path goes through
 * showError, which reveals the error box and an action button that finishes the activity.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.security.keystore.UserNotAuthenticatedException
import android.view.View
import account.AceAccountManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.biometric.BiometricPromptFactory
import device.DeviceInfo
import app.diag.DebugLog
import dialogs.BiometricRequestDialog
import javax.inject.Inject
import mobi.lannevel.client.ui.databinding.FragBiometricBinding
import app.onboarding.BiometricFragmentArgs
import app.onboarding.navigateWithDirection
import app.auth2.CmsEnvelopeCreator
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.res.StringResIds
import settings.AccountSettings

/**
 * Navigation arguments supply the certificate alias, the challenge text and the key parameters
 * that are passed through unchanged to the envelope creator.
 */
class BiometricFragment : BiometricFragmentBase<FragBiometricBinding>(FragBiometricBinding::inflate) {

    private var backEnabled: Boolean = false

    /**
     * The view model is scoped to the activity, so provisionContext and its headers are shared
     * with the other onboarding fragments hosted there.
     */
    val viewModel: ProvisioningViewModel by activityViewModels()

    private val args: BiometricFragmentArgs by navArgs()

    @Inject
    lateinit var isDeviceSecureUseCase: DeviceInfo

    @Inject
    lateinit var showBiometricSetupDisabled: AccountSettings

    private var messageRes = StringResIds.biometricNoneEnrolled

    companion object {
        private const val TAG = "BiometricFragment"
    }

    /**
     * The error box gets generic summary and details text first and is then hidden. A later
     * showError call without details therefore still shows this generic details text.
     */
    override fun onBindingCreated(binding: FragBiometricBinding, savedInstanceState: Bundle?) { binding.apply {
        DebugLog.debug(TAG, "onViewCreated")
        errorBox.setTextSummary(requireActivity().getString(StringResIds.biometricErrorSummary))
        errorBox.setTextDetails(requireActivity().getString(StringResIds.biometricErrorDetails))
        errorBox.visibility = View.GONE
        actionButton.visibility = View.GONE
        actionButton.setOnClickListener { requireActivity().finish() }
        // Each emission of keychainLiveData reruns authenticate. This happens separately from the
        // capability check below, so the flow can start here as well as from the switch.
        viewModel.keychainLiveData.observe(viewLifecycleOwner) { authenticate() }

        val biometricManager = BiometricManager.from(requireActivity())
        // The when has no else branch, so any status code not listed leaves the screen with no
        // error and no prompt.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BIOMETRIC_SUCCESS -> {
                // A strong biometric can be available while the device has no secure lock. That
                // case is rejected before any prompt is shown.
                if (isDeviceSecureUseCase.isDeviceSecure()) {
                    DebugLog.debug(TAG, "Bio onViewCreated() Device is secure")
                    val promptInfo =
                        BiometricPromptFactory.INSTANCE.createPromptInfo(requireActivity())
                    createBiometricPrompt().authenticate(promptInfo)
                } else {
                    showError(getString(StringResIds.deviceNotSecure))
                }
            }
            BIOMETRIC_ERROR_NO_HARDWARE -> {
                showError(requireContext().getString(StringResIds.biometricNoHardware))
                DebugLog.error(TAG, requireContext().getString(StringResIds.biometricNoHardware))
            }
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                showError(requireContext().getString(StringResIds.biometricHwUnavailable))
                DebugLog.error(TAG, requireContext().getString(StringResIds.biometricHwUnavailable))
            }
            // With no biometrics enrolled, the error is shown first. If the setting is enabled,
            // the flow still continues through authenticate: it either reuses an existing signed
            // header or shows the prompt after its own device-secure check. Otherwise a dialog
            // asks the user to set up biometrics.
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                showError(requireContext().getString(StringResIds.biometricNoneEnrolled))
                if (showBiometricSetupDisabled.isEnabled()) {
                    authenticate()
                } else {
                    BiometricRequestDialog.newInstance()
                        .showDialog(parentFragmentManager)
                }
            }
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                showError(requireContext().getString(StringResIds.biometricSecurityUpdateRequired))
                DebugLog.error(TAG, requireContext().getString(StringResIds.biometricSecurityUpdateRequired))
            }
            BIOMETRIC_ERROR_UNSUPPORTED -> {
                showError(requireContext().getString(StringResIds.biometricUnsupported))
                DebugLog.error(TAG, requireContext().getString(StringResIds.biometricUnsupported))
            }
            BIOMETRIC_STATUS_UNKNOWN -> {
                showError(requireContext().getString(StringResIds.biometricStatusUnknown))
                DebugLog.error(TAG, requireContext().getString(StringResIds.biometricStatusUnknown))
            }
        }
    }
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        // The main executor delivers the callbacks on the UI thread, so they can touch binding and
        // call navigation directly.
        val executor = ContextCompat.getMainExecutor(requireActivity())
        return BiometricPrompt(requireActivity(), executor, createAuthCallback())
    }

    private fun authenticate() {
        // If a signed challenge header already exists, the prompt is skipped and a fresh envelope
        // is signed straight away. Without that header, the user must pass the prompt first.
        if (viewModel.provisionContext.requestHeaders.containsKey("X-Auth-Biometric-Challenge")) {
            DebugLog.debug(TAG, "onViewCreated() Attempting to reuse previously authenticated biometric")
            generateChallenge()
        } else {
            // This launches the biometric dialog
            DebugLog.debug(TAG, "onViewCreated() Showing biometric dialog")
            showBiometricPrompt()
        }
    }

    /**
     * The challenge string becomes bytes through Kotlin's toByteArray, which uses UTF-8 by
     * default. Those bytes are signed with the key under clientCertAlias. The create-key, TTL and
     * size arguments are forwarded as they are.
     */
    private fun generateChallenge() {
        val creator = CmsEnvelopeCreator()
        DebugLog.debug(
            TAG,
            "clientCertAlias: " + args.clientCertAlias + " challenge: " + args.biometricChallenge +
                " createKey: " + args.createKey + " keyTTL: " + args.keyTTL
        )
        DebugLog.debug(TAG, "key size: " + args.keySize)
        try {
            val signedChallenge = creator.createEnvelope(
                args.clientCertAlias, args.biometricChallenge.toByteArray(),
                args.createKey, args.keyTTL, args.keySize
            )
            DebugLog.debug(TAG, "CMS Challenge successfully created with size: " + signedChallenge.length)

            // Add the signed challenge to the request headers
            val headerList = HashMap(viewModel.provisionContext.requestHeaders)
            headerList["X-Auth-Biometric-Challenge"] = signedChallenge

            // Create an updated provision context
            val updatedContext = viewModel.provisionContext.copy(requestHeaders = headerList)
            // There are three mutually exclusive continuations. If RSA SecurID or basic auth is
            // still required, the context is only stored. Otherwise a non-empty CSR payload
            // selects fetchAuthToken, and an empty one selects retrieveAuthToken.
            if (viewModel.isRsaSecureIdRequired() || viewModel.isBasicAuthRequired()) {
                viewModel.updateProvisionContext(updatedContext)
            } else if (updatedContext.csrPayload.isNotEmpty()) {
                viewModel.fetchAuthToken(requireActivity(), updatedContext)
            } else {
                viewModel.retrieveAuthToken(requireActivity(), updatedContext)
            }

            // Navigation runs after whichever of the three branches ran. It reads mgmtHost from
            // the view model's current context, not from updatedContext.
            val action =
                BiometricActions.authenticationAction(viewModel.provisionContext.mgmtHost)
            findNavController().navigateWithDirection(action)
        } catch (uae: UserNotAuthenticatedException) {
            DebugLog.error(TAG, uae, requireActivity().getString(StringResIds.userNotAuthenticated))
            showError(
                requireActivity().getString(StringResIds.userNotAuthenticated),
                requireActivity().getString(StringResIds.userNotAuthenticatedDetails)
            )
        } catch (ex: Exception) {
            DebugLog.error(TAG, "exception while generating challenge: " + ex.message)
            showError(getString(StringResIds.challengeGenerationFailed), getString(StringResIds.challengeGenerationFailedDetails))
        }
    }

    /**
     * When details is null, the details text from the previous call or from onBindingCreated stays
     * visible.
     */
    private fun showError(summaryMessage: String, messageDetails: String? = null) {
        binding.errorBox.setTextSummary(summaryMessage)
        if (messageDetails != null) {
            binding.errorBox.setTextDetails(messageDetails)
        }
        binding.errorBox.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
    }

    private fun createAuthCallback(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // BiometricPrompt reports unrecoverable errors here, such as cancellation or
                // lockout. The raw code is shown as the details line.
                DebugLog.error(TAG, "onAuthenticationError: $errString ($errorCode)")
                showError(errString.toString(), "errorCode: $errorCode")
            }

            /**
             * A biometric that is not recognised does not close the prompt, so the user can retry
             * while the error box is already visible.
             */
            override fun onAuthenticationFailed() {
                DebugLog.error(TAG, "onAuthenticationFailed (not recognized?)")
                showError(requireActivity().getString(StringResIds.biometricNotRecognized))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                DebugLog.info(TAG, "onAuthenticationSucceeded")
                // The waiting flag is cleared and the prompt is recorded before signing, so these
                // happen even if generateChallenge then fails.
                viewModel.setWaitingForUser(false)
                AceAccountManager.getInstance().setBiometricPrompted(true)
                generateChallenge()
            }
        }
    }

    private fun showBiometricPrompt() {
        // The device-secure check is repeated here because authenticate can be reached from the
        // LiveData observer and the no-enrolled branch, not only from the success branch.
        if (isDeviceSecureUseCase.isDeviceSecure()) {
            DebugLog.debug(TAG, "showBiometricsChallenge")
            val promptInfo = BiometricPromptFactory.INSTANCE.createPromptInfo(requireActivity())
            createBiometricPrompt().authenticate(promptInfo)
        } else {
            showError(getString(StringResIds.deviceNotSecure))
        }
    }

    /**
     * Reports backEnabled to the base class, which starts as false.
     */
    override fun usesSharedState(): Boolean {
        return backEnabled
    }
}
