/*
 * Collects an account name, password, host and one-time code on an onboarding page, then starts
 * provisioning and moves to the authentication screen. Next stays disabled until the name, host
 * and code fields are non-blank. Pressing it checks the name against the settings list and asks
 * the connection view model to load the device. The outcome returns through inject: on a validated
 * name it builds a login context, starts the token fetch and navigates away. Both view models are
 * activity-scoped, so their state outlives this fragment's view.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import account.TokenType
import app.res.StringResIds
import app.res.UiUtils
import app.diag.DebugLog
import mobi.lannevel.client.ui.databinding.FragOnboardingPagePasswordBinding
import app.auth2.ProvisionContext
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import account.OwnershipType
import onboarding.OnboardingResources
import app.onboarding.ConnectionViewModel
import app.onboarding.ErrorDisplay
import app.onboarding.ProvisionInjector
import app.onboarding.ViewState
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.onboarding.parseHostPort
import app.onboarding.setButtonEnabled
import feedback.Cancellable
import app.onboarding.sanitize

class PasswordFragment
    : OnboardingStartFragmentBase<FragOnboardingPagePasswordBinding>(FragOnboardingPagePasswordBinding::inflate),
        ProvisionInjector,
        ErrorDisplay {

    private var accountName = ""
    private var resumed = true
    private var disposable: Cancellable? = null

    private val accountViewModel: ProvisioningViewModel by activityViewModels()
    private val onboardingViewModel: ConnectionViewModel by activityViewModels()

    // Backs the ErrorDisplay getter and setter; it stays -1 until setErrorRes stores an id.
    private var errorRes = -1
    override fun getErrorRes(): Int = errorRes
    override fun setErrorRes(errorRes: Int) { this.errorRes = errorRes }
    override fun usesSharedState(): Boolean = true

    override fun count() = OnboardingResources.passwordPage

    // Only the first matching flag is handled, and refresh runs after every call whatever branch
    // matched, including none.
    override fun inject(state: ViewState) {
        when {
            state.isAccountNameValidated -> {
                clearError(requireBinding().errorTextBox)

                submitAccount()
            }
            state.isInvalidAccountName -> {
                DebugLog.debug(TAG, "invalid account name")
                showError(requireBinding().errorTextBox, StringResIds.invalidAccountName)
                showDefaultError(requireBinding().errorTextBox)
            }
            state.isSecurityFailure -> {
                DebugLog.debug(TAG, "security failure")
                showError(requireBinding().errorTextBox, StringResIds.securityFailure)
                showDefaultError(requireBinding().errorTextBox)
            }
        }

        onboardingViewModel.refresh()
    }

    private fun submitAccount() {
        val account = requireBinding()
        val accountName = accountViewModel.username
        val password = account.userName.getTextValue().toString()
        val url = account.hostName.getTextValue().toString()
        val otp = account.otp.getTextValue().toString()

        val hostAndPort = parseHostPort(url)

        clearError(account.errorTextBox)

        // Derives a name from the view model's username that does not clash with existing accounts
        // on this activity.
        val newAccountName = UiUtils.getUniqueAccountName(requireActivity(), accountName)

        // The port half of the parsed pair must be digits, otherwise toInt throws
        // NumberFormatException before any fetch starts. The copy turns off legacy server mode and
        // asks for the VM token type.
        val ctx =
            ProvisionContext.FACTORY.createForLogin(
                newAccountName, hostAndPort.first, hostAndPort.second.toInt(), "", password, otp, "", OwnershipType.PERSONAL
            ).copy(legacyServer = false, authTokenType = TokenType.VM_TYPE.type)

        // The fetch is started before navigating, and the authentication destination is handed
        // only the raw host text, not the parsed pair.
        accountViewModel.fetchAuthToken(requireActivity(), ctx)

        navigateWithDirection(
            findNavController(),
            EntryFragmentDirections.entryFragmentToAuthenticationFragment(url)
        )
    }

    // A name found in the settings list shows the in-use error and returns without loading.
    // Otherwise loadDevice gets the username, or an empty string when it is null.
    private fun onNextClicked(view: View) {
        if (UiUtils.isInSettingsList(accountViewModel.username)) {
            DebugLog.debug(
                TAG,
                "user trying to use %s as an account name, but it's already used",
                accountViewModel.username
            )

            showError(requireBinding().errorTextBox, StringResIds.accountNameInUse)
            return
        }

        // a name that already exists is replaced by a unique variant before loading
        if (UiUtils.accountNameExists(requireActivity(), accountViewModel.username)) {
            accountViewModel.certAliasValue =
                UiUtils.getUniqueAccountName(requireActivity(), accountViewModel.username)
        }

        onboardingViewModel.loadDevice(accountViewModel.username ?: "")
    }

    // Next is enabled only when the account name, host and code all hold non-blank text. The
    // password field is not checked, so an empty password still enables Next.
    private fun updateNextButton() {
        val account = requireBinding()

        (account.accountName.getTextValue().toString().isBlank() ||
                        account.hostName.getTextValue().toString().isBlank() ||
                        account.otp.getTextValue().toString().isBlank())
                .also { empty -> setButtonEnabled(account.nextButton, !empty) }
    }

    // Cancels any pending work together with the view. Nulling the field means a later view does
    // not cancel the same object twice.
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.cancel()
        disposable = null
    }

    // Listeners are attached before the generated name is written into the field. That way the
    // setText at the end fires the account-name watcher, which stores the trimmed name and
    // recalculates Next.
    override fun onBindingCreated(binding: FragOnboardingPagePasswordBinding, savedInstanceState: Bundle?) { binding.apply {
        updateNextButton()

        nextButton.setOnClickListener { onNextClicked(it) }

        accountName
                .editText
                ?.doAfterTextChanged {
                    // Each edit stores the trimmed text as the alias before the button state is
                    // refreshed.
                    accountViewModel.certAliasValue = it.toString().trim()
                    updateNextButton()

                    accountName.editText?.text?.sanitize()
                    accountName.editText?.text?.trim()
                }

        userName
                .editText
                ?.doAfterTextChanged {
                    updateNextButton()

                    userName.editText?.text?.sanitize()
                }

        hostName
                .editText
                ?.doAfterTextChanged {
                    updateNextButton()

                    hostName.editText?.text?.sanitize()
                }

        otp
                .editText
                ?.doAfterTextChanged {
                    updateNextButton()

                    otp.editText?.text?.sanitize()
                }

        // Passing null asks for a fresh unique name not based on any typed text. The same value is
        // kept locally and in the view model.
        this@PasswordFragment.accountName = UiUtils.uniqueAccountName(requireActivity(), null)
        accountViewModel.certAliasValue = this@PasswordFragment.accountName
        accountName.editText?.setText(this@PasswordFragment.accountName)
    }
    }

    override fun onResume() {
        super.onResume()
        val account = requireBinding()

        // Setting the username here also fires the account-name watcher, so certAliasValue and the
        // Next state follow it.
        if (!accountViewModel.username.isNullOrEmpty()) {
            account.accountName.editText?.setText(accountViewModel.username)
        }

        showDefaultError(account.errorTextBox)
        resumed = true
    }

    override fun onPause() {
        val account = requireBinding()
        // The error box is cleared on pause, and onResume shows the default error again when the
        // page returns.
        clearError(account.errorTextBox)
        super.onPause()
    }

    companion object {
        private const val TAG = "PasswordFragment"
    }
}
