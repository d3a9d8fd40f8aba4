/*
 * Static helpers that each write one value straight into a fragment field: setKeyCallback fills
 * showBiometricSetupDisabled and setFlowCallback fills isDeviceSecureUseCase.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.BiometricFragment;

import device.DeviceInfo;
import settings.AccountSettings;

// Assigns injected dependencies to the fields of a BiometricFragment.
public abstract class BiometricFragmentSetters {
    public static void setKeyCallback(BiometricFragment f, AccountSettings value) {
        f.showBiometricSetupDisabled = value;
    }
    public static void setFlowCallback(BiometricFragment f, DeviceInfo value) {
        f.isDeviceSecureUseCase = value;
    }
}
