/*
 * Injects an AccountSettingsFragment's members. HiltPreferenceFragment calls this once, on the
 * fragment's first attach.
 */
package prefs;

import mobi.lannevel.preferences.AccountSettingsFragment;

public interface PreferencesInjector {
    public void inject(AccountSettingsFragment fragment);
}
