package testing;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowKeyguardManager;

/**
 * The phone's biometrics in tests: a strong biometric (a fingerprint) is enrolled, so the program
 * can ask for it; the step "biometric ok|fail" (testing.verbs.Biometric) answers its prompt. A
 * phone with an enrolled fingerprint has a screen lock ({@link Keyguard}).
 */
@Implements(BiometricManager.class)
public class SystemBiometrics extends ShadowBiometricManager {
    @Implementation
    @Override
    protected int canAuthenticate(int authenticators) {
        return BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** The phone's lock screen: set (a PIN), as enrolling a fingerprint requires. */
    @Implements(KeyguardManager.class)
    public static class Keyguard extends ShadowKeyguardManager {
        @Implementation
        @Override
        protected boolean isDeviceSecure() {
            return true;
        }
    }
}
