/*
 * Single-method callback that is handed an account authenticator activity.
 */
package account;

import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity;

public interface AccountChangeListener {
    void onAccountChanged(AccountAuthenticatorBaseActivity accountAuthenticatorBaseActivity);
}
