/*
 * Runs the account provisioning flow. Each public entry point launches a coroutine in
 * viewModelScope, switches to the IO dispatcher, builds or amends a ProvisionContext, fetches a
 * token, and calls authenticate or reAuthenticate. Results and keychain errors are posted as
 * one-shot Events for the UI. Members such as canProvision, fetchAuthToken, getPreferences,
 * authenticate, choosePrivateKey and selectAlias are not defined here; they reach the class
 * through the delegated interfaces. The entry points share lastProvisionContext, so whichever flow
 * ran last decides what finishAuth uses by default, and one of them must have set it before any
 * method that copies it is called.
 */
package mobi.lannevel.accountmgr.newui

import android.accounts.AccountManager
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ProvisioningProfile
import keystore.KeyTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import mobi.lannevel.accountmgr.AccountType
import provisioning.AuthResult
import provisioning.DispatcherProvider
import provisioning.Event
import provisioning.KeyChainAccess
import provisioning.KeyChainException
import provisioning.OidcClient
import provisioning.ProvisionContext
import provisioning.ProvisionResult
import provisioning.ProvisioningError
import provisioning.ProvisioningStorage
import provisioning.TokenProvider
import java.util.HashMap

/**
 * Class delegation forwards every member of the five interfaces to the matching constructor
 * argument. Coroutines started in viewModelScope are cancelled when the ViewModel is cleared,
 * which is what the ensureActive checks below react to.
 */
