/*
 * Source of SharedPreferences instances: default, secure or by name. openSession returns an
 * AccountResult for an id.
 */
package app.account4;

import android.content.SharedPreferences;

import mobi.lannevel.client.AccountResult;

public interface PreferencesProvider {
    AccountResult openSession(String id);

    SharedPreferences getDefaultPreferences();

    SharedPreferences getSecurePreferences();

    SharedPreferences getPreferences(String name);
}
