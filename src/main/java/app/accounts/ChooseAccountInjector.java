/*
 * Static setters that write collaborators straight into a ChooseAccountActivity; each one assigns
 * a single field: connectionManager, featureFlags or biometricResultUseCase.
 */
package app.accounts;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

import app.network.ConnectionManager;

import camera.CameraAppBinding;

import auth.biometric.BiometricAuthUseCase;

public abstract class ChooseAccountInjector
{
    /**
     * Writes to the activity's connectionManager field.
     */
    public static void setAccountStore(ChooseAccountActivity activity, ConnectionManager accountStore)
    {
        activity.connectionManager = accountStore;
    }

    public static void setSettingsStore(ChooseAccountActivity activity, CameraAppBinding settingsStore)
    {
        activity.featureFlags = settingsStore;
    }

    public static void setTokenStore(ChooseAccountActivity activity, BiometricAuthUseCase tokenStore)
    {
        activity.biometricResultUseCase = tokenStore;
    }
}
