/*
 * Terminal error screen for a failed provisioning. Its only action, Cancel, finishes the hosting
 * activity. The error summary and optional details from the navigation arguments are written into
 * the error box in onResume rather than at bind time.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.diag.DebugLog
import onboarding.OnboardingResources
import mobi.lannevel.client.ui.databinding.FragOnboardingProvisionFailedBinding
import app.onboarding.ProvisionFailedFragmentArgs

class ProvisionFailedFragment : BindingFragment<FragOnboardingProvisionFailedBinding>(
    FragOnboardingProvisionFailedBinding::inflate) {
    override fun usesSharedState() = true

    private val navArgs: ProvisionFailedFragmentArgs by navArgs()

    override fun count() = OnboardingResources.provisionFailed

    override fun onBindingCreated(binding: FragOnboardingProvisionFailedBinding, state: Bundle?) {
        binding.button.setOnClickListener { view -> onCancelClick(view) }
    }

    companion object {
        private fun ProvisionFailedFragment.onCancelClick(view: View) {
            DebugLog.debug("ProvisionFailedFragment", "Chose the Cancel button")
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The binding is taken from the base class on every resume, so the error text is filled in
        // again each time the fragment comes back to the foreground.
        val viewBinding = BindingFragment.bindingOf(this) as FragOnboardingProvisionFailedBinding
        viewBinding.errorBox.setTextSummary(navArgs.error.errorString)
        // Details are set only when present; otherwise the error box shows just the summary.
        navArgs.error.extraDetails?.let {
            viewBinding.errorBox.setTextDetails(it)
        }
    }
}
