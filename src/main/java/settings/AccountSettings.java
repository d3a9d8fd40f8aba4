package settings;

import account.AceAccountManager;

import mobi.lannevel.client.DCClientApplication;

/**
 * Settings of the current account that the biometric flow reads. "disableBiometricSetup" in the
 * account's preferences turns off the request to enrol a biometric: the flow then authenticates
 * with the device credential alone.
 */
public class AccountSettings {
    public static final String KEY_DISABLE_BIOMETRIC_SETUP = "disableBiometricSetup";

    private final AceAccountManager accountManager;

    public AccountSettings(AceAccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public boolean isBiometricSetupDisabled() {
        String accountName = accountManager.getAccountName();
        if (accountName == null) {
            return false;
        }
        return DCClientApplication.getAccountPreferences(accountName).getBoolean(KEY_DISABLE_BIOMETRIC_SETUP, false);
    }

    /** Same as isBiometricSetupDisabled. */
    public boolean isEnabled() {
        return isBiometricSetupDisabled();
    }
}
