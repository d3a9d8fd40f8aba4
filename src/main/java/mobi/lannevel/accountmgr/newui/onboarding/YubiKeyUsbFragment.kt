package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import logging.logDebug
import mobi.lannevel.client.ui.databinding.FragOnboardingYubikeyInsertBinding
import navigation.YubiKeyUsbFragmentArgs
import navigation.navigateSafely
import resources.Strings
import screens.ScreenIds
import yubikey.AuthResult
import yubikey.PermissionResult
import yubikey.YubiKeyViewModel

class YubiKeyUsbFragment : BaseFragment<FragOnboardingYubikeyInsertBinding>(
    FragOnboardingYubikeyInsertBinding::inflate
) {

    /**
     * Navigation arguments. Only initialUrl is read, and it is passed on to the sign screen.
     */
    private val yubiKeyViewModel: YubiKeyUsbFragmentArgs by navArgs()

    /**
     * Activity-scoped, so every fragment of the same activity shares this instance.
     */
    private val viewModel: YubiKeyViewModel by activityViewModels {
        YubiKeyViewModel.Factory(k9.b_2(requireActivity().applicationContext))
    }

    override val showsNavigation: Boolean = true

    override val screenId: Int
        get() = ScreenIds.yubiKeyUsb

    private var lastSummary: String? = null

    /**
     * Cancels the pending key operation before closing the whole activity.
     */
    private fun onCancelClicked(myThis: YubiKeyUsbFragment, it: View) {
        myThis.viewModel.cancel()
        myThis.requireActivity().finish()
    }

    /**
     * Puts back the insert prompt and spinner before retrying, so the screen shows a wait state
     * again.
     */
    private fun onRetryClicked(binding: FragOnboardingYubikeyInsertBinding, myThis: YubiKeyUsbFragment, it: View) {
        binding.statusText.text = myThis.d0().getString(Strings.yubiKeyInsertPrompt)
        binding.progressBar.visibility = View.VISIBLE
        myThis.viewModel.retry()
    }

    /**
     * A failed result only resets the prompt. Success goes to the sign screen, the same way a
     * granted permission does.
     */
    private fun handleAuthResult(binding: FragOnboardingYubikeyInsertBinding, myThis: YubiKeyUsbFragment, it: AuthResult) {
        if (!it.success) {
            binding.statusText.text = myThis.d0().getString(Strings.yubiKeyInsertPrompt)
        } else {
            val navController = myThis.findNavController()

            val action = YubiKeyUsbFragmentDirections.actionYubiKeyFragmentToYubiKeySignFragment(
                myThis.yubiKeyViewModel.initialUrl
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

        if (result.granted) {
            val navController = myThis.findNavController()

            val action = YubiKeyUsbFragmentDirections.actionYubiKeyFragmentToYubiKeySignFragment(
                myThis.yubiKeyViewModel.initialUrl
            )
            navController.navigateSafely(action)
        } else {
            // On denial, Retry takes the place of Cancel and the spinner stops.
            binding.retryButton.isVisible = true
            binding.cancelButton.isVisible = false
            binding.statusText.text = d0().getString(Strings.usbPermissionDenied)
            binding.progressBar.isVisible = false
        }
    }

    private fun showLoading(
        binding: FragOnboardingYubikeyInsertBinding,
        myThis: YubiKeyUsbFragment,
        it: q9.d_2
    ) {
        binding.progressBar.isVisible = true
        binding.statusText.text = d0().getString(Strings.yubiKeyDetected)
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

        // isInvisible keeps the spinner's layout space, so the layout does not shift.
        binding.progressBar.isInvisible = true
    }

    /**
     * When details is null, any earlier details text stays as it was.
     */
    private fun showSummary(summary: String, details: String?) {
        lastSummary = summary

        binding.deviceInfo.setTextSummary(summary)
        if (details != null) binding.deviceInfo.setTextDetails(details)
        binding.deviceInfo.isVisible = true
    }

    override fun FragOnboardingYubikeyInsertBinding.bindViews(savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.cancel()
                    this@YubiKeyUsbFragment.findNavController().M()
                }
            }
        )

        cancelButton.setOnClickListener { onCancelClicked(this@YubiKeyUsbFragment, it) }
        retryButton.setOnClickListener { onRetryClicked(this, this@YubiKeyUsbFragment, it) }
        // Stays hidden until a serial number arrives.
        deviceInfo.isVisible = false

        viewModel.authResult.observe(viewLifecycleOwner) { handleAuthResult(this, this@YubiKeyUsbFragment, it) }
        viewModel.permissionResult.observe(viewLifecycleOwner) { handlePermissionResult(this@YubiKeyUsbFragment, this, it) }
        viewModel.deviceConnected.observe(viewLifecycleOwner) { showLoading(this, this@YubiKeyUsbFragment, it) }
        viewModel.serialNumber.observe(viewLifecycleOwner) { handleSerialNumber(this@YubiKeyUsbFragment, this, it) }

        // Called only after all observers are registered.
        viewModel.start()
    }

    companion object {
        private const val TAG = "YubiKeyUsbFragment"
    }
}
