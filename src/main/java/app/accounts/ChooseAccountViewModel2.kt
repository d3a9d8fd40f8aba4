/*
 * Backs an account-chooser screen: it loads the stored accounts into a StateFlow of
 * AccountsViewState and handles the Intent the screen was launched with. refreshAccounts runs on
 * the IO dispatcher under a mutex and publishes three states in turn: a loading state, a list
 * built from each account's preferences, and the same list enriched concurrently with latency and
 * notification counts. Each published list carries a new instance id taken from refreshCount. When
 * the migration flag is on, loadAccounts also serializes every account's preferences into a JSON
 * report kept in default preferences. handleLaunchIntent checks, in order, a deep link, a
 * non-priority notification, a notification package, a launch id and a data URI, routing each to
 * CommandController; paths that don't return then log any disconnect reason and resume or start an
 * account.
 */
package app.accounts

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account3.AccountDisplay
import app.account4.PreferencesProvider
import app.auth2.AppDispatchers
import app.auth2.DateUtilsKt
import app.command.CommandController
import app.diag.DebugLog
import app.diag.DebugLog.debug
import app.diag.DebugLog.error
import app.diag.DebugLog.verbose
import app.diag.DebugLog.warn
import app.intent.CentralCommand
import app.intent.CentralCommand.ConnectionError
import app.navigation.contract.NavigationController
import app.navigation.contract.NotificationInfo
import app.res.StringResIds
import account.AceAccountManager
import account.AccountSession
import analytics.AnalyticsTracker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.remote_notifications.RemoteNotificationsManager
import org.koin.core.component.KoinComponent
import domain.GetAuthTokenUseCase
import app.notifications.NotificationsRepository
import camera.CameraAppBinding

import java.util.Date

/**
 * Feature flags are read once at construction. The other dependencies are kept for later calls,
 * and KoinComponent lets the class fetch its NavigationController from Koin.
 */
