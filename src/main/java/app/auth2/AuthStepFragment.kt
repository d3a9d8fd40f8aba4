package app.auth2

import androidx.fragment.app.o_2
import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity
import wf.OnboardingResources

open class AuthStepFragment : o_2(), Counter {
    override fun count(): Int {
        return OnboardingResources.authCount
    }

    /**
     * Throws ClassCastException unless z() returns an AccountAuthenticatorBaseActivity.
     */
    fun applyAuthState(ready: Boolean) {
        (z() as AccountAuthenticatorBaseActivity).setHelpMenuVisible(ready)
    }
}
