/*
 * Drives the USB security-key step of onboarding through an activity-scoped view model, observing
 * its four LiveData streams and starting it only after every observer is attached. Detecting a
 * device shows progress, and a serial number fills the device-info view. An auth or permission
 * result that carries permissions navigates to the sign screen and forwards the context argument.
 * A denied permission swaps cancel for retry. Cancel and back both call cancel() on the view
 * model, but cancel finishes the activity while back pops only this screen.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.diag.DebugLog.debug as logDebug
import mobi.lannevel.client.ui.databinding.FragOnboardingYubikeyInsertBinding
import app.onboarding.YubiKeyUsbFragmentArgs
import app.onboarding.navigateWithDirection as navigateSafely
import app.res.StringResIds as Strings
import onboarding.OnboardingResources as ScreenIds
import app.auth2.SessionReceivedResult
import app.auth2.PermissionResult
import app.auth2.YubikeyViewModel as YubiKeyViewModel
import app.transport.DeviceMonitor
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice

class YubiKeyUsbFragment : BindingFragment<FragOnboardingYubikeyInsertBinding>(
    FragOnboardingYubikeyInsertBinding::inflate
) {

    /**
     * Navigation arguments for this screen; only their context value is used, and it is passed on
     * to the sign screen.
     */
    private val yubiKeyViewModel: YubiKeyUsbFragmentArgs by navArgs()

    /**
     * activityViewModels scopes the view model to the activity, so it outlives this fragment's
     * view. The factory builds it around a DeviceMonitor on the application context.
     */
    private val viewModel: YubiKeyViewModel by activityViewModels {
        YubiKeyViewModel.ViewModelFactory(DeviceMonitor(requireActivity().applicationContext))
    }

    override fun usesSharedState(): Boolean = true

    override fun count(): Int = ScreenIds.yubiKeyUsb

    /**
     * Set by showSummary to the most recent summary; it stays null until a serial number arrives.
     */
    private var lastSummary: String? = null

    private fun onCancelClicked(myThis: YubiKeyUsbFragment, it: View) {
        myThis.viewModel.cancel()
        myThis.requireActivity().finish()
    }

    /**
     * Restores the insert prompt and the progress bar before retry(), so the screen looks like a
     * fresh attempt.
     */
    private fun onRetryClicked(binding: FragOnboardingYubikeyInsertBinding, myThis: YubiKeyUsbFragment, it: View) {
        binding.statusText.text = myThis.requireContext().getString(Strings.yubiKeyInsertPrompt)
        binding.progressBar.visibility = View.VISIBLE
        myThis.viewModel.retry()
    }

    private fun handleAuthResult(binding: FragOnboardingYubikeyInsertBinding, myThis: YubiKeyUsbFragment, it: SessionReceivedResult) {
        // Without permissions the status goes back to the insert prompt, and the progress bar and
        // buttons are left as they are.
        if (!it.hasPermissions()) {
            binding.statusText.text = myThis.requireContext().getString(Strings.yubiKeyInsertPrompt)
        } else {
            val navController = myThis.findNavController()

            // The auth and permission paths build the same action, each forwarding the incoming
            // context argument to the sign screen.
            val action = YubiKeyUsbFragmentDirections.actionYubiKeyFragmentToYubiKeySignFragment(
                myThis.yubiKeyViewModel.context
            )
            navController.navigateSafely(action)
        }
    }

    private fun handlePermissionResult(
        myThis: YubiKeyUsbFragment,
        binding: FragOnboardingYubikeyInsertBinding,
        result: PermissionResult
    ) {
        logDebug(TAG, "onPermissionResult received")

        if (result.hasPermissions) {
            val navController = myThis.findNavController()

            val action = YubiKeyUsbFragmentDirections.actionYubiKeyFragmentToYubiKeySignFragment(
                myThis.yubiKeyViewModel.context
            )
            navController.navigateSafely(action)
        } else {
            // On denial, retry replaces cancel, the reason is shown and progress stops.
            binding.retryButton.isVisible = true
            binding.cancelButton.isVisible = false
            binding.statusText.text = requireContext().getString(Strings.usbPermissionDenied)
            binding.progressBar.isVisible = false
        }
    }

    private fun showLoading(
        binding: FragOnboardingYubikeyInsertBinding,
        myThis: YubiKeyUsbFragment,
        it: UsbYubiKeyDevice
    ) {
        // A connected device turns progress on and reports that it was detected; the device object
        // itself is not read.
        binding.progressBar.isVisible = true
        binding.statusText.text = requireContext().getString(Strings.yubiKeyDetected)
    }

    private fun handleSerialNumber(
        myThis: YubiKeyUsbFragment,
        binding: FragOnboardingYubikeyInsertBinding,
        serialNumber: String
    ) {

        myThis.showSummary(
            summary = serialNumber,
            details = null
        )

        // isInvisible hides the bar but keeps its layout space, so the view does not shift when
        // the serial appears.
        binding.progressBar.isInvisible = true
    }

    private fun showSummary(summary: String, details: String?) {
        lastSummary = summary

        binding.deviceInfo.setTextSummary(summary)
        // Null details leave any earlier details text in place; only the summary is replaced every
        // time.
        if (details != null) binding.deviceInfo.setTextDetails(details)
        binding.deviceInfo.isVisible = true
    }

    override fun onBindingCreated(binding: FragOnboardingYubikeyInsertBinding, savedInstanceState: Bundle?) { binding.apply {
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // cancel() runs before the pop, so the shared view model is told before this
                    // screen leaves the back stack.
                    viewModel.cancel()
                    this@YubiKeyUsbFragment.findNavController().popBackStack()
                }
            }
        )

        cancelButton.setOnClickListener { onCancelClicked(this@YubiKeyUsbFragment, it) }
        retryButton.setOnClickListener { onRetryClicked(this, this@YubiKeyUsbFragment, it) }
        // Device info stays hidden until showSummary makes it visible.
        deviceInfo.isVisible = false

        // Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume with the latest value when it is recreated.
        viewModel.authResult.observe(viewLifecycleOwner) { handleAuthResult(this, this@YubiKeyUsbFragment, it) }
        viewModel.permissionResult.observe(viewLifecycleOwner) { handlePermissionResult(this@YubiKeyUsbFragment, this, it) }
        viewModel.deviceConnected.observe(viewLifecycleOwner) { showLoading(this, this@YubiKeyUsbFragment, it) }
        viewModel.serialNumber.observe(viewLifecycleOwner) { handleSerialNumber(this@YubiKeyUsbFragment, this, it) }

        // start() comes last, after every observer is attached.
        viewModel.start()
    }
    }

    companion object {
        private const val TAG = "YubiKeyUsbFragment"
    }
}
