/*
 * Supplies unencrypted, app-private SharedPreferences files: one per name passed in, plus fixed
 * files for migration and restriction data. Opening a session always succeeds without touching
 * storage.
 */
package mobi.lannevel.client;

import android.content.Context;
import android.content.SharedPreferences;

import app.account4.PreferencesProvider;

public final class PlainPreferencesProvider implements PreferencesProvider {
    private final Context context;

    public PlainPreferencesProvider(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences getPreferences(String username) {
        return context.getSharedPreferences(username, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getDefaultPreferences() {
        return context.getSharedPreferences("appmigration", Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getSecurePreferences() {
        return context.getSharedPreferences("apprestrictions", Context.MODE_PRIVATE);
    }

    @Override
    public AccountResult openSession(String accountName) {
        // Unlike SecurePreferencesProvider, nothing is checked here and the current account in
        // appState is left unchanged.
        return AccountResult.Success.INSTANCE;
    }
}
