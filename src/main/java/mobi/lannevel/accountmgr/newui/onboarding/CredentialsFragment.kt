/*
 * Turns the result of credential creation into onboarding navigation. It listens for one-shot
 * success and failure events from an activity-scoped view model. A success merges the returned
 * connection and account details into the shared provisioning context, starts the auth-token fetch
 * and moves on to authentication. A failure moves to an error screen.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.auth2.EventObserver
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.diag.DebugLog
import app.onboarding.CredentialsError
import app.onboarding.CredentialsSuccess
import app.onboarding.CredentialsViewModel
import app.onboarding.navigateWithDirection
import app.res.StringResIds
import onboarding.OnboardingResources
import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall
import mobi.lannevel.client.ui.databinding.FragOnboardingCredentialsBinding

class CredentialsFragment : CredentialsFragmentBase<FragOnboardingCredentialsBinding>(FragOnboardingCredentialsBinding::inflate) {
    /**
     * Activity scope lets this fragment share the instance, and its pending events, with other
     * fragments of the same activity, and the instance outlives this view's recreation.
     */
    private val credentialsViewModel by activityViewModels<CredentialsViewModel>()
    private val sharedViewModel by activityViewModels<ProvisioningViewModel>()

    override fun usesSharedState(): Boolean = false

    override fun count(): Int
        = OnboardingResources.credentialsActionLabel

    override fun onBindingCreated(binding: FragOnboardingCredentialsBinding, savedInstanceState: Bundle?) { binding.apply {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view registers a fresh pair instead of stacking duplicates. Successes arrive on
        // csrResult, failures on submitResult.
        credentialsViewModel.csrResult.observe(viewLifecycleOwner, EventObserver { onCredentialsSuccess(it) })
        credentialsViewModel.submitResult.observe(viewLifecycleOwner, EventObserver { onCredentialsError(it) })
    }
    }

    private fun onCredentialsError(error: CredentialsError) {
        DebugLog.error("CredentialsFragment", "credentials error: ${error.errorString}")
        // The raw errorString goes only to the log, and the user sees this fixed resource string
        // instead.
        val errorMsg = getString(StringResIds.credentialsErrorMessage)
        findNavController().navigateWithDirection(
            CredentialActions.credentialProvisionFailedAction(
                ProvisioningErrorSmall(
                    error.code,
                    errorMsg,
                    error.extraDetails
                )
            )
        )
    }

    private fun onCredentialsSuccess(success: CredentialsSuccess) {
        DebugLog.debug("CredentialsFragment", "success creating credentials!")
        // copy keeps every other field of the current context and replaces only the listed ones,
        // so legacyServer is always reset to false and a re-key run is marked manual.
        val info = sharedViewModel.provisionContext.copy(
            legacyServer = false,
            accountName = success.accountName,
            provisionHost = success.hostName,
            provisionPort = success.port,
            userName = success.user,
            otp = success.otp,
            csrPayload = success.payload,
            certAlias = success.alias,
            isManual = success.isPerformingReKey
        )
        // The token fetch starts with the merged context before navigation, and the next screen
        // receives only that context's host.
        sharedViewModel.fetchAuthToken(requireActivity(), info)
        findNavController().navigateWithDirection(
            CredentialActions.credentialAuthenticationAction(info.provisionHost)
        )
    }

    companion object {
    }
}
