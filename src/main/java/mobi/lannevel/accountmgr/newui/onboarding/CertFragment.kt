/*
 * Onboarding page that signs an account in with a client certificate picked from the Android key
 * chain. The page gathers an account name, a host:port, a user name and a certificate alias, and
 * Next is enabled only when the account name, certificate and host are non-empty. Picking a
 * certificate opens the system picker, and the alias comes back through a MutableLiveData that is
 * observed and written into the read-only certificate field. Next checks the account name and asks
 * ConnectionViewModel to load the device. A later ViewState arrives through inject, and a
 * validated name builds a key-chain ProvisionContext, navigates to authentication and starts
 * provisioning.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import account.OwnershipType
import account.RegexInputFilter
import account.TokenType
import account.applyToLayout
import app.res.StringResIds
import app.res.UiUtils
import android.os.Bundle
import android.security.KeyChain
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import credentials.ClientCertConfig
import mobi.lannevel.client.ui.databinding.FragOnboardingPageCertBinding
import app.diag.DebugLog
import app.onboarding.AliasCallback
import app.onboarding.ConnectionViewModel
import app.onboarding.ErrorDisplay
import app.onboarding.ProvisionInjector
import app.onboarding.ViewState
import app.onboarding.FormUtilsKt.bindLiveDataSetter
import app.onboarding.getTextValue
import app.onboarding.navigateWithDirection
import app.onboarding.parseHostPort
import app.onboarding.setButtonEnabled
import app.auth2.ProvisionContext
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import onboarding.OnboardingResources
import app.onboarding.sanitize as normalize

/**
 * Onboarding page that sets up an account authenticated with a client certificate
 * chosen from the Android key chain.
 */
