/*
 * Runs the onboarding screen where the user confirms an account name, plus a password for legacy
 * servers that already supplied a username, before provisioning starts. `bindView` fills the
 * fields from the activity-scoped view model's `retryContext`. If that context has no name, it
 * generates a unique one and flags it so `onResume` selects it and raises the keyboard. On the
 * provision click, `validateAndProvision` checks the network and the inputs, reporting failures
 * through the error box. On success it stores the new provision context in the view model and
 * requests an auth token, and only then does the screen navigate to authentication.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import account.OwnershipType
import account.RegexInputFilter
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.auth2.ProvisionContext
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.diag.DebugLog
import app.network.ConnectionManager
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.res.StringResIds
import app.res.UiUtils
import onboarding.OnboardingResources
import mobi.lannevel.client.ui.databinding.FragOnboardingAccountNameBinding

class AccountNameFragment : AccountNameFragmentBase<FragOnboardingAccountNameBinding>(
    FragOnboardingAccountNameBinding::inflate
) {
    override fun usesSharedState(): Boolean {
        return true
    }

    override fun count(): Int {
        return OnboardingResources.accountNameLayout
    }

    /**
     * Keep us alive across configuration changes
     */
    private val viewModel: ProvisioningViewModel by activityViewModels()

    /**
     * Flag set to true if account name generated from a template so that the
     * account name can be highlighted.
     */
    private var focusAccountName = false


    /**
     * Validate the input and request an auth token. If not successful
     * we stay put so the user can make adjustments
     */
    private fun validateAndProvision(): Boolean {
        val retryContext = viewModel.retryContext
        hideError()
        // The network is checked before any input, so an offline user sees only the network or
        // airplane-mode message.
        val cm = ConnectionManager.getInstance()
        if (!cm.isNetworkAvailable) {
            DebugLog.verbose(TAG, "No active network--can't connect")
            if (cm.isAirplaneModeOn) {
                showError(getString(StringResIds.airplaneModeOn))
            } else {
                showError(getString(StringResIds.noNetwork))
            }
            return false
        }
        // The account name is trimmed but the password is taken as typed.
        var accountName = getTextValue(binding.accountName)?.trim().toString()
        val password = getTextValue(binding.password).toString()
        if (accountName.isBlank()) {
            showError(getString(StringResIds.accountNameRequired))
            return false
        }
        // A name that collides with the settings list is rejected outright. A name that collides
        // with an existing account is instead replaced by a unique variant below, without telling
        // the user.
        if (UiUtils.isInSettingsList(accountName)) {
            DebugLog.debug(TAG, "user trying to use %s as an account name, but it's already used", accountName)
            showError(getString(StringResIds.accountNameInUse))
            return false
        }
        if (UiUtils.accountNameExists(requireActivity(), accountName)) {
            accountName = UiUtils.getUniqueAccountName(requireActivity(), accountName)
        }
        var ctx: ProvisionContext = retryContext.copy(accountName = accountName)
        // A password is attached only when a username came with the retry context, and it is
        // required only for a legacy server. A non-legacy context passes an empty password
        // through.
        if (!TextUtils.isEmpty(ctx.userName)) {
            // prompt for password
            if (ctx.legacyServer && TextUtils.isEmpty(password)) {
                showError(getString(StringResIds.passwordRequired))
                binding.password.requestFocus()
                return false
            }
            ctx = ctx.copy(provisionPassword = password)
        }
        // The context is stored on the shared view model before the fetch, so later screens can
        // read it. Returning true is what lets `onProvisionClicked` navigate.
        viewModel.provisionContext = ctx
        viewModel.fetchAuthToken(requireActivity(), ctx)
        return true
    }

    /**
     * User clicked to cancel manual provisioning operation
     */
    private fun onCancelClicked(view: View) {
        DebugLog.debug(TAG, "cancelled clicked")
        requireActivity().finish()
    }

    /**
     * Click handler for account info -- user is ready to provision
     */
    private fun onProvisionClicked(view: View) {
        DebugLog.debug(TAG, "provision button clicked")
        if (validateAndProvision()) {
            // The navigation argument takes `provisionHost` from `retryContext`, not from the
            // context just built.
            navigateWithDirection(
                findNavController(),
                ManualProvisionDirections.actionManualProvisionFragmentToAuthenticationFragment(
                    false,
                    viewModel.retryContext.provisionHost
                )
            )
        } else {
            DebugLog.verbose(TAG, "Provisioning aborted: $lastError")
        }
    }

    /**
     * Display the message in the error box
     */
    private var lastError: String? = null
    /**
     * `lastError` keeps the message so an aborted provision can be logged. `hideError` does not
     * clear it.
     */
    private fun showError(message: String) {
        lastError = message
        binding.errorBox.setTextSummary(message)
        binding.errorBox.visibility = View.VISIBLE
    }

    /**
     * Hide the error
     */
    private fun hideError() {
        binding.errorBox.visibility = View.GONE
    }

    fun bindView(binding: FragOnboardingAccountNameBinding, savedInstanceState: Bundle?) {
        // The name filter is appended to the field's existing filters, so those filters are kept.
        binding.emailField.filters = RegexInputFilter.appendFilter(
            binding.emailField.filters,
            RegexInputFilter.createNameFilter()
        )
        // The username and password fields are shown under the same legacy-server-with-username
        // condition under which `validateAndProvision` demands a password.
        if ( !TextUtils.isEmpty(viewModel.retryContext.userName)  && viewModel.retryContext.legacyServer) {
            // show the provided username and password
            binding.confirmLayout.visibility = View.VISIBLE
            binding.confirmLayout.editText?.setText(viewModel.retryContext.userName)
            binding.password.visibility = View.VISIBLE
            binding.password.editText?.setText(viewModel.retryContext.provisionPassword)
        } else {
            binding.confirmLayout.visibility = View.GONE
            binding.password.visibility = View.GONE
        }
        var accountName = viewModel.retryContext.accountName
        // Only non-personal ownership gets the template, and personal accounts pass null. The
        // focus flag is set only when the name is generated here.
        if (accountName.isNullOrBlank()) {
            var template: String? = null
            if (viewModel.retryContext.ownershipType != OwnershipType.PERSONAL) {
                template = requireActivity().resources.getString(StringResIds.accountNameTemplate)
            }
            accountName = UiUtils.uniqueAccountName(activity, template)
            focusAccountName = true
        }
        binding.accountName.editText?.setText(accountName)
        binding.actionButton.setOnClickListener { view: View -> onCancelClicked(view) }
        binding.confirmButton.setOnClickListener { view: View -> onProvisionClicked(view) }
    }

    override fun onBindingCreated(binding: FragOnboardingAccountNameBinding, savedInstanceState: Bundle?) {
        bindView(binding as FragOnboardingAccountNameBinding, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // `HIDE_IMPLICIT_ONLY` hides the keyboard only if it was shown implicitly, such as by the
        // `SHOW_IMPLICIT` call in `onResume`.
        inputMethodManager.hideSoftInputFromWindow(
            binding.accountName.windowToken,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }


    override fun onResume() {
        super.onResume()
        DebugLog.debug(TAG, "onResume()")
        // `focusAccountName` is never reset, so every resume reselects the whole name. Typing then
        // replaces the generated name instead of appending to it.
        if (focusAccountName) {
            binding.accountName.editText?.requestFocus()
            binding.accountName.editText?.selectAll()
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.accountName.editText?.let { editor ->
                inputMethodManager.showSoftInput(
                    editor,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }

    companion object {
        private val TAG = AccountNameFragment::class.simpleName
    }
}
