/*
 * Open fragment base that reports OnboardingResources.authCount as its count and lets subclasses
 * show or hide the host activity's help menu.
 */
package app.auth2

import androidx.fragment.app.Fragment
import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity
import onboarding.OnboardingResources

open class AuthStepFragment : Fragment(), Counter {
    override fun count(): Int {
        return OnboardingResources.authCount
    }

    /**
     * Throws ClassCastException unless the host is an AccountAuthenticatorBaseActivity.
     */
    fun applyAuthState(ready: Boolean) {
        (requireActivity() as AccountAuthenticatorBaseActivity).setHelpMenuVisible(ready)
    }
}
