/*
 * Decides whether the managed app restrictions need applying and, if so, starts a silent
 * provisioning activity that carries them. applyRestrictions reads the restrictions bundle, parses
 * it into an AppRestriction, and asks shouldApplyRestriction. That check compares a SHA-1 stored
 * in the app preferences under the account name against the restriction's current hash. It also
 * forces a reapply when the preference entry or the matching account is missing.
 */
package app.accounts

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import androidx.lifecycle.ViewModel
import app.diag.DebugLog
import mobi.lannevel.accountmgr.newui.AppRestriction
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.client.ui.SilentProvisionActivity

class ChooseAccountViewModel(
    private val context: Context
) : ViewModel() {
    private val restrictionsManager =
        context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager

    private val accountManager =
        AccountManager.get(context)

    /**
     * Names are compared ignoring case, so "User@X" matches an account named "user@x"; a null name
     * never matches.
     */
    private fun hasAccountNamed(name: String?): Boolean {
        val accountType = DCClientApplication.appState.accountType()
        return accountManager.getAccountsByType(accountType)
            .any { it.name.equals(name, ignoreCase = true) }
    }

    /**
     * Returns false only when all three hold: the preference entry exists, the account exists, and
     * the stored hash is non-empty and equal to restriction.toSha1(); any other case means apply.
     */
    private fun shouldApplyRestriction(restriction: AppRestriction): Boolean {
        val prefs = DCClientApplication.appState.preferences()
        if (restriction.accountName !in prefs) {
            // first-time apply
            return true
        }

        // A stored hash alone is not enough, because the account itself may have been removed
        // since the last apply.
        if (hasAccountNamed(restriction.accountName).not()) {
            return true
        }

        val oldSHA1 = prefs.getString(restriction.accountName, "")!!
        // An empty stored value is treated the same as having no record.
        if (oldSHA1.isEmpty()) {
            return true
        }

        val newSHA1 = restriction.toSha1()
        DebugLog.debug(TAG, "oldSHA1 = $oldSHA1; newSHA1 = $newSHA1")

        if (oldSHA1 == newSHA1) {
            return false
        }

        return true
    }

    /**
     * Returns true only when the provisioning activity was started; returns false when no
     * restrictions parse or the hash is unchanged.
     */
    fun applyRestrictions(): Boolean {
        val restrictions = restrictionsManager.applicationRestrictions
        val appRestriction = AppRestriction.fromBundle(restrictions)
        if (appRestriction == null) {
            DebugLog.debug(TAG, "No app restrictions to apply!")
            return false
        }

        if (shouldApplyRestriction(appRestriction).not())
            return false

        val intent = Intent(context, SilentProvisionActivity::class.java)
        intent.putExtra("appRestriction", appRestriction)
        // Started from the application's context, so in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    private companion object {
        const val TAG = "ChooseAccountActivity"
    }
}
