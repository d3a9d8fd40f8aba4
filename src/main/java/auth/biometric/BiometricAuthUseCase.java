/*
 * Checks whether strong biometrics are available for an activity, prompts the user, and reports
 * the outcome through a Listener. start must run first: it stores the listener and activity,
 * builds the BiometricPrompt on the main executor with the shared callback, and then runs the
 * capability check. Depending on that check, the code shows a message, opens a setup dialog, or
 * calls authenticate, which shows a prompt built by BiometricPromptFactory. The callback maps user
 * cancellation and the negative button to onCancelled, other errors to onError, and success to
 * onSuccess. A failed match only shows a message.
 */
package auth.biometric;

import app.diag.DebugLog;

import app.res.StringResIds;

import android.app.Activity;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dialogs.BiometricRequestDialog;

import java.util.concurrent.Executor;

import settings.AccountSettings;

public final class BiometricAuthUseCase {

	public interface Listener {
		void onSuccess();
		void onCancelled();
		void showMessage(String message);
		void onError();
	}

	public static final Companion Companion = new Companion();

	/**
	 * Used as the tag for every DebugLog call in this class.
	 */
	private static final String TAG = "GetBiometricRequestResultUseCase";

	/**
	 * Read only when no biometrics are enrolled, to choose between prompting anyway and opening
	 * the setup dialog.
	 */
	private final AccountSettings showBiometricSetupDisabled;
	/**
	 * These three fields are set only by start. authenticate relies on biometricPrompt being set,
	 * and the callback relies on activity.
	 */
	private BiometricPrompt biometricPrompt;
	private Activity activity;
	private Listener listener;

	/**
	 * Created once and reused by every prompt that start builds. It reads listener and activity
	 * from the outer instance, so it sees the values from the latest start call.
	 */
	private final BiometricPrompt.AuthenticationCallback authCallback;

	public BiometricAuthUseCase(AccountSettings showBiometricSetupDisabled) {
		this.showBiometricSetupDisabled = showBiometricSetupDisabled;
		this.authCallback =
			new BiometricPrompt.AuthenticationCallback() {
				@Override
				public void onAuthenticationError(int i, CharSequence errString) {
					DebugLog.warn(TAG, "onAuthenticationError: %s", errString);
					Listener listener = getListener();
					switch (i) {
						case BiometricPrompt.ERROR_USER_CANCELED -> {
							if (listener != null) {
								listener.onCancelled();
							}
						}
						case BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
							if (listener != null) {
								listener.onCancelled();
							}
						}
						default -> {
							if (listener != null) {
								listener.onError();
							}
						}
					}
				}

				@Override
				public void onAuthenticationFailed() {
					DebugLog.warn(TAG, "onAuthenticationFailed");
					String string = activity.getResources().getString(StringResIds.biometricNotRecognized);
					showToast(string);
					DebugLog.warn(TAG, "onAuthenticationFailed (not recognized?)");
				}

				@Override
				public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
					DebugLog.info(TAG, "onAuthenticationSucceeded");
					Listener listener = getListener();
					if (listener != null) {
						listener.onSuccess();
					}
				}

				private void showToast(CharSequence message) {
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				}
			};
	}

	// Checks whether strong biometrics can be used and either reports the problem or starts authentication.
	private void showCanAuthenticateError(FragmentManager fragmentManager) {
		BiometricManager biometricManager = BiometricManager.from(activity);

		// Apart from success and none-enrolled, each status only reports the problem to the
		// listener and the log, and the prompt is not shown. Status values not listed fall to
		// default and do nothing.
		switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
			case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
			showToast(activity.getResources().getString(StringResIds.biometricStatusUnknown));
			DebugLog.error(TAG, activity.getResources().getString(StringResIds.biometricStatusUnknown));
			break;

			case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
			showToast(activity.getResources().getString(StringResIds.biometricNoneEnrolled));
			// The none-enrolled message is shown in both branches. When setup is disabled the
			// prompt opens anyway; otherwise the setup dialog is shown instead of the prompt.
			if (showBiometricSetupDisabled.isBiometricSetupDisabled()) {
				authenticate(activity);
			} else {
				BiometricRequestDialog.Companion.newInstance().showDialog(fragmentManager);
			}
			break;

			case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
			showToast(activity.getResources().getString(StringResIds.biometricHardwareUnavailable));
			DebugLog.error(TAG, activity.getResources().getString(StringResIds.biometricHardwareUnavailable));
			break;

			case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
			showToast(activity.getResources().getString(StringResIds.biometricNoHardware));
			DebugLog.error(TAG, activity.getResources().getString(StringResIds.biometricNoHardware));
			break;

			case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
			showToast(activity.getResources().getString(StringResIds.biometricSecurityUpdateRequired));
			DebugLog.error(TAG, activity.getResources().getString(StringResIds.biometricSecurityUpdateRequired));
			break;

			case BiometricManager.BIOMETRIC_SUCCESS:
			authenticate(activity);
			break;

			case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
			showToast(activity.getResources().getString(StringResIds.biometricUnsupported));
			DebugLog.error(TAG, activity.getResources().getString(StringResIds.biometricUnsupported));
			break;

			default:
			// do nothing
			break;
		}
	}

	/**
	 * Messages go through the listener rather than a Toast, and they are dropped when no listener
	 * is set.
	 */
	private void showToast(String message) {
		if (listener != null) {
			listener.showMessage(message);
		}
	}

	public final Listener getListener() {
		return listener;
	}

	/**
	 * Calling start again replaces the listener, the activity and the prompt, and the capability
	 * check it runs may call authenticate right away.
	 */
	public final void start(Listener listener, FragmentActivity activity, FragmentManager parentFragmentManager) {
		this.listener = listener;
		this.activity = activity;
		// The main executor makes the callback methods run on the main thread, where Toasts and
		// listener UI work can run.
		Executor executor = ContextCompat.getMainExecutor(activity);
		BiometricPrompt prompt = new BiometricPrompt(activity, executor, this.authCallback);
		this.biometricPrompt = prompt;
		showCanAuthenticateError(parentFragmentManager);

	}

	/**
	 * The text of the prompt comes from the activity passed in, but the prompt shown is the one
	 * built by the latest start call.
	 */
	public final void authenticate(Activity activity) {
		// Build the prompt info
		BiometricPrompt.PromptInfo promptInfo = BiometricPromptFactory.INSTANCE.createPromptInfo(activity);

		// Display the Prompt
		BiometricPrompt prompt = this.biometricPrompt;
		prompt.authenticate(promptInfo);
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
