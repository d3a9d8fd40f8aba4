package dialogs;

import account.AceAccountManager;

import device.DeviceInfo;

/**
 * Writes the injected members of {@link BiometricRequestDialog}; the generated component calls it.
 */
public abstract class DialogFieldSetter {
    public static void setDeviceInfo(BiometricRequestDialog instance, DeviceInfo deviceInfo) {
        instance.isDeviceSecureUseCase = deviceInfo;
    }

    public static void setAceAccountManager(BiometricRequestDialog instance, AceAccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
