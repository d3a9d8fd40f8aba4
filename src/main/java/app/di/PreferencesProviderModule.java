package app.di;

import android.content.Context;

import app.account4.PreferencesProvider;

import camera.CameraAppBinding;

import mobi.lannevel.client.SecurePreferencesProvider;

/**
 * Provides the store of the account preferences: encrypted files, each of which falls back to a
 * plain file when the encrypted one cannot be opened.
 */
public final class PreferencesProviderModule {
    private PreferencesProviderModule() {
    }

    public static PreferencesProvider provide(Context context, CameraAppBinding featureFlags) {
        return new SecurePreferencesProvider(context);
    }
}
