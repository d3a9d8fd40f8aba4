package testing;

import android.hardware.biometrics.BiometricManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * The phone's biometrics in tests: a strong biometric (a fingerprint) is enrolled, so the program
 * can ask for it; the step "biometric ok|fail" (testing.verbs.Biometric) answers its prompt.
 */
@Implements(BiometricManager.class)
public class SystemBiometrics extends ShadowBiometricManager {
    @Implementation
    @Override
    protected int canAuthenticate(int authenticators) {
        return BiometricManager.BIOMETRIC_SUCCESS;
    }
}
