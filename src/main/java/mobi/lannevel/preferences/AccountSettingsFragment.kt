/*
 * Builds the settings screen for one account from preference resources, backed by a per-account
 * data store, and removes or locks preferences according to that account's client policies.
 * onCreatePreferences runs first: it reads the account name argument, loads policies, sets up
 * storage, inflates the resources, attaches validators and fills the disconnect-delay list.
 * onViewCreated then writes the display name into the category title and the edit field. Edits
 * pass through change listeners that check display name, port and server host, and show an alert
 * dialog when a value is rejected. Between onStart and onStop the fragment reacts to saved
 * changes, and onPause invalidates the account's auth token once any change has arrived.
 */
package mobi.lannevel.preferences

import account.AceAccountManager
import account.TokenType
import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import androidx.preference.DropDownPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import app.command.CommandController
import domain.AccountSupport
import app.diag.DebugLog
import camera.CameraAppBinding
import javax.inject.Inject
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.client.ui.NetworkUsageLogActivity
import mobi.lannevel.remote_notifications.RemoteNotificationsManager
import prefs.ClientVersionConstants
import prefs.HiltPreferenceFragment
import notifications.RemoteNotificationSync
import policy.ClientPolicies
import policy.Policy
import app.res.DimenResIds
import app.res.StringResIds
import app.res.UiUtils

/**
 * A Fragment that displays settings for an account.
 *
 * The accountName of the account used should be passed in to the Fragment as a string with the key
 * [ARG_ACCOUNT_NAME].
 */
