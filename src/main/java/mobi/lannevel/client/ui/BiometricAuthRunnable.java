package mobi.lannevel.client.ui;

import androidx.biometric.BiometricPrompt;

import hyp.Loader;

/**
 * Shows the biometric prompt when run, so a caller can post the prompt to a later turn of the
 * main thread.
 */
public final class BiometricAuthRunnable implements Runnable {
    public BiometricPrompt prompt;
    public BiometricPrompt.PromptInfo callback;

    public BiometricAuthRunnable(BiometricPrompt prompt, BiometricPrompt.PromptInfo callback) {
        this.prompt = prompt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        prompt.authenticate(callback);
    }

    static {
        // Runs once on class load, before any instance is constructed.
        Loader.l(-1418979368);
    }
}
