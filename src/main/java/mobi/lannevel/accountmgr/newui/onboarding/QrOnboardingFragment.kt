/*
 * Collects an account name and, once it is validated and the camera can be used, opens the QR
 * scanning screen. The text field feeds the name into the activity-scoped ProvisioningViewModel
 * and enables the scan button. A scan click hands the name to ConnectionViewModel.loadDevice,
 * whose result comes back through inject(). A validated result leads to submitAccountName, which
 * checks camera policy, hardware and permission before navigating. A denied or pending permission
 * request finishes in onRequestPermissionsResult, which also dismisses the rationale dialog held
 * in sharedState.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltedor.widget.ErrorTextBox
import app.res.StringResIds
import app.res.UiUtils
import mobi.lannevel.client.ui.databinding.FragOnboardingPageQrBinding
import app.diag.DebugLog
import app.onboarding.ConnectionViewModel
import app.onboarding.ErrorDisplay
import app.onboarding.ProvisionInjector
import app.onboarding.ViewState
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.onboarding.setButtonEnabled
import app.auth2.ProvisioningViewModel
import onboarding.OnboardingResources
import feedback.Cancellable
import app.onboarding.sanitize

/**
 * Onboarding page that asks for an account name and then starts scanning a QR code.
 */
class QrOnboardingFragment : RecoveryFragmentBase<FragOnboardingPageQrBinding>(
    FragOnboardingPageQrBinding::inflate
), ProvisionInjector, ErrorDisplay {

    /**
     * Scoped to the activity, so the name stored here is seen by the other onboarding pages and
     * the scan screen.
     */
    private val viewModel by activityViewModels<ProvisioningViewModel>()
    private val onboardingViewModel: ConnectionViewModel by activityViewModels<ConnectionViewModel>()

    /**
     * Stays -1 until setErrorRes stores a value; getErrorRes returns it unchanged.
     */
    private var errorCode: Int = -1

    override fun onBindingCreated(binding: FragOnboardingPageQrBinding, savedInstanceState: Bundle?) {
        binding.setupViews(savedInstanceState)
    }

    private fun onScanClicked(view: View) {
        // A name found in the settings list is rejected outright, and no device load is started.
        if (UiUtils.isInSettingsList(viewModel.username)) {
            DebugLog.debug(
                TAG,
                "user trying to use %s as an account name, but it's already used",
                viewModel.username
            )
            showError(binding.errorTextBox, StringResIds.accountNameInUse)
            return
        }
        // Resolve a duplicate account name to a unique one.
        if (UiUtils.accountNameExists(requireActivity(), viewModel.username)) {
            // Only the cert alias is replaced by a unique variant; the name passed to loadDevice
            // below is still read from username.
            viewModel.certAliasValue =
                UiUtils.getUniqueAccountName(requireActivity(), viewModel.username)
        }
        onboardingViewModel.loadDevice(viewModel.username ?: "")
    }

    fun FragOnboardingPageQrBinding.setupViews(savedInstanceState: Bundle?) {
        // The seeded name is written before the watcher is attached, so this initial setText does
        // not fire afterTextChanged.
        var newName = UiUtils.uniqueAccountName(activity, null)!!
        viewModel.certAliasValue = newName
        accountName.editText?.setText(newName)
        accountName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Each edit stores the trimmed text and re-evaluates the button, so the button
                // follows the field's content.
                viewModel.certAliasValue = text.toString().trim()
                updateScanButtonState()
                accountName.editText?.text?.sanitize()
                accountName.editText?.text?.trim()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        scanQrCodeButton.setOnClickListener {
            onScanClicked(it)
        }
    }

    /**
     * Enabled only for non-blank input; for example "  " disables the button and " a" enables it.
     */
    private fun updateScanButtonState() {
        val input = binding.accountName.getTextValue().toString()
        if (input.isBlank()) {
            binding.scanQrCodeButton.setButtonEnabled(false)
        } else {
            binding.scanQrCodeButton.setButtonEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.username.isNullOrEmpty()) {
            // Because the watcher is already attached, this setText also refreshes certAliasValue
            // and the button state.
            binding.accountName.editText?.setText(viewModel.username)
        }
        showDefaultError(binding.errorTextBox)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // The rationale dialog is dropped whatever the outcome, so a later denial builds a
            // fresh one in checkCameraPermission.
            sharedState?.dismiss()
            sharedState = null
            // A cancelled request yields an empty grantResults, which fails the size check and
            // shows the permission-required error.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.info(TAG, "Camera permission granted for QR-code")
                findNavController().navigateWithDirection(
                    EntryFragmentDirections.actionEntryFragmentToQrCodeScanFragment(
                        viewModel.username
                    )
                )
            } else {
                DebugLog.info(TAG, "Camera permission NOT granted for QR-code")
                showError(binding.errorTextBox, StringResIds.cameraPermissionRequired)
            }
            return
        }
        // Request codes other than REQUEST_CAMERA_PERMISSION are left to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun submitAccountName() {
        // Nothing is submitted without a name; the error is only logged.
        if (viewModel.username.isNullOrEmpty()) {
            DebugLog.error(TAG, "Null found in accountName! aborting")
            return
        }
        // Resolve a duplicate account name to a unique one.
        viewModel.certAliasValue =
            UiUtils.getUniqueAccountName(requireActivity(), viewModel.username)
        // When this returns false, navigation either does not happen or is deferred to
        // onRequestPermissionsResult after the user answers the request.
        if (checkCameraPermission()) {
            findNavController().navigateWithDirection(
                EntryFragmentDirections.actionEntryFragmentToQrCodeScanFragment(
                    viewModel.username
                )
            )
        }
    }

    override fun usesSharedState(): Boolean
        = true

    override fun inject(state: ViewState) {
        // The first matching flag wins, so a validated state is never also reported as invalid. A
        // state with no flag set changes nothing on screen but still triggers the refresh below.
        when {
            state.isAccountNameValidated -> {
                clearError(binding.errorTextBox)
                submitAccountName()
            }
            state.isInvalidAccountName -> {
                DebugLog.debug(TAG, "invalid account name")
                showError(binding.errorTextBox, StringResIds.invalidAccountName)
            }
            state.isSecurityFailure -> {
                DebugLog.debug(TAG, "security failure")
                showError(binding.errorTextBox, StringResIds.securityFailure)
            }
        }
        onboardingViewModel.refresh()
    }

    private fun checkCameraPermission(): Boolean {
        val dpm = context?.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // A null admin asks whether any device admin has disabled the camera. Policy is checked
        // first, then hardware, then the runtime permission, each failure showing its own error.
        if (dpm.getCameraDisabled(null)) {
            showError(binding.errorTextBox, StringResIds.cameraDisabled)
            return false
        }
        // On a device with zero cameras, the permission is never requested.
        val count = Camera.getNumberOfCameras()
        if (count == 0) {
            showError(binding.errorTextBox, StringResIds.noCameraAvailable)
            return false
        }
        val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                // Provide additional rationale to the user. This would happen if the user denied the
                // request previously, but didn't check the "Don't ask again" checkbox.
                DebugLog.info(TAG, "Displaying camera permission rationale to provide additional context.")
                if (sharedState == null) {
                    // The dialog is created once and reused while sharedState is set.
                    sharedState = Cancellable.create(requireActivity(), StringResIds.cameraPermissionRequired, null)
                }
                sharedState?.show()
            }
            // Display the system-style permission request dialog.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
            // False is returned both after showing the rationale and after a plain request.
            return false
        }
    }

    override fun count(): Int {
        return OnboardingResources.qrPage
    }

    override fun setErrorRes(error: Int) {
        errorCode = error
    }

    override fun getErrorRes(): Int {
        return errorCode
    }

    /**
     * This and the two overrides below forward to ErrorDisplay's default implementations.
     */
    override fun showError(errBox: ErrorTextBox, error: Int) {
        super<ErrorDisplay>.showError(errBox, error)
    }

    override fun clearError(errBox: ErrorTextBox) {
        super<ErrorDisplay>.clearError(errBox)
    }

    override fun showDefaultError(errBox: ErrorTextBox) {
        super<ErrorDisplay>.showDefaultError(errBox)
    }

    companion object {
        private const val TAG = "QrFragment"
        /**
         * Must match the code checked in onRequestPermissionsResult, or a granted permission would
         * never lead to navigation.
         */
        private const val REQUEST_CAMERA_PERMISSION = 0
    }
}
