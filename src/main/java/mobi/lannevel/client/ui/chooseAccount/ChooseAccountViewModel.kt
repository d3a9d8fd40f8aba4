/*
 * Backs the account chooser screen. It reads accounts from the account manager and publishes them
 * to a StateFlow in two stages: first the basic details, then the same list with latency and
 * notification counts filled in. It also turns a UserNotice into a user-facing error message and
 * sends launch intents to AccountController actions or error dialogs. Loads run on IO threads and
 * share requestCount and accountListState under a lock on the view model. Each new getAccountList
 * call cancels the previous load so that a stale load cannot publish over a newer one.
 */
package mobi.lannevel.client.ui.chooseAccount

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.intelligentwaves.client.R
import dj.Logger
import ih.FeatureFlags
import jg.DateParser
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.lannevel.accountmgr.AccountManager
import mobi.lannevel.accountmgr.AccountManagers
import mobi.lannevel.client.DCClientApplication
import pi.NotificationsRepository
import ri.GetAuthTokenUseCase
import rg.IntentExtras
import rg.IntentExtras.UserNotice
import tg.AccountController
import zh.AccountInfo
import java.util.Date

/**
 * featureFlags is read only while the instance is built, to fix showAccountSpeed;
 * getAuthTokenUseCase goes straight into latencyProbe.
 */
