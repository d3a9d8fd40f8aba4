package app.auth2

import account.ServerAuthToken
import account.TokenType
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connect.ConnectSettings
import app.diag.DebugLog
import auth3.ClientCertConfig
import hyp.Loader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import mobi.lannevel.accountmgr.newui.ProvisioningCsrResult
import tokens.TokenMetadata
import validation.ValidationResult

/**
 * Implements the same five interfaces it takes as constructor arguments. Their methods are
 * external, so the behavior lives in native code.
 */
class ProvisioningViewModel(
    private val dispatchers: AppDispatchers,
    private val authGateway: ProvisioningCore,
    private val keychainGateway: ProvisionSetup,
    private val networkGateway: AuthChallenges,
    private val storageGateway: CertificateProvisioner,
    private val scopeProvider: AccountProvisioner2,
) : ViewModel(),
    ProvisioningCore,
    ProvisionSetup,
    AuthChallenges,
    CertificateProvisioner,
    AccountProvisioner2 {

    private var launched = false

    private var usingKeychain = false

    private var state: XAuth2Result? = null

    /**
     * Both streams are fed with postValue from background threads. If several posts arrive before
     * the main thread runs, only the last one is delivered.
     */
    private val resultLiveData = MutableLiveData<Event<AccountCreationResult>>()

    private val errorLiveData = MutableLiveData<Event<ProvisioningError>>()

    private val statusLiveData = MutableLiveData<Any>()

    private val progressLiveData = MutableLiveData<Any>()

    private val promptLiveData = MutableLiveData<Any>()

    private val completionLiveData = MutableLiveData<Any>()

    private var statusSource: LiveData<*>? = null

    private var csrParams: ConnectSettings? = null

    private var loading = false

    private var keychainChecked = false

    private var waitingForUser = false

    private var username: String? = null

    private var serverPort: String? = null

    private var activeProfileId: String? = null

    private var retryCount = 0

    private var awaitingKeyChoice = false

    private var pendingUsername: String? = null

    @Volatile
    private lateinit var lastProvisionContext: ProvisioningRequest

    /**
     * Assigned only in the catch blocks, right before the same value is posted as an error event.
     */
    private lateinit var lastError: ProvisioningError

    @JvmField
    var provisionContext: ProvisioningRequest? = null

    private var finished = false

    private var certAlias: String? = null

    /**
     * Must run after every field initializer above it, since the native call fills in instance
     * state.
     */
    init {
        // The protected native layer fills in the instance state.
        `$hyp$E30003d82`(
            this,
            `$hyp$B30003d82`(dispatchers, authGateway, keychainGateway, networkGateway, storageGateway, scopeProvider),
        )
    }

    /**
     * Called only from startProvisioningBlock and restoreFromPreferencesBlock, each time with that
     * block's coroutine scope.
     */
    private external fun P(scope: CoroutineScope, activity: Activity, request: ProvisioningRequest)

    external fun A0(value: String)

    external fun B0(value: String)

    external fun C0(value: Boolean)

    external fun D0(source: LiveData<*>)

    external fun E0(request: ProvisioningRequest)

    external fun F0(value: Boolean)

    external fun G0(value: Boolean)

    external fun H0(value: Boolean)

    external fun I0(result: XAuth2Result)

    external fun J0(activity: Activity, alias: String, request: ProvisioningRequest)

    external fun K0(activity: Activity, request: ProvisioningRequest)

    external fun L0(activity: Activity, request: ProvisioningRequest)

    external fun M0(activity: Activity, profileName: String, accountName: String)

    external fun N0(request: ProvisioningRequest)

    external fun O()

    external fun Q(activity: Activity, keyAlias: String, host: String, port: Int)

    external fun R(activity: Activity, request: ProvisioningRequest?, force: Boolean)

    external fun T(activity: Activity, first: String, second: String, third: String, fourth: String)

    external fun U(): String

    external fun V(): Boolean

    external fun W(): String

    external fun X(): ConnectSettings

    external fun Y(): Boolean

    external fun Z(): Boolean

    external override fun a(): Boolean

    external fun a0(): String

    external override fun b(): Boolean

    external override fun c(profileName: String)

    external fun c0(): String

    external override fun d(context: Context, token: ServerAuthToken, request: ProvisioningRequest)

    external fun d0(): String

    external override fun e(name: String, tokenType: TokenType): ServerAuthToken

    external fun e0(): ProvisioningRequest

    external override fun f(): Boolean

    external fun f0(): LiveData<*>

    external override fun g(): Boolean

    external fun g0(): LiveData<*>

    external fun h0(): LiveData<*>

    external override fun i(request: ProvisioningRequest): CsrGenerator

    external fun i0(): LiveData<*>

    external override fun j(preferences: SharedPreferences, key: String, value: String)

    external fun j0(): LiveData<*>

    external fun k0(): LiveData<*>

    external override fun l(
        activity: Activity,
        request: ProvisioningRequest,
        keySpec: CsrGenerator.KeySpec,
        clientCert: ClientCertConfig,
    ): CertificateResult

    external fun l0(): LiveData<*>

    external override fun m(request: ProvisioningRequest, error: ProvisioningError)

    external fun m0(): Boolean

    external override fun n(
        context: Context,
        preferences: SharedPreferences,
        accountManager: AccountManager,
        request: ProvisioningRequest,
        accountType: String,
        authToken: ServerAuthToken?,
        tokenMetadata: TokenMetadata?,
        additionalAuthToken: ServerAuthToken?,
    ): AccountCreationResult

    external fun n0(): ProvisioningRequest

    external override fun o(profileName: String): SharedPreferences

    external fun o0(): Boolean

    external override fun p(
        activity: Activity,
        request: ProvisioningRequest,
        alias: String,
        onCancelled: () -> Unit,
        onChosen: (String) -> Unit,
    )

    external fun p0(): Boolean

    external override fun q(context: Context, request: ProvisioningRequest): AuthTokens

    external fun q0(): XAuth2Result

    external override fun r(): String

    external fun r0(): Boolean

    external override fun s(): List<*>

    external fun s0(flag: Boolean, first: String, second: String, third: String): ValidationResult

    external fun t0()

    external override fun u(
        context: Context,
        preferences: SharedPreferences,
        accountManager: AccountManager,
        request: ProvisioningRequest,
        accountType: String,
        authToken: ServerAuthToken?,
        tokenMetadata: TokenMetadata?,
        additionalAuthToken: ServerAuthToken?,
    ): AccountCreationResult

    external fun u0(alias: String)

    external override fun v(first: String, second: String, third: String): String

    external fun v0(value: String)

    external override fun w(activity: Activity, alias: String): Boolean

    external fun w0(value: String)

    external override fun x(clientCert: ClientCertConfig, csrResult: ProvisioningCsrResult): CertificateResult

    external fun x0(settings: ConnectSettings)

    external override fun y(): ServerInfo

    external fun y0(value: String)

    external override fun z(preferences: SharedPreferences, request: ProvisioningRequest)

    external fun z0(value: Int)

    // Coroutine blocks launched from the native entry points; each one switches to the I/O dispatcher.

    private fun createAccountWithKeyBlock(
        keyAlias: String,
        host: String,
        port: Int,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            // The alias is always used with the KEYSTORE target here, whatever target the earlier
            // request had.
            val clientCert = ClientCertConfig(ClientCertConfig.KeystoreTarget.KEYSTORE, keyAlias)
            // Reads the lateinit lastProvisionContext, so something must have assigned it before
            // this block runs or this throws UninitializedPropertyAccessException. Only
            // csrProvisioned, host, port and clientCert are replaced; every other field carries
            // over from the last request.
            val request = lastProvisionContext.copy(
                csrProvisioned = true,
                host = host,
                port = port,
                clientCert = clientCert,
            )
            c(request.profileName)
            // Stops here if the scope was cancelled after c() ran, before any account is created.
            ensureActive()
            val manager = AccountManager.get(activity.applicationContext)
            val preferences = o(request.profileName)
            // Creates the account with no tokens: all three token arguments are null. r() supplies
            // the account type.
            val result = u(activity.applicationContext, preferences, manager, request, r(), null, null, null)
            resultLiveData.postValue(Event(result))
        }
    }

    private fun createAccountWithTokenBlock(
        activity: Activity,
        request: ProvisioningRequest,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                // Cancellation is checked before the token request and again before the account is
                // written, so a cancelled scope never creates an account.
                ensureActive()
                // The token request throws ProvisioningException on failure, and that is handled
                // by the catch below.
                val tokens = q(activity.applicationContext, request)
                DebugLog.debug("ProvisioningViewModel", "Successfully retrieved AuthToken")
                ensureActive()
                val preferences = o(request.profileName)
                val manager = AccountManager.get(activity.applicationContext)
                val result = u(
                    activity.applicationContext,
                    preferences,
                    manager,
                    request,
                    r(),
                    tokens.authToken,
                    tokens.tokenMetadata,
                    tokens.additionalAuthToken,
                )
                resultLiveData.postValue(Event(result))
            } catch (e: ProvisioningException) {
                lastError = ProvisioningError(e.errorType, e.statusCode, e.title, e.description, e.reason, e.details)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun chooseKeychainAliasBlock(
        request: ProvisioningRequest,
        alias: String,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                lastProvisionContext = request
                // valueOf throws IllegalArgumentException when the enum has no such constant. In
                // that case this logs the error and falls back to DEFAULT.
                val target = try {
                    ClientCertConfig.KeystoreTarget.valueOf("ANDROID_KEYCHAIN")
                } catch (e: IllegalArgumentException) {
                    DebugLog.error("ProvisioningViewModel", e, "Bad keystore target")
                    ClientCertConfig.KeystoreTarget.DEFAULT
                }
                val clientCert = ClientCertConfig(target, alias)
                val authType = TokenType.CERTIFICATE.value
                lastProvisionContext = request.copy(authType = authType, clientCert = clientCert)
                DebugLog.debug("ProvisioningViewModel", "Running choosePrivateKey() in the KeyChain")
                // When w() returns true, the alias is already usable and no picker is shown.
                // Otherwise p() runs: t0() handles cancellation and u0() receives the chosen
                // alias.
                if (w(activity, alias)) {
                    DebugLog.debug("ProvisioningViewModel", "User already has access to the keychain item '%s'", alias)
                    DebugLog.debug("ProvisioningViewModel", "Alias() was already accessible so we didn't need to choose it")
                    // Calls R with its default request and flag.
                    S(this@ProvisioningViewModel, activity, null, false, 6, null)
                } else {
                    // Passes e0() rather than the request argument.
                    p(activity, e0(), alias, { t0() }, { u0(it) })
                }
            } catch (e: ProvisioningException) {
                lastError = ProvisioningError(e.errorType, e.statusCode, e.title, e.description, e.reason, e.details)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun startProvisioningBlock(
        request: ProvisioningRequest,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            if (!b()) {
                lastProvisionContext = request
            } else {
                // Passes the withContext scope, so anything P starts in that scope is cancelled
                // along with this block. When b() is false, the request is only recorded and P is
                // not called.
                P(this, activity, request)
            }
        }
    }

    private fun provisionWithTokenBlock(
        request: ProvisioningRequest,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            try {
                lastProvisionContext = request
                ensureActive()
                val tokens = q(activity.applicationContext, request)
                DebugLog.debug("ProvisioningViewModel", "Successfully retrieved AuthToken")
                ensureActive()
                val preferences = o(request.profileName)
                val manager = AccountManager.get(activity.applicationContext)
                // Same steps as createAccountWithTokenBlock, except that the request is recorded
                // first and the account is created through n() rather than u().
                val result = n(
                    activity.applicationContext,
                    preferences,
                    manager,
                    request,
                    r(),
                    tokens.authToken,
                    tokens.tokenMetadata,
                    tokens.additionalAuthToken,
                )
                resultLiveData.postValue(Event(result))
            } catch (e: ProvisioningException) {
                lastError = ProvisioningError(e.errorType, e.statusCode, e.title, e.description, e.reason, e.details)
                errorLiveData.postValue(Event(lastError))
            }
        }
    }

    private fun restoreFromPreferencesBlock(
        profileName: String,
        accountName: String,
        activity: Activity,
    ): suspend CoroutineScope.() -> Unit = {
        withContext(dispatchers.io) {
            val preferences = o(profileName)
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
                ClientCertConfig(ClientCertConfig.KeystoreTarget.DEFAULT, clientCertAlias)
            } else {
                ClientCertConfig(ClientCertConfig.KeystoreTarget.KEYSTORE, clientCertAlias)
            }
            val authType = TokenType.CERTIFICATE.value
            // A port that cannot be parsed becomes 0. For example, "8443" gives 8443 and "abc"
            // gives 0. The same number fills both serverPort and port.
            val portNumber = port.toIntOrNull() ?: 0
            // serverHost and host get the same value, and the request is marked restored.
            val request = ProvisioningRequest(
                isLegacy = legacyServer,
                profileName = profileName,
                serverHost = serverHost.toString(),
                serverPort = portNumber,
                userName = userName.toString(),
                accountName = accountName,
                clientCertAlias = clientCertAlias ?: "",
                authType = authType,
                host = serverHost.toString(),
                port = portNumber,
                clientCert = clientCert,
                restored = true,
            )
            P(this, activity, request)
        }
    }

    companion object {
        /**
         * Runs once when the class is loaded and before any instance exists, so the native code is
         * ready before the instance init block calls into it.
         */
        init {
            Loader.l(-2022016595)
            `$hyp$COI`()
        }

        /**
         * Static and mutable, so every instance shares one value.
         */
        @JvmField
        var requestCode: Int = 0

        @JvmStatic
        private external fun `$hyp$B30003d82`(
            dispatchers: AppDispatchers,
            authGateway: ProvisioningCore,
            keychainGateway: ProvisionSetup,
            networkGateway: AuthChallenges,
            storageGateway: CertificateProvisioner,
            scopeProvider: AccountProvisioner2,
        ): Array<Any?>

        @JvmStatic
        private external fun `$hyp$COI`()

        @JvmStatic
        private external fun `$hyp$E30003d82`(target: Any?, state: Any?)

        @JvmStatic
        external fun S(
            viewModel: ProvisioningViewModel,
            activity: Activity,
            request: ProvisioningRequest?,
            force: Boolean,
            mask: Int,
            marker: Any?,
        )
    }
}