class AccountSettingsFragment : HiltPreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Source of the account's client policies, fetched once in onCreatePreferences and cached in
     * accountPolicy.
     */
    @Inject
    lateinit var getDevicePolicyUseCase: AccountSupport

    /**
     * Queried for the "CLEAR_PREFS" flag, which decides whether the per-account data store is
     * attached to the preference manager.
     */
    @Inject
    lateinit var featureFlags: CameraAppBinding

    /**
     * Reconfigured whenever the saved "notification-enable" value changes for a non-debug account.
     */
    @Inject
    lateinit var remoteNotificationsManager: RemoteNotificationsManager

    /**
     * Used to rename the account when the display name changes.
     */
    @Inject
    lateinit var renameAccountUseCase: RemoteNotificationSync

    /**
     * Used to store the account name in this Fragment and look up the account's settings when the
     * preferences of the Fragment are created.
     */
    private lateinit var accountName: String

    /**
     * Used to cache the current client policy.
     */
    private var accountPolicy: ClientPolicies? = null

    /**
     * Gets the preferences associated with the account being displayed.
     */
    private lateinit var prefStore: AccountPreferenceDataStore

    /**
     * Baseline name, loaded from the stored "display_name_key" (falling back to accountName) and
     * moved only by setConnectionTitle; the unchanged-name check and the edit dialog both read it.
     */
    private lateinit var currentDisplayName: String
    /**
     * Set by every shared-preference callback while the fragment is started, and read in onPause
     * to decide whether the cached auth token is invalidated.
     */
    private var needsTokenInvalidation = false
    /**
     * Disconnect delays allowed by policy, limited to -1..30 and sorted ascending; each one
     * becomes one entry of the disconnect-policy list.
     */
    private val disconnectDelays: MutableList<Int> = ArrayList()
    /**
     * Current disconnect policy value, left empty when the policy is absent or its value is null;
     * it is only passed on as the list default when non-empty.
     */
    private var disconnectPolicy: String = ""
    /**
     * Disables a preference with the specified key.
     * @param pg group that contains the preference to disable
     * @param key key of the preference in group 'pg' that should be disabled
     */
    private fun disablePreferenceByKey(pg: PreferenceGroup?, key: String) {
        // The group only gates the lookup: findPreference searches the fragment's whole preference
        // hierarchy by key, not just pg.
        pg?.let {
            val p: Preference? = findPreference(key)
            disablePreference(pg, p)
        }
    }

    /**
     * Does nothing when pg is null or no preference has the key.
     */
    private fun removePreferenceByKey(pg: PreferenceGroup?, key: String) {
        pg?.let {
            val p: Preference? = findPreference(key)
            removePreferenceFromGroup(pg, p)
        }
    }

    /**
     * Both arguments must be non-null for the preference to be disabled.
     */
    private fun disablePreference(pg: PreferenceGroup?, p: Preference?) {
        pg?.let {
            p?.let {
                p.isEnabled = false
            }
        }
    }

    /**
     * Both arguments must be non-null for the removal to happen.
     */
    private fun removePreferenceFromGroup(pg: PreferenceGroup?, p: Preference?) {
        pg?.let {
            p?.let {
                pg.removePreference(p)
            }
        }
    }

    /**
     * Disables the preference and replaces its summary, so the user sees the value that policy
     * fixes.
     */
    private fun disablePreferenceWithSummary(pg: PreferenceGroup?, p: Preference?, summary: String) {
        pg?.let {
            p?.let {
                p.isEnabled = false
                p.summary = summary
            }
        }
    }

    /**
     * An empty summary falls back to a plain disable, which keeps whatever summary the preference
     * already shows.
     */
    private fun disablePreferenceWithSummaryByKey(pg: PreferenceGroup?, key: String, summary: String) {
        pg?.let {
            val p: Preference? = findPreference(key)
            if (summary.isNotEmpty()) {
                disablePreferenceWithSummary(pg, p, summary)
            } else {
                disablePreference(pg, p)
            }
        }
    }

    /**
     * Updates the visibility of all of the preferences based on device policy and other state.
     */
    private fun updatePreferenceVisibility() {
        // Shared accounts lose remember-password and notifications whether or not policies exist.
        val aceAccountManager = AceAccountManager.getInstance()
        val isShared = aceAccountManager.isSharedAccountName(accountName)
        val connection = findPreference<PreferenceGroup>("connection")
        val advanced = findPreference<PreferenceGroup>("advanced")
        val notification = findPreference<PreferenceGroup>("notification-preferences")
        // With no policies for the account, only the shared-account removals in the else branch
        // run.
        val policies = ClientPolicies.forAccount(accountName)
        if (policies != null) {
            val displayServerPort = policies.requirePolicy("display-server-port") as Policy<Boolean>
            // Any effective value other than false, null included, keeps host and port editable
            // and attaches their validators.
            if (displayServerPort.effectiveValue() != false) {
                setPreferenceValidator(preferenceManager.findPreference("port")) { x: Any -> validatePort(x) }
                setPreferenceValidator(preferenceManager.findPreference("serverhost")) { x: Any ->
                    validateServerHost(
                        x
                    )
                }
            } else {
                removePreferenceByKey(connection, "serverhost")
                removePreferenceByKey(connection, "port")
            }
            val rememberPassword = policies.getPolicy("remember-password") as Policy<Boolean>
            // Remember-password stays only for non-shared accounts whose policy is visible; a
            // read-only policy disables it instead of hiding it.
            if (!isShared && rememberPassword.isVisible()) {
                if (!rememberPassword.isEditable()) {
                    disablePreferenceByKey(connection, "remember-password")
                }
            } else {
                removePreferenceByKey(connection, "remember-password")
            }
            val disconnectPolicy = policies.getPolicy("disconnect-policy") as Policy<String>
            if (disconnectPolicy.isVisible()) {
                if (!disconnectPolicy.isEditable()) {
                    // Maps both numeric and named policy values to text; for example "0" or
                    // "immediately" shows the immediate text, while "5" falls to the delay format
                    // with "5" inserted.
                    val displayValue =
                        when (disconnectPolicy.value as String?) {
                            "1", "delayed1" -> getString(StringResIds.disconnectAfterOne)
                            "0", "immediately" -> getString(StringResIds.disconnectImmediately)
                            "-1", "keepopen" -> getString(StringResIds.disconnectKeepOpen)
                            else -> getString(StringResIds.disconnectAfterDelay, disconnectPolicy.value)
                        }
                    disablePreferenceWithSummaryByKey(
                        connection, "disconnect-policy",
                        displayValue
                    )
                }
            } else {
                removePreferenceByKey(connection, "disconnect-policy")
            }
            val connectRestart = policies.requirePolicy("connect-restart-enable").effectiveValue() as Boolean
            if (!connectRestart) {
                removePreferenceByKey(connection, "connectRestart")
            }
            val clientCert = policies.requirePolicy("display-certificate").effectiveValue() as Boolean
            if (!clientCert) {
                removePreferenceByKey(connection, "clientCert")
            }
            val notificationControl = policies.getPolicy("notification-enable") as Policy<Boolean>
            val clientVersion: Int? = policies.clientVersion()
            // Notifications stay when the account is not shared, the policy is visible and the
            // client version is unknown, positive or sync is supported; with version 0 and no sync
            // the setting and its whole category are removed.
            if (!isShared && (clientVersion == null || clientVersion > 0 || policies.supportsSync()) &&
                notificationControl.isVisible()
            ) {
                if (!notificationControl.isEditable()) {
                    disablePreferenceByKey(notification, "notification-enable")
                }
            } else {
                removePreferenceByKey(notification, "notification-enable")
                preferenceScreen.removePreference(notification!!)
            }
            
            // Each advanced preference with a matching policy is hidden or locked by that policy;
            // preferences without a policy are left alone.
            advanced?.let {
                val toRemove: MutableList<Preference> = ArrayList()
                for (i in 0 until advanced.preferenceCount) {
                    val pref = advanced.getPreference(i)
                    val pol: Policy<*>? = policies.getPolicy(pref.key)
                    pol?.let { policy ->
                        if (!policy.isVisible()) {
                            toRemove.add(pref)
                        } else if (!policy.isEditable()) {
                            disablePreference(advanced, pref)
                        }
                    }
                }
                // Removal waits until the index loop ends, since removing during it would shift
                // later preferences down and skip the next one.
                for (pref in toRemove) {
                    removePreferenceFromGroup(advanced, pref)
                }
                // A category emptied by policy is dropped so no bare header remains.
                if (advanced.preferenceCount <= 0) {
                    preferenceScreen.removePreference(advanced)
                }
            }
        } else {
            if (isShared) {
                removePreferenceByKey(notification, "notification-enable")
                notification?.let { preferenceScreen.removePreference(notification) }
                removePreferenceByKey(connection, "remember-password")
            }
        }
    }

    private fun validatePort(x: Any): Boolean {
        return isValidPort(x)
    }

    private fun validateServerHost(x: Any): Boolean {
        return isValidServerHost(x)
    }

    /**
     * The listener's boolean result decides whether the new value is saved; false leaves the
     * stored value unchanged.
     */
    private fun setPreferenceValidator(pref: Preference?, validator: (Any) -> Boolean) {
        pref?.setOnPreferenceChangeListener { preference: Preference, value: Any? ->
            applyValidatorForKey(validator, preference, value)
        }
    }

    /**
     * Only these three keys are checked; a change to any other key is accepted.
     */
    private fun applyValidatorForKey(validator: (Any) -> Boolean, preference: Preference, value: Any?): Boolean {
        when (preference.key) {
            "display_name_key", "port", "serverhost" -> return validator(value!!)
        }
        return true
    }

    /**
     * Returning true marks the click handled once the network usage log activity is started.
     */
    private fun openNetworkUsageLog(preference: Preference): Boolean {
        val intent = Intent(activity, NetworkUsageLogActivity::class.java)
        startActivity(intent)
        return true
    }

    /**
     * Checks if rename is allowed, and if so validates the change.
     *
     * @param newValue value to check
     * @return true to update the state of the EditTextPreference
     */
    private fun validateDisplayNameChange(newValue: Any): Boolean {
        return isValidDisplayName(newValue)
    }

    /**
     * Refreshes the entries, then returns false so the list preference still opens its own
     * selection dialog.
     */
    private fun onDisconnectPolicyClicked(preference: Preference): Boolean {
        if (preference is ListPreference) {
            populateDisconnectPolicyOptions(preference)
        }
        return false
    }

    private fun isValidDisplayName(newValue: Any): Boolean {
        // Trim whitespace
        val displayName = (newValue as String).trim()
        // Comparison uses the trimmed text, so " Lab " against a current "Lab" is rejected and
        // nothing is written.
        if (displayName == currentDisplayName) {
            return false
        }
        if (displayName.isEmpty()) {
            DebugLog.debug("AccountSettingsFragment", "renaming an account to empty")
            AlertDialog.Builder(activity)
                .setTitle(StringResIds.emptyDisplayNameTitle)
                .setMessage(StringResIds.emptyDisplayNameMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return false
        }
        // When UiUtils.matchesSettingsName matches, the name is rejected with the duplicate-name
        // dialog.
        if (UiUtils.matchesSettingsName(displayName, currentDisplayName)) {
            DebugLog.debug("AccountSettingsFragment", "attempting to rename account to $displayName which is duplicated")
            AlertDialog.Builder(activity)
                .setTitle(StringResIds.duplicateDisplayNameTitle)
                .setMessage(StringResIds.duplicateDisplayNameMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return false
        }
        return true
    }

    private fun isValidServerHost(newValue: Any): Boolean {
        val name = newValue as String
        // A host name or an IPv4 address is accepted
        if (name.isEmpty() || name.length > 256 ||
            !(Regex("^(?:\\p{Alnum}(?>[\\p{Alnum}-]*\\p{Alnum})*)+(\\.\\p{Alnum}(?>[\\p{Alnum}-]*\\p{Alnum})*)*").matches(name) ||
                Regex("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$").matches(name))
        ) {
            AlertDialog.Builder(activity)
                .setTitle(StringResIds.invalidServerHostTitle)
                .setMessage(StringResIds.invalidServerHostMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return false
        }
        return true
    }

    private fun isValidPort(newValue: Any): Boolean {
        // Non-numeric text becomes 0 and fails the range check; "8080" passes, while "0", "70000"
        // and "abc" all show the invalid-port dialog.
        val port = newValue.toString().toIntOrNull() ?: 0
        if (port !in 1..65535) {
            AlertDialog.Builder(activity)
                .setTitle(StringResIds.invalidPortTitle)
                .setMessage(StringResIds.invalidPortMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return false
        }
        return true
    }

    /**
     * Builds parallel label and value arrays in delay order; for [-1, 0, 5] the values are "-1",
     * "0", "5" and the labels are keep-open, immediately and the delay text with "5".
     */
    private fun populateDisconnectPolicyOptions(list: ListPreference?) {
        val policies: MutableList<CharSequence> = ArrayList()
        val values: MutableList<CharSequence> = ArrayList()

        for (delay in disconnectDelays) {
            var policyName: String
            policyName = when(delay) {
                -1 -> getString(StringResIds.disconnectKeepOpen)
                0 -> getString(StringResIds.disconnectImmediately)
                1 -> getString(StringResIds.disconnectAfterOne)
                else -> getString(StringResIds.disconnectAfterDelay, "$delay")
            }
            policies.add(policyName)
            values.add("$delay")
        }
        list!!.entries = policies.toTypedArray()
        list.entryValues = values.toTypedArray()
        if (disconnectPolicy.isNotEmpty()) {
            list.setDefaultValue(disconnectPolicy)
        }
    }

    /**
     * Runs each time the edit dialog binds its field, so the full current name is preselected and
     * typing replaces it.
     */
    private fun selectAllDisplayName(editText: EditText) {
        editText.setText(currentDisplayName)
        editText.selectAll()
    }

    /**
     * The display name becomes a heading above the word "Connection" in the category title, and
     * currentDisplayName moves with it.
     */
    private fun setConnectionTitle(title: String) {
        currentDisplayName = title
        val connection = findPreference<PreferenceCategory>("connection")

        val prefTitle = Html.fromHtml(
            "<h1>$title</h1><br>Connection",
            Html.FROM_HTML_MODE_COMPACT
        )
        connection?.let {
            connection.title = prefTitle
        }
    }

    /**
     * Sets the value displayed for the display name in the preference UI.
     *
     * @param name String containing the name displayed to users for this VM
     */
    private fun setDisplayNamePreference(name: String) {
        // Keeps the edit field's text in step with the name that was just saved.
        val pref = preferenceManager.findPreference<TrimmedEditTextPreference>("display_name_key")
        pref?.let {
            pref.text = name
        }
    }

    override fun onPause() {
        super.onPause()
        DebugLog.debug("AccountSettingsFragment", "onPause()")
        // Invalidates the cached auth token of type VM_TYPE after settings changed, so the next
        // token request cannot reuse it; the "debug_prefs" pseudo-account is skipped.
        if (needsTokenInvalidation) {
            if (accountName != "debug_prefs") {
                val accountManager: AccountManager = AccountManager.get(DCClientApplication.appContext())
                val acc = Account(accountName, DCClientApplication.accountType())
                val token = accountManager.peekAuthToken(acc, TokenType.VM_TYPE.type)
                DebugLog.debug("AccountSettingsFragment", "invalidating auth token for %s", accountName)
                if (token != null) {
                    accountManager.invalidateAuthToken(acc.type, token)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        DebugLog.debug("AccountSettingsFragment", "onStart()")
        // The listener is registered only between onStart and onStop, so changes saved while
        // stopped produce no callback here.
        prefStore.preferences.registerOnSharedPreferenceChangeListener(this)
        CommandController.getInstance().clearBackgrounded()
    }

    override fun onStop() {
        super.onStop()
        prefStore.preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreatePreferences has already run by this point, so currentDisplayName is initialized.
        setConnectionTitle(currentDisplayName)
        val displayName = preferenceManager.findPreference<TrimmedEditTextPreference>("display_name_key")
        displayName?.let {
            displayName.text = currentDisplayName
            displayName.setOnBindEditTextListener { editText ->
                selectAllDisplayName(editText)
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        DebugLog.debug("AccountSettingsFragment", "SharedPreference key '%s' changed", key)
        // The flag is set before the null-key check, so even a null key, which Android sends when
        // the preferences are cleared, marks the token for invalidation.
        needsTokenInvalidation = true
        val account = Account(accountName, DCClientApplication.accountType())
        if (key == null) {
            DebugLog.warn("AccountSettingsFragment", "Received null key in onSharedPreferenceChanged")
            return
        }
        when (key) {
            "display_name_key" -> {
                // A new name updates the title and edit field; the account rename runs only while
                // notifications are on, which is the default when the setting is unset.
                sharedPreferences?.let {
                    val newDisplayName = sharedPreferences.getString(key, "")
                    newDisplayName?.let {
                        setConnectionTitle(newDisplayName)
                        setDisplayNamePreference(newDisplayName)
                        val notifyOn = sharedPreferences.getBoolean("notification-enable", true)
                        if (notifyOn) {
                            renameAccountUseCase.renameAccount(newDisplayName, account)
                        }
                    }
                }
            }
            "serverhost", "port" -> {
                // no action needed
            }
            "clientCert" -> {
                // Choosing a client certificate sets "keystore" to ANDROID_KEYCHAIN; apply writes
                // it asynchronously, and the resulting "keystore" callback matches no branch.
                val editor = sharedPreferences?.edit()
                editor?.let {
                    editor.putString("keystore", "ANDROID_KEYCHAIN")
                    editor.apply()
                }
            }
            "notification-enable" -> {
                if (accountName != "debug_prefs") {
                    val on = sharedPreferences?.getBoolean(key, true) ?: true
                    // Falls back to the app's own client version and to no sync support when
                    // policies or the version are missing.
                    val version = accountPolicy?.clientVersion() ?: ClientVersionConstants.clientVersionCode
                    val supportsSync = accountPolicy?.supportsSync() ?: false
                    remoteNotificationsManager.configureAccount(account, on, supportsSync, version, true)
                }
            }
            "remember-password" -> {
                // Only an explicit false clears the stored password by setting it to an empty
                // string; a null result leaves it untouched.
                val on = sharedPreferences?.getBoolean(key, false)
                if (on == false) {
                    AccountManager.get(activity?.baseContext).setPassword(account, "")
                    DebugLog.debug("AccountSettingsFragment", "Zapping password for account '%s'", accountName)
                }
            }
        }
    }

    /**
     * Initializes the preferences for this app.
     *
     * @param savedInstanceState bundle containing the saved instance state
     * @param rootKey key
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A missing or empty argument throws, so the fragment has to be created through
        // newInstance.
        accountName = arguments?.getString(ARG_ACCOUNT_NAME) ?: ""
        if (accountName.isEmpty()) {
            DebugLog.error("AccountSettingsFragment", "accountName is empty!!!")
            throw IllegalArgumentException()
        }
        accountPolicy = getDevicePolicyUseCase.getPolicies(accountName)

        prefStore = AccountPreferenceDataStore.companion.create(requireContext(), accountName)
        // With the flag on, the data store is detached and preferences use the SharedPreferences
        // file named below instead.
        if (featureFlags.isEnabled("CLEAR_PREFS")) {
            preferenceManager.preferenceDataStore = null
        } else {
            preferenceManager.preferenceDataStore = prefStore
        }

        val display = prefStore.preferences
        currentDisplayName =
            display.getString("display_name_key", accountName) ?: accountName
        // The file name is set before inflation, because inflated preferences bind to whichever
        // storage is configured when they are added.
        val r = DCClientApplication.sharedPreferencesName(accountName)
        preferenceManager.sharedPreferencesName = r

        addPreferencesFromResource(DimenResIds.generalPreferences)
        addPreferencesFromResource(DimenResIds.accountPreferences)

        // The "debug_prefs" account also gets the debug screen, its network-usage link and a
        // protocol summary that shows the selected entry.
        if (accountName == "debug_prefs") {
            addPreferencesFromResource(DimenResIds.debugPreferences)
            val networkUsage = preferenceManager.findPreference<Preference>("network-usage")
            networkUsage?.setOnPreferenceClickListener { preference ->
                openNetworkUsageLog(
                    preference
                )
            }
            val protocolPref = preferenceManager.findPreference<DropDownPreference>("virtual-device-protocol")
            protocolPref?.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance())
        }

        setPreferenceValidator(preferenceManager.findPreference("display_name_key")) { x: Any ->
            validateDisplayNameChange(
                x
            )
        }

        // Runs after every resource is inflated, so policy can hide or lock preferences from any
        // of them.
        updatePreferenceVisibility()
        // Disconnect policy
        val disconnectPref: Policy<*>? = accountPolicy?.getPolicy("disconnect-policy")
        // Cleared so that running onCreatePreferences again does not duplicate the delays.
        disconnectDelays.clear()
        disconnectPref?.let {
            disconnectPref.allowedValues()?.let { allowed ->
                allowed.toList().let {
                    for (valStr in it) {
                        valStr?.let {
                            try {
                                val val0 = valStr.toInt()
                                // Non-numeric or out-of-range values are skipped; allowed values
                                // ["keepopen", "-1", "0", "45"] yield [-1, 0].
                                if (val0 in -1..30) {
                                    disconnectDelays.add(val0)
                                }
                            } catch (e: NumberFormatException) {
                                // skip and continue through the list
                            }
                        }
                    }
                }
            }
        }
        // Natural ascending order, so [5, -1, 0] becomes [-1, 0, 5] and the list runs from
        // keep-open to the longest delay.
        if (disconnectDelays.size > 1) {
            disconnectDelays.sortWith(Comparator<Int> { a: Int, b: Int ->
                compareValues(a, b)
            })
        }
        val disconnectPreference: Preference? = preferenceManager.findPreference("disconnect-policy")
        if (disconnectPref != null) {
            disconnectPolicy = disconnectPref.value as String? ?: ""
        }
        // Filled now so the list has entries before its first click; the click listener fills it
        // again on each open.
        if (disconnectPreference is ListPreference) {
            populateDisconnectPolicyOptions(disconnectPreference)
        }

        disconnectPreference?.setOnPreferenceClickListener { preference ->
            onDisconnectPolicyClicked(
                preference
            )
        }
    }

    companion object {
        /**
         * Bundle key that newInstance writes and onCreatePreferences reads.
         */
        private const val ARG_ACCOUNT_NAME = "AccountSettingsFragment.Name"

        /**
         * Creates a new AccountSettingsFragment for the account name specified in the name parameter.
         *
         * @param name account name of the account being displayed in the UI
         * @return the new AccountSettingsFragment
         */
        fun newInstance(name: String): AccountSettingsFragment {
            // The name travels in the arguments bundle, which Android keeps when it recreates the
            // fragment.
            val args = Bundle()
            args.putString(ARG_ACCOUNT_NAME, name)
            val fragment = AccountSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
