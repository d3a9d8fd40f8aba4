/*
 * Lets the user finish provisioning a pending account by entering a one-time password. The account
 * name comes from the hosting activity's intent, and everything else comes from that account's
 * stored preferences: server and provisioning endpoints, user name, certificate aliases and the
 * re-key flag. One certificate alias is chosen, and the payload stored under that alias is looked
 * up. When the button is pressed, submitOtp builds a pending ProvisionContext, passes it to the
 * activity-scoped ProvisioningViewModel to fetch a token, and navigates to the authentication
 * screen. If no alias or payload is found, a toast is shown and the button is left without a
 * listener.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import onboarding.OnboardingResources
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.client.ui.databinding.FragOnboardingPendingBinding
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.auth2.ProvisionContext
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import account.OwnershipType

class PendingCredentialsFragment :
    PendingCredentialsFragmentBase<FragOnboardingPendingBinding>(FragOnboardingPendingBinding::inflate) {
    override fun usesSharedState(): Boolean = true

    /**
     * Scoped to the activity, so the same instance is shared with the other onboarding fragments
     * that activity hosts; submitOtp reaches it through the fragment reference.
     */
    private val viewModel: ProvisioningViewModel by activityViewModels()

    override fun count(): Int = OnboardingResources.pendingCredentials

    override fun onBindingCreated(binding: FragOnboardingPendingBinding, state: Bundle?) { binding.apply {

        // Connection and alias details stored for the pending account
        val accountName = requireActivity().intent.getStringExtra("PENDING_ACCOUNT_NAME") ?: ""
        val prefs = DCClientApplication.appState.getPreferences(accountName)
        val hostName = prefs.getString("serverhost", "server.example.com") ?: ""
        val port = prefs.getString("port", "443") ?: "0"
        val provisionHost = prefs.getString("provHost", "server.example.com") ?: ""
        val provisionPort = prefs.getInt("provPort", 443)
        val alias = prefs.getString("alias", null)
        val savedCertAlias = prefs.getString("savedCertAlias", null)
        val pending_alias = prefs.getString("pendingAlias", null)
        val mustPreserveKeys = prefs.getBoolean("performingReKey", false)
        val userName = prefs.getString("user-name", "")

        // Only one of alias and pendingAlias may be present
        val certAlias: String
        // A case-by-case trace: alias "a1" with pendingAlias unset gives "a1"; pendingAlias "p1"
        // with alias unset gives "p1"; both set, both unset, or the only set one empty gives "".
        if (pending_alias == null && (!(alias == null || alias.isEmpty()))) {
            certAlias = alias
        }
        else if (alias == null && (!(pending_alias == null || pending_alias.isEmpty()))) {
            certAlias = pending_alias
        }
        else {
            certAlias = ""
        }

        // The chosen alias also serves as the preference key of the payload that is later sent as
        // csrPayload.
        val csrPayload = prefs.getString(certAlias, null)

        // Returning here skips setting the click listener, so the button does nothing for this
        // account.
        if (certAlias.isEmpty() || csrPayload == null || csrPayload.isEmpty()) {
            Toast.makeText(
                requireContext(),
                "Missing alias for account '$accountName'", Toast.LENGTH_SHORT
            ).show()
            return
        }

        // All values are read once at bind time; a later change to the preferences is not seen
        // until the view is bound again.
        button.setOnClickListener { view ->
            submitOtp(
                this,
                this@PendingCredentialsFragment,
                port,
                userName,
                savedCertAlias,
                csrPayload,
                accountName,
                provisionHost,
                provisionPort,
                certAlias,
                hostName,
                mustPreserveKeys,
                view
            )
        }
    }
    }

    companion object {
        /**
         * Declared in the companion but still inside the class, so it can read the fragment's
         * private viewModel.
         */
        private fun submitOtp(
            binding: FragOnboardingPendingBinding,
            fragment: PendingCredentialsFragment,
            portString: String,
            userName: String?,
            savedCertAlias: String?,
            csrPayload: String,
            accountName: String,
            provisionHost: String,
            provisionPort: Int,
            certAlias: String,
            hostName: String,
            performingReKey: Boolean,
            @Suppress("unused") view: View?
        ) {
                val otp = binding.otp
                val text = otp.getTextValue().toString()

                // With an empty password, only the toast is shown; no token fetch is started and
                // the screen does not change.
                if (text.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "one time password cannot be empty!", Toast.LENGTH_SHORT).show()
                } else {
                    // The port text is parsed here: "443" becomes 443, and a non-numeric value
                    // such as "abc" falls back to 9443. The copy marks the context as pending and
                    // claiming a certificate, and carries the re-key flag.
                    val t = ProvisionContext.FACTORY.createForServer(
                        accountName, hostName, portString.toIntOrNull() ?: 9443, OwnershipType.PERSONAL
                    ).copy(
                        legacyServer = false,
                        pending = true,
                        provisionHost = provisionHost,
                        provisionPort = provisionPort,
                        userName = userName ?: "",
                        otp = text,
                        csrPayload = csrPayload,
                        certAlias = certAlias,
                        savedCertAlias = savedCertAlias ?: "",
                        claimCert = true,
                        performingReKey = performingReKey
                    )
                    val fvm_ = fragment.viewModel
                    val act_ = fragment.requireActivity()
                    // Navigation follows as soon as this call returns. The host name, not the
                    // provisioning host, is passed to the next screen.
                    fvm_.fetchAuthToken(act_, t)

                    val nav_ = fragment.findNavController()
                    val direction_ = PendingCredentialsFragmentDirections.actionPendingCredentialsFragmentToAuthenticationFragment(
                        hostName
                    )
                    // get token and move to Auth Fragment
                    navigateWithDirection(nav_, direction_)
                }
            }
    }
}
