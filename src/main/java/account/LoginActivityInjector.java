/*
 * Single-method contract that takes a LoginActivity to inject.
 */
package account;

import mobi.lannevel.accountmgr.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity loginActivity);
}
