/*
 * Opens SharedPreferences through EncryptedSharedPreferences, with keys encrypted by AES256-SIV
 * and values by AES256-GCM under one master key. Every getter goes through openPrefs, which falls
 * back to the plain file of the same name when creation fails. Callers therefore always get a
 * store, but it may be unencrypted. openSession instead reports failure as an AccountResult, and
 * it records the account as current only after a write-and-clear round trip succeeds.
 */
package mobi.lannevel.client;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.account4.PreferencesProvider;

import app.diag.DebugLog;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * {@link PreferencesProvider} backed by EncryptedSharedPreferences, falling back
 * to plain SharedPreferences when the encrypted store cannot be created.
 */
public final class SecurePreferencesProvider implements PreferencesProvider {

    public static final Companion Companion = new Companion();

    private static final String TAG = "SecurePreferencesImpl";
    private final Context appContext;

    public SecurePreferencesProvider(Context context) {
        this.appContext = context;
    }

    private SharedPreferences createEncryptedPrefs(String name) throws IOException, GeneralSecurityException {
        // Returns the alias of the keystore master key, creating the key on first use; every store
        // from this provider shares it.
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        return EncryptedSharedPreferences.create(
                name,
                masterKeyAlias,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    private SharedPreferences openPrefs(String name) {
        try {
            return createEncryptedPrefs(name);
        } catch (GeneralSecurityException e) {
            DebugLog.error(TAG, e, "Failed to create secure prefs for account: " + name);
            return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        } catch (IOException e) {
            DebugLog.error(TAG, e, "Failed to create secure prefs for account: " + name);
            return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    @Override
    public SharedPreferences getPreferences(String username) {
        return openPrefs(username);
    }

    @Override
    public SharedPreferences getDefaultPreferences() {
        return openPrefs("appmigration");
    }

    @Override
    public SharedPreferences getSecurePreferences() {
        return openPrefs("apprestrictions");
    }

    @Override
    public AccountResult openSession(String accountName) {
        try {
            // Unlike openPrefs, there is no plain fallback here: a store that cannot be created
            // encrypted fails the session.
            SharedPreferences prefs = createEncryptedPrefs(accountName);
            // Check that the encrypted prefs can be written and cleared
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("test", false);
            // commit() returns false when the change could not be written to disk.
            if (!editor.commit()) {
                return AccountResult.IoFailure.INSTANCE;
            }
            editor = prefs.edit();
            editor.clear();
            if (!editor.commit()) {
                return AccountResult.IoFailure.INSTANCE;
            }
            // Reached only after both commits succeed, so a failed round trip leaves the current
            // account unchanged.
            DCClientApplication.appState.b(accountName);
            return AccountResult.Success.INSTANCE;
        } catch (GeneralSecurityException e) {
            return AccountResult.SecurityFailure.INSTANCE;
        } catch (IOException e) {
            return AccountResult.IoFailure.INSTANCE;
        } catch (Exception e) {
            DebugLog.error(TAG, e);
            return AccountResult.IoFailure.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
