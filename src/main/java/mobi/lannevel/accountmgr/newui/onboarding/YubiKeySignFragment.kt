/*
 * Collects a YubiKey PIN, signs a challenge from the PIV signature slot, and passes the signed
 * result on to provisioning. On binding, the challenge from the provisioning view model's
 * additional auth values is parsed by the YubiKey view model, and a failure hides the submit
 * button and PIN field and shows the error box. Submitting with a PIN calls signData, and results
 * come back through the signedDatas LiveData. Each result is wrapped into additional auth values,
 * starts the auth token fetch, and navigates to authentication. Both view models are
 * activity-scoped, so their state is shared by fragments of the same activity.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import account.OwnershipType
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.auth2.SignResult
import app.auth2.YubikeyViewModel
import onboarding.OnboardingResources
import app.diag.DebugLog
import mobi.lannevel.client.ui.databinding.FragOnboardingYubikeySignBinding
import app.onboarding.YubiKeySignFragmentArgs
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.res.StringResIds
import app.transport.DeviceMonitor
import com.yubico.yubikit.piv.Slot
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

/**
 * Fragment for getting a valid signature from user's YubiKey device.
 */
class YubiKeySignFragment : HiltInjectedFragment<FragOnboardingYubikeySignBinding>(FragOnboardingYubikeySignBinding::inflate) {
    // Navigation arguments
    private val navArgs: YubiKeySignFragmentArgs by navArgs()

    // YubiKey view model from activity
    private val yubiKeyViewModel: YubikeyViewModel by activityViewModels {
        // The factory is used only when the activity has no YubikeyViewModel yet, and it gives the
        // DeviceMonitor the application context.
        YubikeyViewModel.ViewModelFactory(DeviceMonitor(requireActivity().applicationContext))
    }

    // Account view model from activity
    private val accountViewModel: ProvisioningViewModel by activityViewModels()

    override fun usesSharedState(): Boolean = true

    override fun count(): Int = OnboardingResources.yubiKeySign

    /**
     * Called when a view should be bound with the given binding.
     */
    override fun onBindingCreated(binding: FragOnboardingYubikeySignBinding, savedInstanceState: Bundle?) { binding.apply {
        errorBox.isGone = true
        submitButton.setOnClickListener { onSubmitClicked(this@apply, this@YubiKeySignFragment, it) }
        cancelButton.setOnClickListener { onCancelClicked(this@YubiKeySignFragment, it) }
        // Each additionalAuth entry is converted to a string, and a null additionalAuth passes
        // null to parseChallenge.
        if (!yubiKeyViewModel.parseChallenge(accountViewModel.additionalAuth?.map { it.toString() })) {
            accountViewModel.setLoading(true)
            errorBox.setTextSummary(StringResIds.unsupportedChallenge)
            errorBox.setTextDetails(accountViewModel.additionalAuth.toString())
            submitButton.visibility = GONE_VISIBILITY
            hidePinField()
            errorBox.isVisible = true
        } else if (!yubiKeyViewModel.isReady && !TextUtils.isEmpty(accountViewModel.serverPort)) {
            val errorMessage = resources.getString(StringResIds.yubiKeyError)

            errorBox.setTextSummary(errorMessage)
            errorBox.setTextDetails("${accountViewModel.serverPort}\n${accountViewModel.pendingAlias}")
            errorBox.isVisible = true
        }
        else errorBox.isGone = true
        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed; every emitted SignResult submits the provisioning request.
        yubiKeyViewModel.signedDatas.observe(viewLifecycleOwner) {
            submitYubiKeyAuth(it);
        }
        yubiKeyViewModel.errors.observe(viewLifecycleOwner) {
            showErrorMessage(this@apply, it)
        }
    }
    }

    private fun showErrorMessage(binding: FragOnboardingYubikeySignBinding, s: String?) {
        binding.errorBox.setTextSummary(s);
        binding.errorBox.isVisible = true
    }

    private fun hidePinField() {
        binding.pin.visibility = GONE_VISIBILITY
    }

    private fun signWithPin() {
        // The PIN text becomes signData's third argument, and a null text becomes the empty
        // string.
        val challenge = binding.pin.getTextValue() ?: ""
        val hash = "SHA256"
        if (!("SHA256" == hash)) {
            Log.w(TAG, "We only support SHA256 now")
            val toast = Toast.makeText(
                this.context,
                "Only SHA256 supported. Ignoring setting",
                Toast.LENGTH_LONG
            )
            toast.show()
        }
        val slot: Slot = Slot.SIGNATURE
        // A RuntimeException thrown here is shown in the error box; errors reported later come
        // through the errors LiveData instead.
        try {
            yubiKeyViewModel.signData(slot, hash, challenge);
        } catch (e: RuntimeException) {
            binding.errorBox.setTextSummary(e.localizedMessage)
            binding.errorBox.isVisible = true
        }
    }

    private fun submitYubiKeyAuth(m: SignResult) {
        val bS = m.data
        val requestId = m.pivRequestId
        // The result is nested one level, for example {"Yubikey_Authentication":
        // {"yubiKeyRequestId": id, "encodedYubiKeyPayload": data}}, and that map becomes
        // additionalAuthValues.
        val params: MutableMap<String, Any> = HashMap()
        val map: MutableMap<String, Any?> = HashMap()
        map["yubiKeyRequestId"] = requestId
        map["encodedYubiKeyPayload"] = bS
        params["Yubikey_Authentication"] = map
        DebugLog.debug(TAG, "YUBIKEY: picRequestId = $requestId")
        DebugLog.debug(TAG, "YUBIKEY: signedData = $bS")
        // copy keeps every other field of the current provision context and overrides host, user,
        // account, port and otp from the navigation arguments, with personal ownership and express
        // provisioning.
        val t = accountViewModel.provisionContext.copy(
            provisionHost = navArgs.context.server,
            userName = navArgs.context.userName,
            accountName = navArgs.context.acctName,
            provisionPort = navArgs.context.port.toInt(),
            expressProvisioning = true,
            ownershipType = OwnershipType.PERSONAL,
            otp = navArgs.context.otp,
            additionalAuthValues = params
        )
        accountViewModel.fetchAuthToken(requireActivity(), t)

        // Navigation happens right after the fetch starts and does not wait for its result.
        navigateWithDirection(
            findNavController(),
            YubiKeySignToAuthenticationDirections.actionYubiKeySignFragmentToAuthenticationFragment(
                navArgs.context.server
            )
        )
    }

    companion object {
        private const val TAG = "YubiKeySignFragment"

        // Used to hide components
        private const val GONE_VISIBILITY = View.GONE

        private fun onSubmitClicked(
            binding: FragOnboardingYubikeySignBinding,
            fragment: YubiKeySignFragment,
            view: View
        ) {
            // Ensure the PIN field is filled
            if (TextUtils.isEmpty(binding.pin.getTextValue())) {
                // An empty or null PIN stops here, so signWithPin is never reached without input.
                binding.errorBox.setTextSummary(StringResIds.pinRequired)
                binding.errorBox.isVisible = true
                return
            }
            // Start the sign from fragment
            fragment.signWithPin()
        }

        private fun onCancelClicked(
            fragment: YubiKeySignFragment,
            view: View
        ) {
            // Cancelling finishes the whole hosting activity instead of popping just this
            // fragment.
            fragment.requireActivity().finish()
        }
    }
}
