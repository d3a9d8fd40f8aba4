package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.binding.InputFormBinding2
import app.diag.DebugLog
import app.onboarding.AuthPasswordFragmentArgs
import app.onboarding.getTextValue
import app.res.StringResIds
import onboarding.OnboardingResources

/**
 * Answers a password challenge of the server (basic authentication, or an RSA SecurID passcode):
 * the user enters user name and password, the authentication goes on with them, and the screen
 * returns to the authentication progress.
 */
class AuthPasswordFragment : AuthPasswordFragmentBase<InputFormBinding2>(InputFormBinding2::inflate) {
    private val args: AuthPasswordFragmentArgs by navArgs()

    private val viewModel: ProvisioningViewModel by activityViewModels()

    override fun usesSharedState(): Boolean = true

    override fun count(): Int = OnboardingResources.authenticationScreen

    override fun onBindingCreated(binding: InputFormBinding2, savedInstanceState: Bundle?) {
        DebugLog.debug(TAG, "password challenge: %s", args.authType)
        binding.errorBox.visibility = View.GONE
        binding.confirmLayout.visibility = View.GONE
        binding.emailField.setText(viewModel.provisionContext.userName)
        binding.confirmButton.setOnClickListener { submit(binding) }
        binding.actionButton.setOnClickListener { requireActivity().finish() }
    }

    private fun submit(binding: InputFormBinding2) {
        val userName = binding.emailLayout.getTextValue()?.trim() ?: ""
        val password = binding.passwordLayout.getTextValue() ?: ""
        if (password.isEmpty()) {
            binding.errorBox.setTextSummary(StringResIds.passwordRequired)
            binding.errorBox.visibility = View.VISIBLE
            return
        }
        binding.errorBox.visibility = View.GONE
        viewModel.setWaitingForUser(false)
        val context = viewModel.provisionContext.copy(userName = userName, authPassword = password)
        viewModel.fetchAuthToken(requireActivity(), context)
        findNavController().popBackStack()
    }

    companion object {
        private const val TAG = "AuthPasswordFragment"
    }
}
