/*
 * Builds an androidx BiometricPrompt.PromptInfo for an Activity. It picks the description from
 * three fixed English messages, based on what the device can currently authenticate with. The
 * messages sit in static fields that the static initializer sets once. Callers reach the builder
 * through the shared Companion instance.
 */
package biometric;

import android.app.Activity;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BiometricPromptDefaults {
    private static final String DESCRIPTION;
    private static final String DISABLED_MESSAGE;
    public static final PromptInfoFactory Companion = new PromptInfoFactory(null);
    private static final String TITLE;

    public static final class PromptInfoFactory {
        private PromptInfoFactory() {
        }

        /**
         * Checks with BiometricManager twice, once per authenticator kind. The title never
         * changes; only the description depends on the two results. A null activity is rejected by
         * the Kotlin parameter check before any query runs.
         */
        public final BiometricPrompt.PromptInfo createPromptInfo(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            BiometricManager biometricManager = BiometricManager.from(activity.getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(biometricManager, "from(...)");
            // An int used as a flag. It starts at 1 and drops to 0 below when canAuthenticate(15)
            // returns anything other than 0, the success code.
            int biometricAvailable = 1;
            // 32768 checks the device credential, 15 the strong biometric authenticator.
            boolean credentialAvailable = biometricManager.canAuthenticate(32768) == 0;
            if (biometricManager.canAuthenticate(15) != 0) {
                biometricAvailable = 0;
            }
            String strTitle = getTitle();
            // If biometrics are usable, the general description is used. Otherwise a usable device
            // credential selects the disabled message, and with neither the description is empty.
            // Example: no enrolled biometric but a PIN set gives biometricAvailable 0 and
            // credentialAvailable true, so the disabled message is chosen.
            String description = biometricAvailable != 0 ? getDescription() : credentialAvailable ? getDisabledMessage() : "";
            // 32783 is 32768 plus 15, so the prompt accepts either the strong biometric or the
            // device credential. Because the device credential is allowed, the builder needs no
            // negative button text.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(strTitle).setDescription(description).setAllowedAuthenticators(32783).build();
            Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
            return promptInfo;
        }

        /**
         * Exists for the Companion initializer, which passes null; it only runs the private
         * constructor.
         */
        public PromptInfoFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // All three messages are fixed text; the three static getters below return them unchanged.
        String string = "Biometric login";
        TITLE = string;
        String string2 = "Authenticate using your biometric or your password";
        DESCRIPTION = string2;
        String string3 = "Biometric authentication is disabled on your device. Authenticate using your password/PIN.";
        DISABLED_MESSAGE = string3;
    }

    public static final String getTitle() {
        return TITLE;
    }

    public static final String getDescription() {
        return DESCRIPTION;
    }

    public static final String getDisabledMessage() {
        return DISABLED_MESSAGE;
    }
}
