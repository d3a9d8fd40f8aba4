/*
 * Entry point that injects dependencies into an AccountPreferencesActivity.
 */
package prefs;

import mobi.lannevel.preferences.AccountPreferencesActivity;

public interface AccountPreferencesInjector {
    void inject(AccountPreferencesActivity activity);
}
