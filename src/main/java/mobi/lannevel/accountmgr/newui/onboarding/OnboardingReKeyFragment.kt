package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.ProvisioningViewModel
import app.auth2.DateUtilsKt.formatDisplayDate
import app.auth2.DateUtilsKt.parseIsoDate
import app.binding.TextPairBinding
import app.onboarding.ErrorDisplay
import app.onboarding.OnboardingReKeyFragmentArgs
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.res.StringResIds
import com.teltedor.widget.ErrorTextBox
import mobi.lannevel.client.DCClientApplication
import onboarding.OnboardingResources

/**
 * Asks for a one-time password to re-key the account and shows when the
 * client certificate expires.
 */
class OnboardingReKeyFragment
    : BindingFragment<TextPairBinding>(TextPairBinding::inflate), ErrorDisplay  {
    // This ViewModel is scoped to the activity, so provisioning started here outlives the
    // navigation to the authentication screen.
    private val reKeyViewModel: ProvisioningViewModel by activityViewModels()
    private val accountViewModel: OnboardingReKeyFragmentArgs by navArgs()
    private val toolbarEnabled get() = true

    // Stores the error resource id; starts at -1
    private var selectedTab = -1

    /**
     * Show the default error on the error text box.
     */
    override fun showDefaultError(errorTextBox: ErrorTextBox) {
        super<ErrorDisplay>.showDefaultError(errorTextBox)
    }

    override fun showError(errorTextBox: ErrorTextBox, error: Int) {
        super<ErrorDisplay>.showError(errorTextBox, error)
    }

    /** Show the client certificate's expiry date and the default error state. */
    override fun onResume() {
        super.onResume()

        // The expiry is read from this account's preferences. If it is absent, the text is left
        // unchanged. If it is present but parseIsoDate returns null, the text is set to null.
        val cert = DCClientApplication.getAccountPreferences(accountViewModel.accountName).getString("clientCertExpires", null)
        cert?.let {
            binding.textView.text = parseIsoDate(it)?.let { date -> formatDisplayDate(date) }
        }
        showDefaultError(binding.errorBox)
    }

    /**
     * Check the entered OTP, start provisioning from the stored settings
     * and navigate to the authentication screen.
     */
    private fun onContinueClicked(binding: TextPairBinding, fragment: OnboardingReKeyFragment, view: View) {
        val otp = binding.inputLayout.getTextValue()
        // A null or whitespace-only OTP shows an error and stops before any provisioning starts.
        if(otp == null || otp.isBlank()) {
            fragment.showError(binding.errorBox, StringResIds.ERROR_EMPTY_OTP)
            return
        }

        // Falls back to "Remote Server" when provHost is missing or stored as null.
        val remoteServer = DCClientApplication.getAccountPreferences(accountViewModel.accountName).getString("provHost", "Remote Server") ?: "Remote Server"

        // Any earlier error is cleared once the OTP passes the check.
        fragment.clearError(binding.errorBox)
        // The input is read a second time here. Blank input was already rejected above.
        reKeyViewModel.provisionFromSettings(fragment.requireActivity(), fragment.accountViewModel.accountName, binding.inputLayout.getTextValue().toString())

        // Navigation happens right away, without waiting for provisioning to finish. The next
        // screen gets the flag true and the server name.
        fragment.findNavController().navigateWithDirection(ReKeyFragmentDirections.actionReKeyFragmentToAuthenticationFragment(true, remoteServer))
    }

    /** Wire the continue button. */
    override fun onBindingCreated(binding: TextPairBinding, savedInstanceState: Bundle?)  {
        bindViews(binding, savedInstanceState)
    }

    /** Set the continue button's click listener. */
    fun bindViews(binding: TextPairBinding, savedInstanceState: Bundle?) {
        val fragment = this
        binding.button.setOnClickListener { view -> onContinueClicked(binding, fragment, view)
        }
    }

    /** Clear any error text when the fragment is paused. */
    override fun onPause() {
        // The error is cleared before super.onPause(), while the binding is still available.
        clearError(binding.errorBox)
        super.onPause()
    }

    override fun getErrorRes(): Int = selectedTab

    override fun setErrorRes(value: Int) {
        selectedTab = value
    }

    override fun usesSharedState() = toolbarEnabled

    override fun count(): Int = OnboardingResources.REKEY_TITLE

    /**
     * Clear the error
     */
    override fun clearError(errorTextBox: ErrorTextBox) {
        super<ErrorDisplay>.clearError(errorTextBox)
    }
}
