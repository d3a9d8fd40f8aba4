/*
 * Builds the PromptInfo used by BiometricAuthUseCase: a title from resources and a description
 * chosen from the authenticators the device reports as usable now. The prompt always allows strong
 * biometrics together with the device credential, whatever the checks found; the checks only
 * choose the text.
 */
package auth.biometric;

import app.res.StringResIds;

import android.app.Activity;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

public abstract class BiometricPromptFactory {
	/**
	 * The builder's constructor is private, so this shared instance is the only way to call
	 * createPromptInfo.
	 */
	public static final PromptInfoBuilder INSTANCE = new PromptInfoBuilder();

	public static final class PromptInfoBuilder {
		private PromptInfoBuilder() {
		}

		public final BiometricPrompt.PromptInfo createPromptInfo(Activity activity) {
			BiometricManager biometricManager = BiometricManager.from(activity.getApplicationContext());

			boolean canUsePasscode = biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS;
			boolean canUseStrong = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
			String title = activity.getResources().getString(StringResIds.biometricPromptTitle);
			// The strong-biometric text wins when both checks succeed. When neither check returns
			// BIOMETRIC_SUCCESS, the description is an empty string.
			String description = canUseStrong
				? activity.getResources().getString(StringResIds.biometricPromptStrongDescription)
				: (canUsePasscode ? activity.getResources().getString(StringResIds.biometricPromptCredentialDescription)
				: "");

			BiometricPrompt.PromptInfo promptInfo;
			BiometricPrompt.PromptInfo.Builder builder =
				new BiometricPrompt.PromptInfo.Builder()
					.setTitle(title)
					.setDescription(description);

			// Strong biometrics with the device credential as fallback
			promptInfo = builder
				.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
				.build();

			return promptInfo;
		}
	}
}
