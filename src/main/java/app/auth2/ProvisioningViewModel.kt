package app.auth2

import account.OwnershipType
import account.TokenType
import android.accounts.AccountManager
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diag.DebugLog
import credentials.ClientCertConfig
import hyp.Loader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the same five interfaces it takes as constructor arguments, by handing each call to
 * the matching argument. On top of them it runs the provisioning steps for the onboarding screens:
 * the certificate request, the key import, the authentication and the account creation.
 */
class ProvisioningViewModel(
    private val dispatchers: AppDispatchers,
    private val authGateway: ProvisioningCore,
    private val keychainGateway: ProvisionSetup,
    private val networkGateway: AuthChallenges,
    private val storageGateway: CertificateProvisioner,
    private val scopeProvider: AccountProvisioner2,
) : ViewModel(),
    ProvisioningCore by authGateway,
    ProvisionSetup by keychainGateway,
    AuthChallenges by networkGateway,
    CertificateProvisioner by storageGateway,
    AccountProvisioner2 by scopeProvider {

    private var launched = false

    private var usingKeychain = false

    private var state: XAuth2Result? = null

    /**
     * Both streams are fed with postValue from background threads. If several posts arrive before
     * the main thread runs, only the last one is delivered.
     */
    private val resultLiveData = MutableLiveData<Event<ProvisioningSuccess>>()

    private val errorLiveData = MutableLiveData<Event<ProvisioningError>>()

    /** A certificate request the server has not signed yet. */
    private val pendingLiveData = MutableLiveData<Event<ProvisioningPending>>()

    /** The KeyChain alias the user chose. */
    private val aliasLiveData = MutableLiveData<Event<String>>()

    private var statusSource: LiveData<String>? = null

    private var loading = false

    private var keychainChecked = false

    private var waitingForUser = false

    /** The account name the user typed. */
    private var enteredName: String? = null

    /** The text, code and details of the last provisioning error the screens reported. */
    private var lastErrorText: String? = null

    private var lastErrorCode = 0

    private var lastErrorDetails: String? = null

    @Volatile
    private lateinit var lastProvisionContext: ProvisionContext

    /**
     * Assigned only in the catch blocks, right before the same value is posted as an error event.
     */
    private lateinit var lastError: ProvisioningError

    private var certAlias: String? = null

    /** The context of the running or last provisioning; the screens edit it between attempts. */
    var provisionContext: ProvisionContext
        get() = lastProvisionContext
        set(value) {
            lastProvisionContext = value
        }

    /** The context of the last attempt, used to fill the form again after a failure. */
    val retryContext: ProvisionContext
        get() = lastProvisionContext

    val currentProvisionContext: ProvisionContext
        get() = lastProvisionContext

    fun updateProvisionContext(context: ProvisionContext) {
        lastProvisionContext = context
    }

    /** Provisioning results, one event per created account. */
    val loadingLiveData: LiveData<Event<ProvisioningSuccess>>
        get() = resultLiveData

    /** Provisioning failures. */
    val navigationLiveData: LiveData<Event<ProvisioningError>>
        get() = errorLiveData

    val statusLiveData: LiveData<Event<ProvisioningPending>>
        get() = pendingLiveData

    val keychainLiveData: LiveData<Event<String>>
        get() = aliasLiveData

    /** The alias stream of the certificate screen, while it is shown. */
    val errorMessageLiveData: LiveData<String>?
        get() = statusSource

    fun setStatusLiveData(source: LiveData<String>?) {
        statusSource = source
    }

    /** The account name being set up, as the user typed it. */
    var certAliasValue: String?
        get() = enteredName
        set(value) {
            enteredName = value
        }

    val username: String?
        get() = enteredName

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setWaitingForUser(value: Boolean) {
        waitingForUser = value
    }

    fun setUsingKeychain(value: Boolean) {
        usingKeychain = value
    }

    /** True once the user cancelled the KeyChain certificate picker. */
    fun isKeychainChecked(): Boolean = keychainChecked

    /** The OIDC challenge being answered. */
    fun setState(result: XAuth2Result) {
        state = result
    }

    val stateValue: XAuth2Result?
        get() = state

    fun setRetryCount(code: Int) {
        lastErrorCode = code
    }

    /** True when the last attempt ended with an error code. */
    fun hasRetries(): Boolean = lastErrorCode != 0

    fun setServerPort(errorText: String) {
        lastErrorText = errorText
    }

    /** The text of the last error. */
    val serverPort: String?
        get() = lastErrorText

    fun setUsername(details: String) {
        lastErrorDetails = details
    }

    /** The details of the last error. */
    val pendingAlias: String?
        get() = lastErrorDetails

    /**
     * Starts provisioning with the context. While auth challenges are still queued the context is
     * only recorded; the challenge screens call again once they are answered.
     */
    fun fetchAuthToken(activity: Activity, context: ProvisionContext) {
        viewModelScope.launch(block = startProvisioningBlock(context, activity))
    }

    /** Authenticates with the context and creates the account, without a certificate step. */
    fun retrieveAuthToken(activity: Activity, context: ProvisionContext = lastProvisionContext, keepAlive: Boolean = false) {
        viewModelScope.launch(block = createAccountWithTokenBlock(activity, context))
    }

    /** Authenticates an account that exists already and stores its new tokens. */
    fun startReAuth(activity: Activity, context: ProvisionContext) {
        viewModelScope.launch(block = provisionWithTokenBlock(context, activity))
    }

    /** Provisioning with a certificate from the system KeyChain, chosen by alias. */
    fun beginProvisioning(activity: Activity, alias: String, context: ProvisionContext) {
        viewModelScope.launch(block = chooseKeychainAliasBlock(context, alias, activity))
    }

    /** Creates the account for a certificate request that the server signs later. */
    fun startProvisioningWithServer(activity: Activity, alias: String, hostName: String, portNumber: Int) {
        viewModelScope.launch(block = createAccountWithKeyBlock(alias, hostName, portNumber, activity))
    }

    /** Renews the certificate of an existing account with a one-time password. */
    fun provisionFromSettings(activity: Activity, accountName: String, otp: String) {
        viewModelScope.launch(block = restoreFromPreferencesBlock(accountName, otp, activity))
    }

    /** Provisions with the tokens of an OIDC sign-in, sent as request headers. */
    fun provisionWithCredentials(
        activity: Activity,
        teltedorAccessToken: String?,
        appAuthAccessToken: String?,
        tokenIdToken: String?,
        oidcUser: String?,
    ) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                // These six headers replace any headers already in the context.
                val headers = HashMap<String, String?>()
                headers["X-OIDC-BEARER-TOKEN"] = teltedorAccessToken
                headers["X-OIDC-REFRESH-TOKEN"] = appAuthAccessToken
                headers["X-OIDC-ID-TOKEN"] = tokenIdToken
                headers["X-OIDC-User"] = oidcUser
                headers["X-Agent-Type"] = "DCManager"
                headers["X-HTTP-Method-Override"] = "POST"
                provision(this, activity, lastProvisionContext.copy(requestHeaders = headers))
            }
        }
    }

    /** The user closed the KeyChain picker without choosing. */
    fun resetProvisioning() {
        launched = false
        keychainChecked = true
    }

    /** The user chose a KeyChain certificate: it becomes the context's client certificate. */
    fun onAliasSelected(alias: String) {
        certAlias = alias
        keychainChecked = false
        val clientCert = ClientCertConfig(ClientCertConfig.KeyType.ANDROID_KEYCHAIN, alias)
        lastProvisionContext = lastProvisionContext.copy(certAlias = alias, cryptoContext = clientCert, keystore = clientCert.keyType)
        aliasLiveData.postValue(Event(alias))
    }

    /**
     * Called only from startProvisioningBlock, restoreFromPreferencesBlock and
     * provisionWithCredentials, each time with that block's coroutine scope. When the context has
     * no management server yet, or claims a certificate, the provisioning server is asked for one
     * first: a PKCS#12 is imported, a signed certificate request is installed, and an unsigned one
     * ends as a pending request. Then the account is authenticated and created.
     */
    private fun provision(scope: CoroutineScope, activity: Activity, request: ProvisionContext) {
        launched = true
        lastProvisionContext = request
        scope.ensureActive()
        try {
            var context = request
            if (context.mgmtHost.isEmpty() || context.claimCert) {
                val response = provision(context)
                scope.ensureActive()
                when (response) {
                    is ProvisioningResponse.ResultResponse -> {
                        val result = response.result
                        val alias = buildCertName(context.accountName, context.provisionHost, result.pkcs12FileName)
                        val clientCert = ClientCertConfig(result.targetAndroidKeyStore, alias)
                        val imported = importKey(activity, context, response, clientCert)
                        // With its certificate, as in the certificate and re-key blocks, the account
                        // signs in for the VM token, whose answer brings the policies.
                        context = context.copy(
                            authTokenType = TokenType.VM_TYPE.type,
                            mgmtHost = result.managementServer,
                            mgmtPort = result.managementServerPort,
                            certAlias = alias,
                            cryptoContext = imported.cc,
                            keystore = clientCert.keyType,
                        )
                        lastProvisionContext = context
                        if (imported.isDelayedAuthentication) {
                            // The key waits for the user in the system installer: the account is
                            // created now and authenticates at its first sign-in.
                            createAccount(activity, context, null)
                            return
                        }
                    }
                    is ProvisioningResponse.CsrResultResponse -> {
                        val result = response.result
                        if (result.responseType.equals("PENDING", ignoreCase = true) || result.encodedCertificate.isNullOrEmpty()) {
                            DebugLog.debug("ProvisioningViewModel", "Certificate request is pending: %s", result.message)
                            pendingLiveData.postValue(Event(ProvisioningPending(result, context.certAlias)))
                            return
                        }
                        val clientCert = ClientCertConfig(ClientCertConfig.KeyType.KEYSTORE, context.certAlias)
                        val installed = replaceCertificate(clientCert, result)
                        // Signed: a pending account is pending no more.
                        context = context.copy(
                            authTokenType = TokenType.VM_TYPE.type,
                            pending = false,
                            mgmtHost = result.managementServer ?: context.provisionHost,
                            mgmtPort = result.managementServerPort ?: context.provisionPort,
                            cryptoContext = installed.cc,
                            keystore = clientCert.keyType,
                        )
                        lastProvisionContext = context
                    }
                    else -> {}
                }
            }
            retrieveAuthToken(activity, context)
        } catch (e: AuthException) {
            lastError = ProvisioningError(e.type, e.errorCode, e.errorMessage, e.extra, e.payload, e.extras)
            errorLiveData.postValue(Event(lastError))
        }
    }

    /** Creates the account for the context with the given tokens (none for a delayed sign-in). */
    private fun createAccount(activity: Activity, context: ProvisionContext, tokens: AuthenticationResult?) {
        checkAccount(context.accountName)
        val manager = AccountManager.get(activity.applicationContext)
        val preferences = getPreferences(context.accountName)
        val result = provision(
            activity.applicationContext,
            preferences,
            manager,
            context,
            getName(),
            tokens?.authToken,
            tokens?.policy,
            tokens?.notificationAuthToken,
        )
        resultLiveData.postValue(Event(result))
    }

    // Coroutine blocks launched from the entry points; each one switches to the I/O dispatcher.

    private fun createAccountWithKeyBlock(
        keyAlias: String,
        host: String,
        port: Int,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                // The alias is always used with the KEYSTORE target here, whatever target the
                // earlier request had.
                val clientCert = ClientCertConfig(ClientCertConfig.KeyType.KEYSTORE, keyAlias)
                // Reads the lateinit lastProvisionContext, so something must have assigned it
                // before this block runs or this throws UninitializedPropertyAccessException. Only
                // pending, host, port and the certificate are replaced; every other field carries
                // over from the last request.
                val request = lastProvisionContext.copy(
                    pending = true,
                    mgmtHost = host,
                    mgmtPort = port,
                    certAlias = keyAlias,
                    cryptoContext = clientCert,
                    keystore = clientCert.keyType,
                )
                checkAccount(request.accountName)
                // Stops here if the scope was cancelled after checkAccount ran, before any account
                // is created.
                ensureActive()
                val manager = AccountManager.get(activity.applicationContext)
                val preferences = getPreferences(request.accountName)
                // Creates the account with no tokens: all three token arguments are null. getName()
                // supplies the account type.
                val result = provision(activity.applicationContext, preferences, manager, request, getName(), null, null, null)
                // The certificate request is kept under its alias: the pending account is finished with it.
                saveContext(preferences, request)
                resultLiveData.postValue(Event(result))
            } catch (e: AuthException) {
                lastError = ProvisioningError(e.type, e.errorCode, e.errorMessage, e.extra, e.payload, e.extras)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun createAccountWithTokenBlock(
        activity: Activity,
        request: ProvisionContext,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                // Cancellation is checked before the token request and again before the account is
                // written, so a cancelled scope never creates an account.
                ensureActive()
                // The token request throws AuthException on failure, and that is handled by the
                // catch below.
                val tokens = requestAuthResult(activity.applicationContext, request)
                DebugLog.debug("ProvisioningViewModel", "Successfully retrieved AuthToken")
                ensureActive()
                val preferences = getPreferences(request.accountName)
                val manager = AccountManager.get(activity.applicationContext)
                val result = provision(
                    activity.applicationContext,
                    preferences,
                    manager,
                    request,
                    getName(),
                    tokens.authToken,
                    tokens.policy,
                    tokens.notificationAuthToken,
                )
                resultLiveData.postValue(Event(result))
            } catch (e: AuthException) {
                lastError = ProvisioningError(e.type, e.errorCode, e.errorMessage, e.extra, e.payload, e.extras)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun chooseKeychainAliasBlock(
        request: ProvisionContext,
        alias: String,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                lastProvisionContext = request
                // valueOf throws IllegalArgumentException when the enum has no such constant. In
                // that case this logs the error and falls back to DEFAULT.
                val target = try {
                    ClientCertConfig.KeyType.valueOf("ANDROID_KEYCHAIN")
                } catch (e: IllegalArgumentException) {
                    DebugLog.error("ProvisioningViewModel", e, "Bad keystore target")
                    ClientCertConfig.KeyType.DEFAULT
                }
                val clientCert = ClientCertConfig(target, alias)
                val authType = TokenType.VM_TYPE.type
                lastProvisionContext = request.copy(authTokenType = authType, certAlias = alias, cryptoContext = clientCert, keystore = target)
                DebugLog.debug("ProvisioningViewModel", "Running choosePrivateKey() in the KeyChain")
                // When hasCredentials returns true, the alias is already usable and no picker is
                // shown. Otherwise chooseAlias runs: resetProvisioning handles cancellation and
                // onAliasSelected receives the chosen alias.
                if (hasCredentials(activity, alias)) {
                    DebugLog.debug("ProvisioningViewModel", "User already has access to the keychain item '%s'", alias)
                    DebugLog.debug("ProvisioningViewModel", "Alias() was already accessible so we didn't need to choose it")
                    // Authenticates with the context recorded above.
                    retrieveAuthToken(activity)
                } else {
                    // Passes the recorded context rather than the request argument.
                    chooseAlias(activity, currentProvisionContext, alias, { resetProvisioning() }, { chosen: Any? -> onAliasSelected(chosen as String) })
                }
            } catch (e: AuthException) {
                lastError = ProvisioningError(e.type, e.errorCode, e.errorMessage, e.extra, e.payload, e.extras)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun startProvisioningBlock(
        request: ProvisionContext,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            if (!isQueueEmpty()) {
                lastProvisionContext = request
            } else {
                // Passes the withContext scope, so anything provision starts in that scope is
                // cancelled along with this block. While challenges are queued, the request is
                // only recorded and provision is not called.
                provision(this, activity, request)
            }
        }
    }

    private fun provisionWithTokenBlock(
        request: ProvisionContext,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                lastProvisionContext = request
                ensureActive()
                val tokens = requestAuthResult(activity.applicationContext, request)
                DebugLog.debug("ProvisioningViewModel", "Successfully retrieved AuthToken")
                ensureActive()
                val preferences = getPreferences(request.accountName)
                val manager = AccountManager.get(activity.applicationContext)
                // Same steps as createAccountWithTokenBlock, except that the request is recorded
                // first and the existing account is updated through completeProvisioning rather
                // than created.
                val result = completeProvisioning(
                    activity.applicationContext,
                    preferences,
                    manager,
                    request,
                    getName(),
                    tokens.authToken,
                    tokens.policy,
                    tokens.notificationAuthToken,
                )
                resultLiveData.postValue(Event(result))
            } catch (e: AuthException) {
                lastError = ProvisioningError(e.type, e.errorCode, e.errorMessage, e.extra, e.payload, e.extras)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun restoreFromPreferencesBlock(
        profileName: String,
        otp: String,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            val preferences = getPreferences(profileName)
            // Each read falls back to its default when the key is absent from the profile's
            // preferences.
            val serverHost = preferences.getString("serverhost", "server.example.com")
            val port = preferences.getString("port", "443") ?: "0"
            val clientCertAlias = preferences.getString("clientCert", "dcclient")
            val legacyServer = preferences.getBoolean("legacyServer", true)
            val userName = preferences.getString("user-name", "")
            // legacyServer defaults to true when unset, so a profile without that key uses the
            // DEFAULT keystore target instead of KEYSTORE.
            val clientCert = if (legacyServer) {
                ClientCertConfig(ClientCertConfig.KeyType.DEFAULT, clientCertAlias)
            } else {
                ClientCertConfig(ClientCertConfig.KeyType.KEYSTORE, clientCertAlias)
            }
            val authType = TokenType.VM_TYPE.type
            // A port that cannot be parsed becomes 0. For example, "8443" gives 8443 and "abc"
            // gives 0. The same number fills both the provisioning and the management port.
            val portNumber = port.toIntOrNull() ?: 0
            // The provisioning and management host get the same value. The request claims a new
            // certificate with the current one and is marked as a re-key.
            val request = ProvisionContext.FACTORY.createForServer(profileName, serverHost.toString(), portNumber, OwnershipType.PERSONAL)
                .copy(
                    legacyServer = legacyServer,
                    provisionHost = serverHost.toString(),
                    provisionPort = portNumber,
                    userName = userName.toString(),
                    otp = otp,
                    certAlias = clientCertAlias ?: "",
                    savedCertAlias = clientCertAlias ?: "",
                    claimCert = true,
                    authTokenType = authType,
                    cryptoContext = clientCert,
                    keystore = clientCert.keyType,
                    performingReKey = true,
                )
            provision(this, activity, request)
        }
    }

    companion object {
        /**
         * Runs once when the class is loaded and before any instance exists.
         */
        init {
            Loader.l(-2022016595)
        }

        /**
         * Static and mutable, so every instance shares one value.
         */
        @JvmField
        var requestCode: Int = 0
    }
}