class ProvisioningViewModel(
        private val dispatcherProvider: DispatcherProvider,
        callbacks: ProvisioningCallbacks,
        storage: ProvisioningStorage,
        keyChainAccess: KeyChainAccess,
        oidcClient: OidcClient,
        tokenProvider: TokenProvider
) : ViewModel(), ProvisioningCallbacks by callbacks,
        ProvisioningStorage by storage,
        KeyChainAccess by keyChainAccess,
        OidcClient by oidcClient,
        TokenProvider by tokenProvider {

    // MutableLiveData for UI events
    private val _errorLiveData = MutableLiveData<Event<ProvisioningError>>()
    /**
     * The UI gets read-only views of the mutable holders. Every post uses postValue because the
     * writers run on IO threads, not the main thread.
     */
    val errorLiveData: LiveData<Event<ProvisioningError>>
        get() = _errorLiveData

    /**
     * Each successful authenticate or reAuthenticate result is wrapped in an Event before it is
     * posted here.
     */
    private val _authResultLiveData = MutableLiveData<Event<AuthResult>>()
    val authResultLiveData: LiveData<Event<AuthResult>>
        get() = _authResultLiveData

    /**
     * This holder is declared with its public view, but none of the methods below post to it.
     */
    private val _provisionResultLiveData = MutableLiveData<Event<ProvisionResult>>()
    val provisionResultLiveData: LiveData<Event<ProvisionResult>>
        get() = _provisionResultLiveData

    private val _busyLiveData = MutableLiveData<Boolean>()
    val busyLiveData: LiveData<Boolean>
        get() = _busyLiveData

    private val _aliasLiveData = MutableLiveData<String?>()
    val aliasLiveData: LiveData<String?>
        get() = _aliasLiveData

    var aliasSource: LiveData<String>? = null

    /**
     * This field is written from coroutines on IO threads and read from other threads, which is
     * why it is volatile. Because it is lateinit, reading it before any assignment throws
     * UninitializedPropertyAccessException; this applies to onAliasSelected,
     * currentProvisionContext, finishOidcProvision, finishAsyncCredentials and finishAuth's
     * default argument.
     */
    @Volatile
    private lateinit var lastProvisionContext: ProvisionContext

    lateinit var provisionContext: ProvisionContext

    /**
     * This field is only ever assigned just before it is posted. It keeps the most recent error
     * built from a KeyChainException.
     */
    private lateinit var lastError: ProvisioningError

    val currentProvisionContext: ProvisionContext
        get() = lastProvisionContext

    var authInProgress: Boolean = false

    var pendingAlias: String? = null

    var autoRetry: Boolean = false

    var keyChainReady: Boolean = false

    var isOidcFlow: Boolean = false

    var isReKeyFlow: Boolean = false

    var provisioningActive: Boolean = false

    var awaitingAlias: Boolean = false

    var serverHost: String? = null

    var userName: String? = null

    var clientCert: String? = null

    var serverPath: String? = null

    var port: Int = 0

    var xAuth2Result: XAuth2Result? = null

    var profile: ProvisioningProfile? = null

    /**
     * When canProvision() is false, the context is only stored, so a later finishAuth or
     * onAliasSelected works on it; otherwise provisioning starts at once.
     */
    fun startProvisioning(activity: Activity, context: ProvisionContext) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                if (!canProvision()) {
                    lastProvisionContext = context
                } else {
                    // The withContext block's scope is passed down, so provision's ensureActive
                    // check sees cancellation of this coroutine.
                    provision(this, activity, context)
                }
            }
        }
    }

    /**
     * Only the flag is cleared; the stored context and any coroutine already launched are left as
     * they are.
     */
    fun resetProvisioning() {
        provisioningActive = false
    }

    fun onAliasSelected(alias: String) {
        pendingAlias = alias
        isOidcFlow = false
        // Only the keyTarget of the stored context is replaced, with a keychain target carrying
        // the chosen alias; every other field is copied unchanged.
        lastProvisionContext = lastProvisionContext.copy(keyTarget = KeyTarget(KeyTarget.Type.ANDROID_KEYCHAIN, alias))
    }

    fun updateProvisionContext(context: ProvisionContext) {
        lastProvisionContext = context
    }

    /**
     * provision records the context, then checks for cancellation before handing off. finishAuth
     * launches its own coroutine in viewModelScope, so provision returns before authentication
     * completes, and cancelling the caller's scope afterwards does not stop it.
     */
    private fun provision(scope: CoroutineScope, activity: Activity, context: ProvisionContext) {
        this.provisioningActive = true
        lastProvisionContext = context
        scope.ensureActive()
        finishAuth(activity, context)
    }

    /**
     * Same sequence as finishAuth, except the final call is reAuthenticate; it also stores the
     * context first so later alias selection works on it.
     */
    fun startReAuth(activity: Activity, context: ProvisionContext) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                try {
                    lastProvisionContext = context
                    // The two ensureActive checks, one before and one after the token fetch, stop
                    // the work if the ViewModel was cleared in between.
                    ensureActive()
                    val authToken = fetchAuthToken(activity.applicationContext, context)
                    AppLog.d("ProvisioningViewModel", "Successfully retrieved AuthToken")
                    ensureActive()
                    val prefs = getPreferences(context.alias)
                    val accountManager = AccountManager.get(activity.applicationContext)
                    val result = reAuthenticate(
                            activity.applicationContext,
                            prefs,
                            accountManager,
                            context,
                            getClientId(),
                            authToken.accessToken,
                            authToken.tokenInfo,
                            authToken.refreshToken
                    )
                    _authResultLiveData.postValue(Event(result))
                } catch (e: KeyChainException) {
                    lastError = ProvisioningError(e.type, e.code, e.title, e.detail, e.action, e.extras)
                    _errorLiveData.postValue(Event(lastError))
                }
            }
        }
    }

    /**
     * A re-key rebuilds the whole context from the alias's stored preferences instead of reusing
     * lastProvisionContext, and it marks the context with isReKey = true.
     */
    fun startReKey(activity: Activity, alias: String, email: String) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                val prefs = getPreferences(alias)
                val host = prefs.getString("serverhost", "server.example.com")
                // A missing key yields the default "443"; the "0" fallback applies only if
                // getString itself returns null.
                val portText = prefs.getString("port", "443") ?: "0"
                val clientKey = prefs.getString("clientCert", "dcclient")
                // A missing legacyServer entry counts as true, so such accounts get a LEGACY key
                // target below.
                val legacyServer = prefs.getBoolean("legacyServer", true)
                val user = prefs.getString("user-name", "")

                val keyTarget = if (legacyServer) {
                    KeyTarget(KeyTarget.Type.LEGACY, clientKey)
                } else
                    KeyTarget(KeyTarget.Type.ANDROID_KEYCHAIN, clientKey)

                // For example, "443" gives 443, while a value such as "abc" gives 0 because
                // toIntOrNull returns null.
                val portValue = portText.toIntOrNull() ?: 0
                val context = ProvisionContext(
                    isLegacyServer = legacyServer,
                    alias = alias,
                    host = host.toString(),
                    port = portValue,
                    userName = user.toString(),
                    email = email,
                    clientCertAlias = clientKey ?: "",
                    accountType = AccountType.DEFAULT.value,
                    serverHost = host.toString(),
                    serverPort = portValue,
                    keyTarget = keyTarget,
                    isReKey = true
                )
                provision(this, activity, context)
            }
        }
    }

    fun startAliasProvision(activity: Activity, oidcCapableHost: String, context: ProvisionContext) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                try {
                    lastProvisionContext = context
                    val keyTarget = try {
                        // If the enum has no constant with this name, valueOf throws
                        // IllegalArgumentException, and the flow falls back to LEGACY.
                        KeyTarget.Type.valueOf("ANDROID_KEYCHAIN")
                    } catch (e1: IllegalArgumentException) {
                        AppLog.e("ProvisioningViewModel", e1, "Bad keystore target")
                        KeyTarget.Type.LEGACY
                    }
                    // The key target is named after oidcCapableHost here. onAliasSelected later
                    // replaces it with whatever alias the user picks.
                    val keyTargetFinal = KeyTarget(keyTarget, oidcCapableHost)
                    val provContext = context.copy(
                            accountType = AccountType.DEFAULT.value,
                            keyTarget = keyTargetFinal
                    )
                    // Stored before the keychain check, so finishAuth's default argument and
                    // currentProvisionContext both see this amended context.
                    lastProvisionContext = provContext
                    AppLog.d("ProvisioningViewModel", "Running choosePrivateKey() in the KeyChain")

                    // If access already exists, the picker is skipped. Otherwise the first
                    // callback resets the flag on cancel, and the second records the alias and
                    // then authenticates with the updated context.
                    if (hasKeyChainAccess(activity, oidcCapableHost)) {
                        AppLog.d("ProvisioningViewModel", "User already has access to the keychain item '%s'", oidcCapableHost)
                        AppLog.d("ProvisioningViewModel", "Alias() was already accessible so we didn't need to choose it")
                        finishAuth(activity)
                    } else {
                        choosePrivateKey(activity, currentProvisionContext, oidcCapableHost, {
                            resetProvisioning()
                        }, { alias ->
                            onAliasSelected(alias)
                            finishAuth(activity)
                        })
                    }
                } catch (e: KeyChainException) {
                    lastError = ProvisioningError(e.type, e.code, e.title, e.detail, e.action, e.extras)
                    _errorLiveData.postValue(Event(lastError))
                }
            }
        }
    }

    /**
     * The default argument is evaluated at each call, so it picks up whatever lastProvisionContext
     * holds at that moment.
     */
    fun finishAuth(activity: Activity, context: ProvisionContext = lastProvisionContext, keepAlive: Boolean = false) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                try {
                    ensureActive()
                    val authToken = fetchAuthToken(activity.applicationContext, context)
                    AppLog.d("ProvisioningViewModel", "Successfully retrieved AuthToken")
                    ensureActive()
                    val prefs = getPreferences(context.alias)
                    val accountManager = AccountManager.get(activity.applicationContext)
                    val result = authenticate(
                            activity.applicationContext,
                            prefs,
                            accountManager,
                            context,
                            getClientId(),
                            authToken.accessToken,
                            authToken.tokenInfo,
                            authToken.refreshToken
                    )
                    _authResultLiveData.postValue(Event(result))
                } catch (e: KeyChainException) {
                    lastError = ProvisioningError(e.type, e.code, e.title, e.detail, e.action, e.extras)
                    _errorLiveData.postValue(Event(lastError))
                }
            }
        }
    }

    fun finishOidcProvision(activity: Activity, bear: String, refresh: String, id: String, email: String) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                // These headers replace any headers already in the stored context rather than
                // being merged with them. The resulting copy then goes through provision, which
                // stores it as lastProvisionContext.
                val headers = HashMap<String, String>().apply {
                    put("X-OIDC-BEARER-TOKEN", bear)
                    put("X-OIDC-REFRESH-TOKEN", refresh)
                    put("X-OIDC-ID-TOKEN", id)
                    put("X-OIDC-User", email)
                    put("X-Agent-Type", "DCManager")
                    put("X-HTTP-Method-Override", "POST")
                }
                val provContext = lastProvisionContext.copy(headers = headers)
                provision(this, activity, provContext)
            }
        }
    }

    /**
     * The alias parameter only sets keyTarget. selectAlias and getPreferences use the alias
     * carried over from lastProvisionContext, and lastProvisionContext itself is not updated with
     * this copy.
     */
    fun finishAsyncCredentials(activity: Activity, alias: String, serverHost: String, port: Int) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                val keyTarget = KeyTarget(KeyTarget.Type.ANDROID_KEYCHAIN, alias)
                val provContext = lastProvisionContext.copy(
                        isAsyncCredentials = true,
                        serverHost = serverHost,
                        serverPort = port,
                        keyTarget = keyTarget
                )
                selectAlias(provContext.alias)
                ensureActive()
                val accountManager = AccountManager.get(activity.applicationContext)
                val prefs = getPreferences(provContext.alias)
                // No token is fetched on this path, so the access token, token info and refresh
                // token are all passed as null. There is also no KeyChainException handler here,
                // unlike finishAuth.
                val result = authenticate(
                        activity.applicationContext,
                        prefs,
                        accountManager,
                        provContext,
                        getClientId(),
                        null,
                        null,
                        null
                )
                _authResultLiveData.postValue(Event(result))
            }
        }
    }

    companion object {
        @JvmField
        var requestCode: Int = 0
    }
}