internal class ChooseAccountViewModel2(
    featureFlags: CameraAppBinding,
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val activityManager: ActivityManager,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val notificationsRepository: NotificationsRepository,
    private val appDispatchers: AppDispatchers,
    private val accountPreferences: PreferencesProvider,
    private val analyticsHelper: AnalyticsTracker,
) : ViewModel(), KoinComponent {
    /**
     * Latency probes are delegated to this wrapper around the auth-token use case; see
     * measureLatency.
     */
    private val authTokenProvider: AccountLatencyImpl = AccountLatencyImpl(getAuthTokenUseCase)

    /**
     * When false, loadAccountState reports -1 for latency without measuring, and init skips its
     * probe.
     */
    private val accountSpeedEnabled: Boolean =
        featureFlags.isEnabled("SHOW_ACCOUNT_SPEED")
    /**
     * Gates both collecting each account's preferences and writing the migration JSON. When false,
     * collectAccountPreferences returns empty dumps and saveMigrationJson returns early.
     */
    private val migrationReportEnabled: Boolean =
        featureFlags.isEnabled("ACCOUNT_MIGRATION_REPORT")

    /**
     * Chooses the final step of handleLaunchIntent: true calls resumeLaunch, false calls
     * startAccount(false).
     */
    var resumeOnStart = true

    /**
     * Starts with the same values refreshAccounts publishes before loading: true, an empty list,
     * null and instance id 0.
     */
    private val uiStateMutable: MutableStateFlow<AccountsViewState> =
        MutableStateFlow(AccountsViewState(true, emptyList<AccountDisplay>(), null, 0))

    /**
     * Read-only view for collectors; all writes go through uiStateMutable.
     */
    val uiState: StateFlow<AccountsViewState> =
        uiStateMutable.asStateFlow()

    /**
     * Source of the instance id attached to each published list. It is incremented twice per
     * refresh, once for each list, and only changed while refreshMutex is held.
     */
    private var refreshCount = 0

    /**
     * Serializes refreshes, so two overlapping calls can't interleave their three state updates or
     * race on refreshCount.
     */
    private val refreshMutex = Mutex()

    /**
     * Resolved from Koin when the view model is created; handleNotificationIntent2 hands it the
     * notification details.
     */
    private val notificationActionHandler: NavigationController = getKoin().get()

    /**
     * Warm-up on IO: loads accounts into both the account manager and the remote notifications
     * manager. Then, if the speed flag is on and at least one account exists, it measures latency
     * for the first account and only logs the result.
     */
    init {
        viewModelScope.launch {

            withContext(appDispatchers.io) {
                val manager = AceAccountManager.getInstance()
                val accounts = manager.loadAccounts(false)
                val pushNotificationsManager = RemoteNotificationsManager.getInstance()
                pushNotificationsManager.loadAccounts()
                val strAccountName = if (accountSpeedEnabled && accounts > 0) manager.getAccountNameAt(0) else null
                strAccountName?.let {
                    val latency = measureLatency(strAccountName)
                    verbose(TAG, "Dummy latency = %s", latency)
                }
            }
        }
    }

    /**
     * Suspends until the provider has measured auth-token latency for the named account; the Long
     * it returns becomes the latency in AccountDisplay.
     */
    suspend fun measureLatency(strAccountName: String): Long =
        authTokenProvider.measureLatency(strAccountName)

    /**
     * Fire-and-forget: the call returns at once and results arrive through uiState. Each call
     * publishes loading, then the base list, then the enriched list.
     */
    fun refreshAccounts() {
        viewModelScope.launch {
            withContext(appDispatchers.io) { refreshMutex.withLock {
                // Resetting to loading first means observers never keep showing a previous
                // refresh's list while this one loads.
                uiStateMutable.value = AccountsViewState(true, emptyList<AccountDisplay>(), null, 0)
                val accounts = loadAccounts()

                // Wraps the instance id around before it can overflow
                if (refreshCount >= MAX_INSTANCE_ID) {
                    refreshCount = Int.MIN_VALUE
                }
                // Example: if refreshCount equals MAX_INSTANCE_ID, it becomes Int.MIN_VALUE, the
                // base list gets Int.MIN_VALUE and the enriched list gets Int.MIN_VALUE + 1.
                var instanceId = refreshCount
                refreshCount++
                uiStateMutable.value = AccountsViewState(false, accounts, null, instanceId)

                val style = System.currentTimeMillis()
                // One async child per account, all started in the IO context, so their latency and
                // notification lookups can run concurrently.
                val deferred = accounts.map { acct ->
                    async {
                        loadAccountState(acct)
                    }
                }
                // awaitAll keeps input order, so stateList lines up with accounts. If any child
                // throws, awaitAll rethrows and the enriched state is not published.
                val stateList = deferred.awaitAll()
                debug(TAG, "After awaitAll is done!")

                // The enriched list gets the next id, one above the base list's id.
                instanceId = refreshCount
                refreshCount ++
                uiStateMutable.value = AccountsViewState(false, stateList, null, instanceId)

                // Measures only the enrichment phase, from just after the base list was published.
                val finished = System.currentTimeMillis()
                val timeDuration = finished - style
                debug(TAG, "time to get extras for account list = $timeDuration ms")
            } }
        }
    }

    /**
     * Fills in the two fields the base list leaves as placeholders. Latency is -1 when the speed
     * flag is off and measured otherwise. The count is 0 when the account's notification-enable
     * pref is false; that pref defaults to true when unset.
     */
    private suspend fun loadAccountState(acct: AccountDisplay): AccountDisplay {
        val latency =
            if (!accountSpeedEnabled) -1L
            else
                measureLatency( acct.accountName)
        val notifPrefs = DCClientApplication.getAccountPrefs(acct.accountName)
        val areNotificationsEnabled = notifPrefs.getBoolean(KEY_NOTIFICATION_ENABLE, true)
        verbose(TAG, "enableNotifications for account '${acct.accountName}' = $areNotificationsEnabled")
        val count =
            if (areNotificationsEnabled)
                notificationsRepository.getNotificationCount(acct.accountName)
            else
                0
        // copy receives every field positionally, so only latency and count differ from acct; the
        // argument order must match AccountDisplay's constructor.
        return acct.copy(acct.accountName, acct.displayName, acct.certExpireDate, acct.pending, latency, acct.daysUntilWarning, acct.daysUntilAlert, count)
    }
    /**
     * Turns one account's SharedPreferences into a PreferenceDump for the migration report, or an
     * empty dump when the flag is off.
     */
    private fun collectAccountPreferences(
        accountName: String,
        prefs: SharedPreferences,
    ): PreferenceDump {
        if (!migrationReportEnabled) {
            return PreferenceDump(name = accountName, entries = emptyList())
        }

        val list = mutableListOf<SheetBarBinding>()
        // Only String, Int and Boolean values are kept, with the type labels String, Int and Bool;
        // any other value type is printed to stdout and dropped. Example: host="a", port=443,
        // tls=true gives three entries with the values "a", "443" and "true".
        for ((key, value) in prefs.all) {
            when (value) {
                is String -> {
                    list += SheetBarBinding(key = key, value = value, type = "String")
                }
                is Int -> {
                    list += SheetBarBinding(key = key, value = value.toString(), type = "Int")
                }
                is Boolean -> {
                    list += SheetBarBinding(key = key, value = value.toString(), type = "Bool")
                }
                else -> println("Unknown type: $value")
            }
        }

        return PreferenceDump(name = accountName, entries = list)
    }

    /**
     * Returns null when clientCertExpires is unset; otherwise the stored string is parsed as an
     * ISO date by DateUtilsKt.
     */
    private fun getClientCertExpiry(accountName: String): Date? {
        val certExp = DCClientApplication.getAccountPrefs(accountName)
            .getString("clientCertExpires", null) ?: return null
        return DateUtilsKt.parseIsoDate(certExp)
    }


    /**
     * An account without an accountPending entry counts as not pending.
     */
    private fun isAccountPending(accountName: String): Boolean =
        DCClientApplication.getAccountPrefs(accountName)
            .getBoolean("accountPending", false)

    /**
     * OK handler for the deep-link failure dialog; ends the screen through the caller's finish
     * callback.
     */
    private fun finishFromDeepLink(finish: () -> Unit, di: DialogInterface, dialogID: Int) {
        finish()
    }

    /**
     * OK handler for the invalid-notification dialog; ends the screen through the caller's finish
     * callback.
     */
    private fun finishAfterDialog(finish: () -> Unit, di: DialogInterface, dialogID: Int) {
        finish()
    }

    /**
     * OK handler for the dialog shown when launchAccountWithActivity returns 1; dismisses the
     * dialog, then finishes.
     */
    private fun dismissAndFinish(finish: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    /**
     * OK handler for the dialog shown when launchAccountWithActivity returns 2; dismisses the
     * dialog, then finishes.
     */
    private fun dismissAndFinishOnSettingsConflict(finish: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    /**
     * Blocking work: reloads accounts and builds one AccountDisplay per non-empty name. Latency is
     * set to -2 and the notification count to 0 as placeholders, which loadAccountState replaces.
     * Only refreshAccounts calls it, on the IO dispatcher.
     */
    private fun loadAccounts(): List<AccountDisplay> {
        val accountManager = AceAccountManager.getInstance()
        val numAccounts = accountManager.loadAccounts(false)
        val accountDisplays = mutableListOf<AccountDisplay>()
        val allPrefs = mutableListOf<PreferenceDump>()

        debug(TAG, "numAccounts = $numAccounts")

        for (i in 0 until numAccounts) {
            val accountName = accountManager.getAccountNameAt(i)
            // Null or empty names are skipped, so the returned list can be shorter than
            // numAccounts.
            if (accountName.isNullOrEmpty()) {
                debug(TAG, "accountName is null; this shouldn't happen")
                continue
            }

            val accountDisplayName = AccountSession.lookupDisplayName(accountName)
            val prefs = DCClientApplication.getAccountPrefs(accountName)
            allPrefs += collectAccountPreferences(accountName, prefs)

            // The warning and alert thresholds, in days, default to 21 and 7 when the account
            // hasn't stored them.
            val certWarnDays = prefs.getInt(KEY_CLIENT_CERT_EXP_WARNING_DAYS, 21)
            val certAlertDays = prefs.getInt(KEY_CLIENT_CERT_EXP_ALERT_DAYS, 7)

            accountDisplays += AccountDisplay(
                accountName,
                accountDisplayName,
                getClientCertExpiry(accountName),
                isAccountPending(accountName),
                -2L,
                certWarnDays,
                certAlertDays,
                0,
            )
        }

        // Called on every load; saveMigrationJson checks the flag itself before writing anything.
        saveMigrationJson(allPrefs)

        return accountDisplays
    }

    /**
     * Stores one report covering every account in this pass under migration-json in the default
     * preferences, replacing any earlier report.
     */
    private fun saveMigrationJson(allPrefs: List<PreferenceDump>) {
        if (!migrationReportEnabled) {
            debug(TAG, "account migration not enabled!")
            return
        }
        val version = "1.0"
        val platform = "android"
        val platVersion = context.getString(app.res.StringResIds.platform_version)
        // schemaVersion is fixed at 1.0 and platform at android; clientVersion comes from a string
        // resource.
        val report = AccountMigrationReport(accounts = allPrefs, schemaVersion = version, clientVersion = platVersion, platform = platform)
        val json = Json{
            configureJson(this)
        }
        val report2 = json.encodeToString(report)
        // commit() writes synchronously and blocks the calling thread, which here is the IO
        // dispatcher used by refreshAccounts.
        accountPreferences.getDefaultPreferences()
            .edit()
            .putString(KEY_MIGRATION_DATA, report2)
            .commit()
    }

    private fun configureJson(json: JsonBuilder) = json.run {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Maps a disconnect reason to a user-facing message. It returns null for null input, for a
     * user disconnect, and for NO_ACTIVE_NETWORK while the network is connected. Several codes
     * share one message; for example, LINK_ERROR, BAD_SPICE_VERSION, NOT_DC_SPICE and
     * UNEXPECTED_DATA_IN_LINK_EXCHANGE all show error_link.
     */
    fun getConnectionError(context: Context, userNotice: ConnectionError?, networkConnected: Boolean): String? {
        val errorReason: String? = when (userNotice) {
            null -> null
            ConnectionError.USER_DISCONNECT -> null
            ConnectionError.INACTIVITY_PERIOD_EXPIRED -> context.getString(StringResIds.error_inactivity_period_expired)
            ConnectionError.CONNECTING_TIMEOUT -> context.getString(StringResIds.error_connecting_timeout)
            ConnectionError.GENERIC_FAILURE,
            ConnectionError.SPICE_CHANNEL_CLOSED -> context.getString(StringResIds.error_generic_failure)
            ConnectionError.SPICE_CONNECT_FAILURE -> context.getString(StringResIds.error_spice_connect_failure)
            ConnectionError.LINK_ERROR,
            ConnectionError.BAD_SPICE_VERSION,
            ConnectionError.NOT_DC_SPICE,
            ConnectionError.UNEXPECTED_DATA_IN_LINK_EXCHANGE -> context.getString(StringResIds.error_link)
            ConnectionError.EXPECTED_SECURE -> context.getString(StringResIds.error_expected_secure)
            ConnectionError.EXPECTED_UNSECURE -> context.getString(StringResIds.error_expected_unsecure)
            ConnectionError.FAILED_SENDING_TOKEN,
            ConnectionError.INVALID_TOKEN -> context.getString(StringResIds.error_invalid_token)
            ConnectionError.SSL_PROTOCOL_ERROR -> context.getString(StringResIds.error_ssl_protocol)
            ConnectionError.SSL_CERTIFICATEPATH_ERROR -> context.getString(StringResIds.error_ssl_certificate_path)
            // Reported only when the device has no network, so a leftover code after reconnecting
            // produces no message.
            ConnectionError.NO_ACTIVE_NETWORK ->
                if (!networkConnected) context.getString(StringResIds.error_no_active_network) else null
            ConnectionError.NETWORK_LOST -> context.getString(StringResIds.error_network_lost)
            ConnectionError.TLS_HANDSHAKE_ERROR,
            ConnectionError.AUTHENTICATION_ERROR,
            ConnectionError.AUTHENTICATION_EXPIRED -> context.getString(StringResIds.error_authentication)
            ConnectionError.BAD_POLICY -> context.getString(StringResIds.error_bad_policy)
            ConnectionError.NEW_ACCOUNT_FAILED -> context.getString(StringResIds.error_new_account_failed)
            ConnectionError.DEVICE_UNSAVORY -> context.getString(StringResIds.error_device_unsavory)
            ConnectionError.CRYPTO_SETUP_ERROR -> context.getString(StringResIds.error_crypto_setup)
            ConnectionError.HOSTNAME_ERROR -> context.getString(StringResIds.error_hostname)
            ConnectionError.BAD_ACCOUNT_NAME -> "Internal error : Invalid account name"
            ConnectionError.NEEDS_BIOMETRIC -> ""
            ConnectionError.BIOMETRIC_SIGNING_ERROR -> context.getString(StringResIds.error_biometric_signing)
        }
        debug(TAG, "getConnectionError() -- networkConnected = %s, errorReason = %s", networkConnected, errorReason)
        return errorReason
    }

    /**
     * Forwards a tapped notification to the navigation controller. The intent is ignored unless
     * the account id, package name and UNID are all present.
     */
    internal fun handleNotificationIntent2(intent: Intent?) {
        if (intent == null) {
            debug(TAG, "handleNotificationIntent() - intent is null")
            return
        }

        val accountName = intent.getStringExtra(EXTRA_ACCOUNT_ID)
        val packageName = intent.getStringExtra(EXTRA_PKG_NAME)
        val notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID)
        val originalTag = intent.getStringExtra(EXTRA_ORIGINAL_TAG)
        val tag = intent.getStringExtra(EXTRA_TAG)
        val uniqueId = intent.getStringExtra(EXTRA_UNID)

        debug(
            TAG,
            "handleNotificationIntent() - accountUuid: $accountName, packageName: $packageName, " +
                "notificationId: $notificationId, tag: $tag, uniqueId: $uniqueId"
        )

        if (accountName == null || packageName == null || uniqueId == null) {
            debug(TAG, "handleNotificationIntent() - accountName or packageName or unid is null")
            return
        }

        // Nothing is attached without a notification id; that case is only logged. originalTag and
        // tag may be null and are passed on as they are.
        if (notificationId != null) {
            notificationActionHandler.attach(
                NotificationInfo(
                    accountUuid = accountName,
                    packageName = packageName,
                    notificationId = notificationId,
                    originalTag = originalTag,
                    tag = tag,
                    uniqueId = uniqueId
                )
            )
        } else {
            debug(TAG, "handleNotificationIntent() - notificationId is null")
        }
    }

    /**
     * Handles the intent the account chooser was started with.
     */
    internal fun handleLaunchIntent(intent: Intent, context: Context, finish: () -> Unit) {
        // Lists every extra and notes a data URI only when WARN logging is enabled for the
        // activity tag; this block does not affect routing.
        if (DebugLog.isLoggable(TAG_CAA, Log.WARN)) {
            verbose(TAG_CAA, "processing the intent:")
            if (intent.extras == null) {
                error(
                    TAG,
                    "Intent from start has no extras. No launch from notification or deeplink"
                )
            } else {
                for (key in intent.extras!!.keySet()) {
                    verbose(
                        TAG_CAA,
                        "\tExtra: %s=%s",
                        key,
                        intent.extras!![key].toString()
                    )
                }
            }
            if (intent.data != null) {
                debug(TAG_CAA, "Intent from start does have a deeplink for shared account login!")
            }
        }
        val launchId = intent.getStringExtra(CentralCommand.launchIdExtra)
        var accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID)

        // Falls back to the authAccount extra, so the branches below treat either key the same
        // way.
        if (accountId == null) {
            accountId = intent.getStringExtra(KEY_AUTH_ACCOUNT)
        }

        // Compares the string extra with "true", so only a string value of exactly true counts.
        val isDeepLink = "true" == intent.getStringExtra(EXTRA_IS_DEEP_LINK)
        // Checked first: a deep link with an account selects it if valid and stops here.
        if ( isDeepLink && accountId != null) {
            CommandController.getInstance().selectAccountIfValid(accountId)
            return
        }

        val launchedByNonPriorityNotification =
            intent.getBooleanExtra(KEY_LAUNCHED_BY_NON_PRIORITY_NOTIFICATION_ACTIVITY, false)
        // A click from a non-priority notification selects the account directly, without the
        // validity check used for deep links.
        if (accountId != null && launchedByNonPriorityNotification) {
            CommandController.getInstance().selectAccount(accountId)
            return
        }

        // Any remaining account id is treated as a notification launch, and this branch always
        // returns, whether or not the notification proves valid.
        if (accountId != null) {
            // Verify the preliminary intent
            val pkg = intent.getStringExtra(EXTRA_PKG_NAME)
            if (pkg != null && pkg.isNotEmpty() && accountId.isNotEmpty()) {

                AceAccountManager.getInstance().loadAccounts(false)
                val valid = CommandController.getInstance().handleNotification(accountId, intent)
                // An invalid notification shows an error dialog whose OK button finishes the
                // screen; a valid one leaves the screen open.
                if (!valid) {
                    val builder = AlertDialog.Builder(
                        context
                    )
                    builder.setTitle(app.res.StringResIds.account_error_title)
                    builder.setMessage(StringResIds.invalid_notification_message)
                    builder.setPositiveButton(
                        android.R.string.ok
                    ) { di, id -> finishAfterDialog(finish, di, id) }
                    builder.show()
                }
                return
            } else {
                warn(
                    TAG_CAA,
                    "Invalid intent possibly from notification - ignoring"
                )
                return
            }
        }

        // Reached only without an account id. Results 1 and 2 each show a non-cancelable dialog
        // that finishes on OK, other values pass silently, and the method returns in every case.
        if (launchId != null && launchId.isNotEmpty()) {
            val account = intent.getStringExtra(
                EXTRA_SETTINGS_ACCOUNT_ARG
            )
            val result = CommandController.getInstance().launchAccountWithActivity(account, launchId)
            if (result == 1) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(StringResIds.account_error_title)
                builder.setMessage(StringResIds.launch_account_error_message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> dismissAndFinish(finish, dialog, which) }
                builder.show()
            } else if (result == 2) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(StringResIds.launch_settings_error_title)
                builder.setMessage(StringResIds.launch_settings_error_message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> dismissAndFinishOnSettingsConflict(finish, dialog, which) }
                builder.show()
            }
            return
        }

        // A data URI without the deep-link flag goes to handleDeepLink, and a failure shows a
        // dialog that finishes on OK. This branch does not return, so the disconnect logging and
        // resume below still run.
        if (intent.data != null) {
            debug(
                TAG_CAA,
                "Starting from DeepLink via an intent"
            )
            val result = CommandController.getInstance().handleDeepLink(intent)
            if (!result) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(
                    StringResIds.account_error_title)
                builder.setMessage(
                    StringResIds.account_error_title)
                builder.setPositiveButton(
                    android.R.string.ok) { di, id -> finishFromDeepLink(finish, di, id) }
                builder.show()
            }
        }
        // Overwritten on every launch that gets this far; it becomes null when the userNotice
        // extra is absent.
        lastUserNotice = intent.getSerializableExtra(CentralCommand.userNotice) as ConnectionError?
        if (lastUserNotice != null) {
            // Log the reason for disconnect
            val accountName = AceAccountManager.getInstance().accountName
            // Each branch reports to analytics and needs a current account name, since
            // accountName!! throws when the manager has none.
            when (lastUserNotice) {
                ConnectionError.USER_DISCONNECT -> {
                    debug(TAG, "Disconnected by user")
                    analyticsHelper.onUserDisconnect(accountName!!)
                }

                ConnectionError.INACTIVITY_PERIOD_EXPIRED -> {
                    debug(TAG, "Disconnected due to inactivity")
                    analyticsHelper.onInactivityTimeout(
                        accountName!!
                    )
                }

                else -> {
                    debug(TAG, "other failure UserNotice: $lastUserNotice")
                    val checkedAccountName = accountName!!
                    // Other reasons send both ordinal and name; for example, NETWORK_LOST sends
                    // its ordinal along with the text NETWORK_LOST.
                    val userNoticeOrdinal = lastUserNotice!!.ordinal
                    analyticsHelper.onUnexpectedDisconnect(
                        checkedAccountName,
                        userNoticeOrdinal,
                        lastUserNotice!!.name
                    )
                }
            }
        }
        // Runs for every launch that reaches the end: no account id and no launch id, with or
        // without a data URI.
        if (this.resumeOnStart) {
            CommandController.getInstance().resumeLaunch()
        } else {
            CommandController.getInstance().startAccount(false)
        }
    }

    /**
     * Set by handleLaunchIntent from the userNotice extra; it can be read and written from outside
     * the class.
     */
    var lastUserNotice: ConnectionError? = null

    companion object {
        private const val TAG = "ChooseAccountViewModel"
        private const val TAG_CAA = "ChooseAccountActivity"
        /**
         * Limit for refreshCount before it restarts at Int.MIN_VALUE; see refreshAccounts.
         */
        private const val MAX_INSTANCE_ID = 2147483637
        private const val KEY_NOTIFICATION_ENABLE = "notification-enable"
        private const val KEY_CLIENT_CERT_EXP_WARNING_DAYS = "cert-expired-warning-days"
        private const val KEY_CLIENT_CERT_EXP_ALERT_DAYS = "cert-expired-alert-days"
        private const val KEY_MIGRATION_DATA = "migration-json"
        private const val EXTRA_ACCOUNT_ID = "AccountId"
        private const val EXTRA_PKG_NAME = "PackageName"
        private const val EXTRA_NOTIFICATION_ID = "NotificationId"
        private const val EXTRA_ORIGINAL_TAG = "OriginalTag"
        private const val EXTRA_TAG = "Tag"
        private const val EXTRA_UNID = "UNID"
        private const val KEY_AUTH_ACCOUNT = "authAccount"
        private const val EXTRA_IS_DEEP_LINK = "is_deep_link"
        private const val KEY_LAUNCHED_BY_NON_PRIORITY_NOTIFICATION_ACTIVITY = "NonPriorityNotificationClicked"
        private const val EXTRA_SETTINGS_ACCOUNT_ARG = "settings_account_arg"
    }
}
