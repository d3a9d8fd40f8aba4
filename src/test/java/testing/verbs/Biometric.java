package testing.verbs;

import android.hardware.biometrics.BiometricPrompt;

import org.robolectric.shadows.ShadowBiometricPrompt;

import testing.Driver;

/**
 * "biometric ok|fail": the user answers the phone's biometric prompt: a recognised fingerprint,
 * or one refused (each attempt "not recognised") until the prompt gives up (too many attempts).
 */
public final class Biometric implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) {
            throw driver.fail("no biometric prompt shows");
        }
        switch (argument.trim()) {
            case "ok":
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                break;
            case "fail":
                // The phone refuses five attempts, then locks the sensor out.
                for (int attempt = 0; attempt < 5; attempt++) {
                    ShadowBiometricPrompt.failCurrentSessionOnce();
                }
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT,
                        "Too many attempts. Try again later.");
                break;
            default:
                throw driver.fail("write it as: biometric ok|fail");
        }
    }
}