class CertFragment : BindingFragment<FragOnboardingPageCertBinding>(FragOnboardingPageCertBinding::inflate),
    ProvisionInjector, ErrorDisplay {

    private var resumed: Boolean = true
    override fun usesSharedState(): Boolean = true
    private val accountViewModel: ProvisioningViewModel by activityViewModels()
    private val navigationViewModel: ConnectionViewModel by activityViewModels()
    /**
     * A value of -1 means no error resource has been stored through setErrorRes yet.
     */
    private var errorRes: Int = -1
    override fun getErrorRes(): Int = errorRes
    override fun setErrorRes(errorRes: Int) { this.errorRes = errorRes }
    /**
     * Holds the unique name generated in bindView, which is also the initial text of the account
     * name field.
     */
    private var accountName: String = ""

    /**
     * The observer is tied to viewLifecycleOwner, so it is removed automatically when the
     * fragment's view is destroyed.
     */
    private fun observeCertificate(statusLiveData: LiveData<String>) {
        statusLiveData.observe(viewLifecycleOwner, Observer { onCertificateChosen(it) })
    }

    /**
     * A null or empty alias clears the field and shows cert_required, which in turn disables Next
     * through the certificate TextWatcher. In both branches setCertificateObserver(null) then
     * detaches observers and passes the view model a null status source.
     */
    private fun onCertificateChosen(value: String?) {
        if (value == null || value.isEmpty()) {
            DebugLog.debug("CertFragment", "Reset private key alias")
            val binding = bindingOf<FragOnboardingPageCertBinding>()
            binding.certificate.editText?.setText("")
            showError(binding.errorTextBox, StringResIds.cert_required)
        } else {
            DebugLog.debug("CertFragment", "Certificate Field set to $value")
            bindingOf<FragOnboardingPageCertBinding>().certificate.editText?.setText(value)
        }
        setCertificateObserver(null)
    }

    /**
     * The current certificate text becomes the picker's preselected alias, and the host field text
     * is passed on as the keytype argument.
     */
    private fun chooseCertificate() {
        chooseAndroidPrivateKey2(
            bindingOf<FragOnboardingPageCertBinding>().certificate.getTextValue(),
            bindingOf<FragOnboardingPageCertBinding>().hostName.getTextValue(),
        )
    }

    private fun submitAccount() {
        // A missing alias becomes an empty string, which is stored as-is in ClientCertConfig.
        val certAlias: String = bindingOf<FragOnboardingPageCertBinding>().certificate.getTextValue() ?: ""
        val accountName = accountViewModel.username
        val hostPort = bindingOf<FragOnboardingPageCertBinding>().hostName.getTextValue().toString().parseHostPort()
        val host = hostPort.first
        val port = hostPort.second
        val userPassword = bindingOf<FragOnboardingPageCertBinding>().userName.getTextValue() ?: ""
        // The provisioning alias comes from the view model's username, made unique against
        // existing accounts, not from the account name field.
        val resolvedAlias = UiUtils.getUniqueAccountName(requireActivity(), accountName)

        // The login context is built first, then copy overrides legacyServer, the management host
        // and port, and the token type. It also attaches a ClientCertConfig that names the chosen
        // key chain alias.
        val provisioningInfo = ProvisionContext.FACTORY.createForLogin(
            resolvedAlias, host, port, "", userPassword, "", "", OwnershipType.PERSONAL
        ).copy(
            legacyServer = false,
            // With its certificate in hand the account signs in at the typed server itself.
            mgmtHost = host,
            mgmtPort = port,
            authTokenType = TokenType.VM_TYPE.type,
            cryptoContext = ClientCertConfig(ClientCertConfig.KeyType.ANDROID_KEYCHAIN, certAlias),
        )
        // provisionContext is stored before navigating, so the view model holds the same context
        // that is then passed to beginProvisioning.
        accountViewModel.let {
            it.provisionContext = provisioningInfo
            val navController = findNavController()
            val action = EntryFragmentDirections.entryFragmentToAuthenticationFragment(host)
            navigateWithDirection(navController, action)
            it.beginProvisioning(requireActivity(), certAlias, provisioningInfo)
        }
    }

    /**
     * A name already in the settings list only shows an error. A name that already exists as an
     * account gets certAliasValue replaced with a unique variant. In both non-error cases
     * loadDevice runs with the username, or with an empty string when it is null.
     */
    private fun onNextClicked(v: View) {
        if (UiUtils.isInSettingsList(accountViewModel.username)) {
            DebugLog.debug("CertFragment", "user trying to use %s as an account name, but it's already used", accountViewModel.username)
            showError(binding.errorTextBox, StringResIds.account_name_in_use)
        } else {
            if (UiUtils.accountNameExists(requireActivity(), accountViewModel.username)) {
                accountViewModel.certAliasValue = UiUtils.getUniqueAccountName(requireActivity(), accountViewModel.username)
            }
            navigationViewModel.loadDevice(accountViewModel.username ?: "")
        }
    }

    private fun onChooseCertClicked(v: View) {
        chooseCertificate()
    }

    /**
     * The user name field is not part of this check, so Next can be enabled while it is empty.
     */
    private fun updateNextButton() {
        if (bindingOf<FragOnboardingPageCertBinding>().accountName.getTextValue().toString().isNotEmpty() &&
            bindingOf<FragOnboardingPageCertBinding>().certificate.getTextValue().toString().isNotEmpty() &&
            bindingOf<FragOnboardingPageCertBinding>().hostName.getTextValue().toString().isNotEmpty()) {
            bindingOf<FragOnboardingPageCertBinding>().nextButton.setButtonEnabled(true)
        } else {
            bindingOf<FragOnboardingPageCertBinding>().nextButton.setButtonEnabled(false)
        }
    }

    /**
     * Observers are removed from the view model's errorMessageLiveData before a new source is
     * observed, and only then is the view model given the new source, which may be null.
     */
    private fun setCertificateObserver(statusLiveData: LiveData<String>?) {
        val accountViewModel = accountViewModel
        accountViewModel.errorMessageLiveData?.removeObservers(viewLifecycleOwner)
        if (statusLiveData != null) {
            observeCertificate(statusLiveData)
        }
        accountViewModel.setStatusLiveData(statusLiveData)
    }

    /**
     * choosePrivateKeyAlias returns at once, and the chosen alias is delivered later through
     * AliasCallback into aliasLiveData. Only RSA and EC keys are offered, no issuer filter is
     * applied and the port is -1.
     */
    private fun chooseAndroidPrivateKey2(currentName: String?, keytype: String?) {
        val activity = requireActivity()
        DebugLog.debug("CertFragment", "starting chooseAndroidPrivateKey()")
        val aliasLiveData: MutableLiveData<String> = MutableLiveData()
        KeyChain.choosePrivateKeyAlias(
            activity,
            AliasCallback(bindLiveDataSetter(aliasLiveData)),
            arrayOf("RSA", "EC"),
            null,
            keytype,
            -1,
            currentName,
        )
        DebugLog.debug("CertFragment", "exiting chooseAndroidPrivateKey()")
        // The observer is attached after the picker is launched. LiveData hands a newly added
        // observer its current value, so an alias set before this point is still delivered.
        setCertificateObserver(aliasLiveData)
    }

    /**
     * The certificate source reused on rebinding is the view model's errorMessageLiveData, which
     * may be null.
     */
    private fun getCertificateLiveData(): LiveData<String>? = accountViewModel.errorMessageLiveData

    /**
     * Wires the listeners, re-observes any existing certificate source and seeds the account name
     * before any TextWatcher is attached.
     */
    fun bindView(binding: FragOnboardingPageCertBinding, savedInstanceState: Bundle?) {
        // The certificate field is only filled through the key chain picker.
        binding.certificate.editText?.keyListener = null
        // Restricts the host field to the host/port character filter.
        binding.hostName.applyToLayout(RegexInputFilter.getHostPortNameFilter())

        binding.nextButton.setOnClickListener { onNextClicked(it) }
        binding.imageView.setOnClickListener { onChooseCertClicked(it) }

        val statusLiveData = getCertificateLiveData()
        if (statusLiveData != null) {
            observeCertificate(statusLiveData)
        }
        // setText runs before the account name watcher is added, so it does not fire that watcher.
        // The final updateNextButton call sets the initial state of Next instead.
        accountName = UiUtils.uniqueAccountName(requireActivity(), null)
        accountViewModel.certAliasValue = accountName
        binding.accountName.editText?.setText(accountName)

        // Every edit stores the trimmed account name as certAliasValue before Next is
        // re-evaluated.
        binding.accountName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                accountViewModel.certAliasValue = s.toString().trim()
                updateNextButton()
                binding.accountName.editText?.text?.normalize()
                binding.accountName.editText?.text?.trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.userName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
                binding.userName.editText?.text?.normalize()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.hostName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
                binding.hostName.editText?.text?.normalize()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.certificate.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
                binding.certificate.editText?.text?.normalize()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Sets Next from the fields' state after all listeners are in place.
        updateNextButton()
    }

    /**
     * Reports this page's position value from OnboardingResources.certPage.
     */
    override fun count(): Int = OnboardingResources.certPage

    /**
     * Only a validated account name leads to submission. An invalid name or a security failure
     * shows its specific message followed by the default error. Other states fall through, and
     * refresh runs in every case.
     */
    override fun inject(state: ViewState) {
        when {
            state.isAccountNameValidated() -> {
                clearError(binding.errorTextBox)
                submitAccount()
            }

            state.isInvalidAccountName() -> {
                DebugLog.debug("PasswordFragment", "invalid account name")
                showError(binding.errorTextBox, StringResIds.invalid_account_name)
                showDefaultError(binding.errorTextBox)
            }

            state.isSecurityFailure() -> {
                DebugLog.debug("PasswordFragment", "security failure")
                showError(binding.errorTextBox, StringResIds.security_failure)
                showDefaultError(binding.errorTextBox)
            }
        }
        navigationViewModel.refresh()
    }

    override fun onBindingCreated(binding: FragOnboardingPageCertBinding, savedInstanceState: Bundle?) {
        bindView(binding, savedInstanceState)
    }

    /**
     * A non-empty username in the view model replaces the generated account name. Because the
     * watcher is attached by now, this setText also updates certAliasValue and Next.
     */
    override fun onResume() {
        super.onResume()
        val binding = bindingOf<FragOnboardingPageCertBinding>()
        val username = accountViewModel.username
        if (!username.isNullOrEmpty()) {
            binding.accountName.editText?.setText(accountViewModel.username)
        }
        showDefaultError(binding.errorTextBox)
        resumed = true
    }

    companion object
}
