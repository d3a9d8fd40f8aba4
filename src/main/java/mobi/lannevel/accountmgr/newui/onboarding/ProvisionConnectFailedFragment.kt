/*
 * Shown after a provisioning connection fails. It displays the error from the navigation arguments
 * and prefills the host and port fields from the shared view model's ProvisionContext. Retry
 * checks both fields, copies the stored context with the edited host and port, starts a token
 * fetch and navigates to authentication. Cancel finishes the hosting activity. showError handles
 * both the initial error and the validation messages.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.diag.DebugLog
import onboarding.OnboardingResources
import mobi.lannevel.client.ui.databinding.FragOnboardingProvisionConnFailedBinding
import app.onboarding.ProvisionConnectFailedFragmentArgs
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.res.StringResIds

class ProvisionConnectFailedFragment : BindingFragment<FragOnboardingProvisionConnFailedBinding>(
    FragOnboardingProvisionConnFailedBinding::inflate) {
    override fun usesSharedState() = true

    private val navArgs: ProvisionConnectFailedFragmentArgs by navArgs()
    private val viewModel: ProvisioningViewModel by activityViewModels()

    override fun count() = OnboardingResources.provisionConnectFailed

    override fun onBindingCreated(binding: FragOnboardingProvisionConnFailedBinding, state: Bundle?) { binding.apply {
        // Runs on every bind, so the error passed in is always visible when the screen first
        // appears.
        showError(navArgs.error.errorString, navArgs.error.extraDetails)

        // If the text input layout has no EditText, the field is not prefilled.
        server.editText?.let { editText ->
            editText.setText(viewModel.provisionContext.provisionHost)
        }

        port.editText?.let { editText ->
            editText.setText(viewModel.provisionContext.provisionPort.toString())
        }

        // buttonB retries and button cancels.
        buttonB.setOnClickListener { view -> onRetryClick(this, view) }
        button.setOnClickListener { view -> onCancelClick(view) }
    }
    }

    companion object {
        private fun ProvisionConnectFailedFragment.onRetryClick(
                binding: FragOnboardingProvisionConnFailedBinding,
                view: View
        ) {
            DebugLog.debug("ProvisionFailedFragment", "Chose the Retry button")

            val server = binding.server
            // TextUtils.isEmpty treats null and "" alike, so either value stops the retry before
            // any parsing. The server field is checked before the port field, so only one message
            // is shown at a time.
            if (TextUtils.isEmpty(server.getTextValue())) {
                val string = resources.getString(StringResIds.emptyServerError)
                showError(string, null)
                return
            }

            val port = binding.port
            if (TextUtils.isEmpty(port.getTextValue())) {
                val string = resources.getString(StringResIds.emptyPortError)
                showError(string, null)
                return
            }

            val provisionHost = server.getTextValue().toString()

            // On a non-numeric port, e.g. "44a", the field is reset to the stored port, and the
            // stored port is used for this attempt.
            val provisionPort = try {
                port.getTextValue().toString().toInt()
            } catch (e: NumberFormatException) {
                binding.port.editText?.let { editText ->
                    editText.setText(viewModel.provisionContext.provisionPort.toString())

                }
                viewModel.provisionContext.provisionPort
            }

            // set fields to navigate the ConnectFailedFragment to the AuthenticationFragment
            val t = viewModel.provisionContext.copy(
                provisionHost = provisionHost,
                provisionPort = provisionPort
            )
            val fvm_ = viewModel
            val act_ = requireActivity()
            fvm_.fetchAuthToken(act_, t)

            val nav_ = findNavController()
            val direction_ = ConnectFailedFragmentDirections.actionConnectFailedFragmentToAuthenticationFragment(
                provisionHost
            )
            navigateWithDirection(nav_, direction_)

        }

        /**
         * When details is null, the text set by an earlier call stays in place. For example, an
         * empty-port message shown after the initial error keeps that error's details.
         */
        private fun ProvisionConnectFailedFragment.showError(summary: String?, details: String?) {
            binding.errorBox.setTextSummary(summary)

            if (details != null) {
                binding.errorBox.setTextDetails(details)
            }

            binding.errorBox.visibility = View.VISIBLE
        }

        private fun ProvisionConnectFailedFragment.onCancelClick(view: View) {
            DebugLog.debug("ProvisionFailedFragment", "Chose the Cancel button")
            // Finishing the activity ends the whole onboarding flow it hosts, not just this
            // screen.
            requireActivity().finish()
        }
    }
}