class ChooseAccountViewModel(  featureFlags: FeatureFlags,
                               private val notificationManager: NotificationManager,
                               private val activityManager: ActivityManager,
                               private val getAuthTokenUseCase: GetAuthTokenUseCase, // Token fetching use case
                               private val notificationsRepository: NotificationsRepository
) : ViewModel() {
    /**
     * Set by handleIntent from the intent's USER_NOTICE extra when no account id or account name
     * branch returned early; null when the extra is absent.
     */
    var userNotice: UserNotice? = null

    companion object {
        /**
         * Log tag used by handleIntent.
         */
        private const val CAT = "ChooseAccountActivity"
    }

    /**
     * Sequence number stamped on each state that getAccountList publishes; every completed load
     * uses two values, e.g. the first load publishes 0 then 1 and the next publishes 2 then 3.
     */
    private var requestCount: Int = 0

    /**
     * The coroutine of the latest getAccountList call, kept so the next call can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Backs measureLatency; it is built from the same token use case passed to the constructor.
     */
    private val latencyProbe = LatencyProbe(getAuthTokenUseCase)

    /**
     * collectAccounts passes it every valid account name in index order through selectAccount.
     */
    private val accountSelector = AccountSelector()

    /**
     * Fixed at construction; when false, no latency is measured and getAccountList reports -1 for
     * every account.
     */
    private val showAccountSpeed: Boolean = featureFlags.isEnabled("SHOW_ACCOUNT_SPEED")

    /**
     * Whether handleIntent shows the account list (true) or refreshes it (false).
     */
    var autoSignIn: Boolean = true
        set(newValue) {
            // Only stores the value; handleIntent reads it when it picks between showing and
            // refreshing the list.
            field = newValue
        }

    // Measure the latency of the first account once, when account speed is shown.
    init {
        // Start a coroutine to fetch data asynchronously
        viewModelScope.launch {
            // The account manager calls block, so they run on the IO dispatcher rather than the
            // main thread.
            withContext(Dispatchers.IO) { // Move the blocking code to IO dispatcher
                // Fetch the account-related data
                val acctmgr = AccountManagers.get()
                val numAccounts = acctmgr.getAccountCount(false)

                // Only the account at index 0 is probed, and only when the flag is on and at least
                // one account exists.
                if (showAccountSpeed && numAccounts > 0) {
                    val acctName = acctmgr.getAccountName(0)
                    if (acctName != null) {
                        // The measured value is only logged; it is not stored in any state.
                        Logger.verbose("ChooseAccountViewModel", "Dummy latency = %s", measureLatency(acctName))
                    }
                }
            }
        }
    }

    /**
     * Suspends until the probe returns; it is called once from init and once per account from
     * getAccountList's parallel phase.
     */
    suspend fun measureLatency(client:String): Long{
        return latencyProbe.measure(client)
    }

    /**
     * Holds the default AccountListState until the first load, and again at the start of every
     * load.
     */
    private val accountListState = MutableStateFlow(AccountListState()) // Default state

    val accountListFlow: StateFlow<AccountListState> = accountListState.asStateFlow()

    /**
     * Loads the account list and publishes it, then fetches the latency and
     * notification count of every account in parallel and publishes the
     * updated list.
     */
    fun getAccountList() {
        // Cancellation is cooperative, so the old load may still be running; the isActive checks
        // inside the locks keep it from publishing afterwards.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // collectAccounts and the preference reads block, so the whole load runs on the IO
            // dispatcher, and the async children below inherit it.
            withContext(Dispatchers.IO) {
                // Reset to the default state before starting the async operations
                accountListState.value = AccountListState()

                // Collect the basic account information (this happens synchronously)
                val accountInfos: List<AccountInfo> = collectAccounts()

                // Two loads can overlap on IO threads, so the lock serialises the requestCount
                // increment and the state write, and isActive is checked inside it.
                synchronized(this@ChooseAccountViewModel) {
                if (isActive) {
                // Wrap the counter before it overflows
                if (requestCount >= Int.MAX_VALUE - 10) {
                    // Wraps before the increment can overflow: once the count reaches 2147483637
                    // it restarts at -2147483648 and keeps counting up.
                    requestCount = Int.MIN_VALUE
                }

                // Update the state with initial account data (without latency)
                accountListState.value = AccountListState(
                    isLoading = false,
                    data = accountInfos,
                    requestCount = requestCount++
                )
                }
                }

                // time how long it takes to get all the extras
                val startTime = System.currentTimeMillis()
                // Launch coroutines for each account to fetch latency in parallel
                val deferredLatencies: List<Deferred<AccountInfo>> = accountInfos.map {account ->
                    async {
                        // Call the suspending latency measurement function
                        val latency = if (!showAccountSpeed) {
                            -1L
                        } else {
                            // Runs only when the flag is on; the first published state still
                            // carries the -2 placeholder from collectAccounts, so -2 means not yet
                            // measured and -1 means not measured.
                            measureLatency(account.name)
                        }
                        // The notification count is fetched for every account whether or not the
                        // speed flag is on.
                        val numNotifications = notificationsRepository.countNotifications(account.name)
                        // Return a new AccountInfo with the latency set
                        account.copy(latency = latency, notificationCount = numNotifications)
                    }
                }

                // Wait for all latency measurements to finish
                val accountsWithLatency = deferredLatencies.awaitAll()

                // Once all latency measurements are done, update the UI state
                Logger.debug("ChooseAccountViewModel","After awaitAll is done!")
                // Same guard as the first publish. If any async child fails, awaitAll throws and
                // this step is never reached, so the list without latency stays published.
                synchronized(this@ChooseAccountViewModel) {
                if (isActive) {
                accountListState.value = AccountListState(
                    isLoading = false,
                    data = accountsWithLatency,
                    requestCount = requestCount++
                )
                }
                }
                // The elapsed time covers only the parallel latency and notification phase, not
                // collectAccounts.
                val endTime = System.currentTimeMillis()
                Logger.debug("ChooseAccountViewModel", "time to get extras for account list = ${endTime - startTime} ms")
            }
        }
    }

    /**
     * Maps the notice passed in, not the userNotice property, to a localised message; it returns
     * null for a null notice or any value not listed.
     */
    fun getConnectionError2(
        context: Context,
        userNotice: UserNotice?,
        networkConnected: Boolean
    ): String? {
        var errorReason: String? = null

        // A null notice skips the mapping, so the method returns null.
        userNotice?.let {
            when (it) {
                UserNotice.GENERIC_FAILURE,
                UserNotice.SPICE_CHANNEL_CLOSED -> {
                    errorReason = context.getString(R.string.disconnectedText)
                }

                UserNotice.SPICE_CONNECT_FAILURE -> {
                    errorReason = context.getString(R.string.spiceConnectFailed)
                }

                UserNotice.LINK_ERROR,
                UserNotice.BAD_SPICE_VERSION,
                UserNotice.NOT_DC_SPICE,
                UserNotice.UNEXPECTED_DATA_IN_LINK_EXCHANGE -> {
                    errorReason = context.getString(R.string.badSpiceErrMessage)
                }

                UserNotice.EXPECTED_SECURE -> {
                    errorReason = context.getString(R.string.securityNeededError)
                }

                UserNotice.EXPECTED_UNSECURE -> {
                    errorReason = context.getString(R.string.securityNotNeededError)
                }

                UserNotice.FAILED_SENDING_TOKEN,
                UserNotice.INVALID_TOKEN -> {
                    errorReason = context.getString(R.string.tokenNotValid)
                }

                UserNotice.SSL_PROTOCOL_ERROR -> {
                    errorReason = context.getString(R.string.protocol_error)
                }

                UserNotice.SSL_CERTIFICATEPATH_ERROR -> {
                    errorReason = context.getString(R.string.certpathvalidater_error)
                }

                UserNotice.NO_ACTIVE_NETWORK -> {
                    // The message is given only when the device is offline; with networkConnected
                    // true this notice yields null.
                    if (!networkConnected) {
                        errorReason = context.getString(R.string.no_active_network)
                    }
                }

                UserNotice.NETWORK_LOST -> {
                    errorReason = context.getString(R.string.active_network_changed)
                }

                UserNotice.TLS_HANDSHAKE_ERROR,
                UserNotice.AUTHENTICATION_ERROR,
                UserNotice.AUTHENTICATION_EXPIRED -> {
                    errorReason = context.getString(R.string.reauthenticateText)
                }

                UserNotice.BAD_POLICY -> {
                    errorReason = context.getString(R.string.applyPolicyErrMessage)
                }

                UserNotice.NEW_ACCOUNT_FAILED -> {
                    errorReason = context.getString(R.string.accountCreationError)
                }

                UserNotice.DEVICE_UNSAVORY -> {
                    errorReason = context.getString(R.string.unsavoryDeviceMessage)
                }

                UserNotice.CRYPTO_SETUP_ERROR -> {
                    errorReason = context.getString(R.string.badTLSContext)
                }

                UserNotice.HOSTNAME_ERROR -> {
                    errorReason = context.getString(R.string.badHostname)
                }

                UserNotice.BAD_ACCOUNT_NAME -> {
                    // This case returns a fixed English string instead of a string resource.
                    errorReason = "Internal error : Invalid account name"
                }
                else -> {

                }
            }
        }

        // Logs the outcome on every path, including a null result.
        Logger.debug(
            "ChooseAccountViewModel",
            "getConnectionError() -- networkConnected = %s, errorReason = %s",
            networkConnected, errorReason
        )

        return errorReason
    }

    /**
     * Forwards the name to accountSelector; collectAccounts calls it for each account it lists.
     */
    fun selectAccount(accountName: String) {
        accountSelector.select(accountName)
    }


    /**
     * Checks the intent in a fixed order and acts on the first match: a deep-link flag with an
     * account id, a notification click with an account id, any other account id, a non-empty
     * account name, then intent data. The first four return early. Only the intent-data case, or
     * no match, goes on to read the user notice and show or refresh the list.
     */
    fun handleIntent(intent: Intent, context: Context, finish: () -> Unit) {
        // If no "arguments" were supplied, display the account list
        if (Logger.isLoggable(CAT, Log.WARN)) {
            Logger.verbose(CAT, "processing the intent:")
            if (intent.extras == null) {
                // could be deeplink or notification
                Logger.info("TAG", "Intent from start has no extras. No launch from notification or deeplink")
            } else {
                // Logs each extra's key and its string form.
                for (key in intent.extras!!.keySet()) {
                    Logger.verbose(
                        CAT, "\tExtra: %s=%s",
                        key, "${intent.extras!!.get(key)}"
                    )
                }
            }

            if (intent.data != null) {
                Logger.debug(CAT, "Intent from start does have a deeplink for shared account login!" )
            }
        }

        val name = intent.getStringExtra(IntentExtras.ACCOUNT_NAME)
        var accountId = intent.getStringExtra("AccountId")
        // The account id comes from "AccountId" and falls back to "authAccount".
        if (accountId == null) {
            accountId = intent.getStringExtra("authAccount")
        }
        // Launch the deep-linked account.
        if ("true" == intent.getStringExtra("is_deep_link") && accountId != null) {
            // The flag must be the string "true"; the early return skips the user-notice handling
            // and the list display.
            AccountController.get().openDeepLinkAccount(accountId)
            return
        } else if (intent.getBooleanExtra(
                "NonPriorityNotificationClicked", false
            )
            && accountId != null
        ) {
            // launch portal for notification
            AccountController.get().openNotificationAccount(accountId)
            // Like the deep-link case, a notification launch ends handleIntent here.
            return
        } else if (accountId != null) {
            // An account id with neither flag needs a non-empty PackageName and a non-empty id;
            // otherwise the intent is logged and ignored.
            val packageName = intent.getStringExtra("PackageName")
            if (!packageName.isNullOrEmpty() && accountId.isNotEmpty()) {
                // Launch the account from the notification
                AccountManagers.get().getAccountCount(false)
                // When the shortcut cannot be launched, a dialog is shown whose OK button calls
                // finish.
                if (!AccountController.get().launchShortcut(accountId, intent)) {
                    val dialog = AlertDialog.Builder(context)
                    dialog.setTitle(R.string.accountNotFoundTitle)
                    dialog.setMessage(R.string.staleNotificationError)
                    dialog.setPositiveButton(
                        android.R.string.ok
                    ) { dialog, which -> finish.invoke() }
                    dialog.show()
                }
                return
            } else {
                Logger.warn(CAT, "Invalid intent possibly from notification - ignoring")
                return
            }
        } else if (name != null && !name.isEmpty()) {
            // Passes the source account from the deep-link argument, which may be null, together
            // with the requested name.
            val deeplinkSourceAccountName = intent.getStringExtra("settings_account_arg")
            val err = AccountController.get().checkShortcut(deeplinkSourceAccountName, name)
            when (err) {
                // Code 1 shows the stale-shortcut dialog; the dialog cannot be cancelled, so only
                // OK dismisses it and calls finish.
                1 -> {
                    val dialog = AlertDialog.Builder(context)
                    dialog.setTitle(R.string.accountNotFoundTitle)
                    dialog.setMessage(R.string.staleShortcutError)
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(
                        android.R.string.ok
                    ) { dialog, which ->
                        dialog.dismiss()
                        finish.invoke()
                    }
                    dialog.show()
                }

                // Code 2 shows the launch-failed dialog, with the same OK-only dismissal and
                // finish.
                2 -> {
                    val dialog = AlertDialog.Builder(context)
                    dialog.setTitle(R.string.launchFailedTitle)
                    dialog.setMessage(R.string.launchFailedMessage)
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(
                        android.R.string.ok
                    ) { dialog, which ->
                        dialog.dismiss()
                        finish.invoke()
                    }
                    dialog.show()
                }

                else -> {}
            }
            // The name case always returns, whether or not a dialog was shown.
            return
        } else if (intent.data != null) {
            Logger.debug(CAT, "Starting from DeepLink via an intent")
            // When handleDeepLink reports failure a dialog is shown, but execution still continues
            // to the list display below.
            if (!AccountController.get().handleDeepLink(intent)) {
                val dialog = AlertDialog.Builder(context)
                dialog.setTitle(R.string.accountNotFoundTitle)
                dialog.setMessage(R.string.accountNotFoundTitle)
                dialog.setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> finish.invoke() }
                dialog.show()
            }
        }

        // The cast accepts a missing extra and stores null.
        userNotice = intent.getSerializableExtra(IntentExtras.USER_NOTICE) as UserNotice?
        if (autoSignIn) {
            // autoSignIn true shows the list; false refreshes it with false passed through.
            AccountController.get().showAccountList()
        } else {
            AccountController.get().refreshAccountList(false)
        }
    }


    /**
     * Builds one AccountInfo per index from 0 to the account count, skipping null or empty names.
     * Certificate expiry, pending flag and warning thresholds come from each account's
     * preferences. Latency starts at the -2 placeholder and the notification count at 0.
     */
    private fun collectAccounts(): List<AccountInfo> {
        val acctmgr = AccountManagers.get()
        val numAccounts = acctmgr.getAccountCount(false)
        val accountInfos = mutableListOf<AccountInfo>()
        Logger.debug("ChooseAccountViewModel", "numAccounts = $numAccounts")

        for (i in 0 until numAccounts) {
            val accountName = acctmgr.getAccountName(i)
            if (accountName == null || accountName.isEmpty()) {
                // This should never happen.
                Logger.debug("ChooseAccountViewModel", "accountName is null; this shouldn't happen")
                continue
            }

            // Called for every valid account in order, before its details are read.
            selectAccount(accountName)

            val displayName = AccountManager.getDisplayNameByAccountName(accountName)
            val accountPrefsReadOnly = DCClientApplication.getAccountPreferences(accountName)
            // Missing preferences fall back to 21 warning days and 7 alert days.
            val clientCertWarnDays = accountPrefsReadOnly.getInt(
                "cert-expired-warning-days", 21
            )

            val clientCertAlertDays = accountPrefsReadOnly.getInt(
                "cert-expired-alert-days", 7
            )
            accountInfos.add(
                AccountInfo(
                    accountName,
                    displayName,
                    getClientCertExpiry(accountName),
                    isAccountPending(accountName),
                    -2, // Setting it to -2 , as we will fetch latency after setting the account in UI
                    clientCertWarnDays,
                    clientCertAlertDays,
                    0
                )

            )
        }

        // Runs after the loop on every call, including when there are no accounts.
        DCClientApplication.saveAccounts()

        return accountInfos
    }

    /**
     * Returns null when the account has no stored expiry string; otherwise the result of
     * DateParser.parse.
     */
    private fun getClientCertExpiry(accountName: String?): Date? {
        val accountPrefsReadOnly = DCClientApplication.getAccountPreferences(accountName)

        val dateStr = accountPrefsReadOnly.getString("clientCertExpires", null)
        if (dateStr != null) {
            return DateParser.parse(dateStr)
        }
        return null
    }

    /**
     * An account with no stored flag counts as not pending.
     */
    private fun isAccountPending(accountName: String?): Boolean {
        return DCClientApplication.getAccountPreferences(accountName)
            .getBoolean("accountPending", false)
    }
}
