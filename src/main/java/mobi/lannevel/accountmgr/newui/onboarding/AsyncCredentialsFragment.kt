/*
 * Collects credentials for onboarding: the primary button asks the activity-scoped provisioning
 * view model to start provisioning with the alias, host and port from the navigation arguments.
 * The outcome comes back later as an event on the same view model's loading LiveData, and the
 * fragment then closes the host activity in a way that depends on its type.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.auth2.ProvisioningSuccess
import app.auth2.EventObserver
import app.auth2.ProvisioningViewModel
import app.onboarding.AsyncCredentialsFragmentArgs
import onboarding.OnboardingResources
import app.res.StringResIds
import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity
import mobi.lannevel.accountmgr.ReKeyCertActivity
import mobi.lannevel.client.ui.databinding.FragOnboardingAsyncCredsBinding

class AsyncCredentialsFragment : AsyncCredentialsFragmentBase<FragOnboardingAsyncCredsBinding>(FragOnboardingAsyncCredsBinding::inflate) {

    companion object

    private val navArgs: AsyncCredentialsFragmentArgs by navArgs()

    // Shared with the hosting activity
    private val viewModel: ProvisioningViewModel by activityViewModels()

    override fun usesSharedState(): Boolean = true

    override fun count(): Int = OnboardingResources.asyncCredentialsScreenId

    override fun onBindingCreated(binding: FragOnboardingAsyncCredsBinding, savedInstanceState: Bundle?) = with(binding) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, EventObserver { result ->
            handleResult(this@AsyncCredentialsFragment, result)
        })

        // Submit button
        primaryButton.setOnClickListener {
            submitCredentials(this@AsyncCredentialsFragment, it)
        }
    }

    private fun handleResult(fragment: AsyncCredentialsFragment, result: ProvisioningSuccess) {
        // A null activity, as when the fragment is detached, falls through to else and the result
        // is dropped.
        when (val activity = fragment.activity) {
            is ReKeyCertActivity -> {
                // finish() only schedules teardown, so the fragment is still attached and
                // requireContext() below does not throw.
                activity.finish()
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(StringResIds.reKeyResultMessage),
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
            is AccountAuthenticatorBaseActivity ->
                activity.reportResultsAndFinish(fragment.requireActivity(), result)
            else -> return
        }
    }

    private fun submitCredentials(fragment: AsyncCredentialsFragment, view: View) {
        // Returns at once; the result arrives through the observer registered in onBindingCreated.
        fragment.viewModel.startProvisioningWithServer(
            requireActivity(),
            navArgs.alias,
            navArgs.hostName,
            navArgs.portNumber,
        )
    }

}
