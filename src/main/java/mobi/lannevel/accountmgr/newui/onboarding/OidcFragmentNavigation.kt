/*
 * Overrides the base fragment's hooks: received tokens go with the current activity to
 * viewModel.provisionWithCredentials, and the view model's state value serves as the auth result.
 * Provisioning errors navigate to the failure destination carrying the error, while success is
 * handed to the host activity. The host must be an AccountAuthenticatorBaseActivity, since the
 * success path casts to it directly.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import androidx.navigation.fragment.findNavController
import app.auth2.ProvisioningSuccess
import app.auth2.XAuth2Result
import app.diag.DebugLog
import app.onboarding.navigateWithDirection
import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity
import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall

/**
 * [OidcBaseFragment] that starts provisioning with the received tokens, navigates to the
 * failure screen on provisioning errors, and hands a successful result to the host
 * [AccountAuthenticatorBaseActivity].
 */
class OidcFragmentNavigation
    : OidcBaseFragment(){

        override fun getAuthResult(): XAuth2Result? {
                // A null state logs a non-production diagnostic and yields null, so callers must
                // cope with having no result.
                if (viewModel.stateValue == null) {
                    DebugLog.errorNonProd("OidcFragmentNavigation", "viewModel.xAuth2Result is NULL - can't get result")
                    return null
                }
                return viewModel.stateValue
            }

        override fun showProvisioningError(provisioningError: ProvisioningErrorSmall) {
            // The error object travels as a navigation argument to the failure screen.
            val action = OidcFragmentDirections.actionToProvisionFailed(provisioningError)
            findNavController().navigateWithDirection(action)
        }

        // The cast throws if this fragment is hosted by any other activity type.
        override fun handleUiEvent(provisioningSuccess: ProvisioningSuccess) {
            (activity as AccountAuthenticatorBaseActivity).reportResultsAndFinish(requireActivity(), provisioningSuccess)
        }

        override fun onTokensReceived(
            teltedorAccessToken: String?,
            appAuthAccessToken: String?,
            idToken: String?,
            oidcUserEncoded: String?,
        ) {
            // Tokens are forwarded unchanged, nulls included; idToken is passed as tokenIdToken.
            viewModel.provisionWithCredentials(
                activity = requireActivity(),
                teltedorAccessToken = teltedorAccessToken,
                appAuthAccessToken = appAuthAccessToken,
                tokenIdToken = idToken,
                oidcUser = oidcUserEncoded,
            )
        }

    companion object
}
