/*
 * Connects Android biometric APIs to the app's BiometricAuthenticator interface. It signs a
 * Base64-encoded challenge through TokenSigner under either the plain key name or a "-biometric"
 * variant, and maps BiometricManager capability codes to AuthStatus values. It also shows a
 * BiometricPrompt and suspends until the prompt's callback reports an outcome, and it opens the
 * system enrollment screen. The capability checks and the enrollment intent all use
 * BIOMETRIC_STRONG, so they agree on which sensors count. The prompt and enrollment paths both
 * fetch their host activity from androidAppComponent at call time.
 */
package biometric

import app.AndroidAppComponent
import auth2.AuthStatus
import auth.Result
import co.touchlab.kermit.Logger
import signing.SigningRequest
import signing.TokenSigner
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class BiometricSignerImpl(
    private val log: Logger,
    private val context: Context,
    private val androidAppComponent: AndroidAppComponent,
    private val tokenSigner: TokenSigner,
) : BiometricAuthenticator {

    private val biometricManager = BiometricManager.from(context)

    /**
     * Shared by isAvailable and showPrompt, so the boolean check and the detailed status are
     * always computed against the same authenticator class.
     */
    private val allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun authenticate(
        signingKeyName: String,
        challenge: String,
        createKey: Boolean,
        ttl: Int
    ): String {
        log.d { "signWithBiometrics : challenge = $challenge" }
        val newBiometricKeyName = "$signingKeyName-biometric"
        // When createKey is true the plain name is used; otherwise the suffixed one, e.g. "k"
        // becomes "k-biometric".
        val keyName = if (createKey) signingKeyName else newBiometricKeyName // Select the default key or the biometric one
        // The request carries both names and the createKey flag whichever name is chosen above, so
        // the signer sees the plain and suffixed names together.
        val signingRequest = SigningRequest(signingKeyName, newBiometricKeyName, createKey, ttl)
        try {
            // toByteArray uses UTF-8, so for example the challenge "ab" becomes bytes 0x61 0x62
            // and is passed on as "YWI=".
            val b64Challenge = Base64.encode(challenge.toByteArray())
            return tokenSigner.sign(keyName, b64Challenge, signingRequest)
        } catch (e: Exception) {
            log.e { "Error signing with biometrics: ${e.message}" }
            // Any exception from signing, cancellation included, is logged and rethrown unchanged,
            // so callers still see the original failure.
            throw e
        }

    }

    override fun isAvailable(): Boolean {
        // Only BIOMETRIC_SUCCESS yields true; every other code, including no enrolled biometrics,
        // yields false.
        val isAvail = biometricManager.canAuthenticate(allowedAuthenticators) == BiometricManager.BIOMETRIC_SUCCESS
        log.d { if (isAvail) "Biometrics is available" else "Biometrics is NOT available on this device" }
        return isAvail
    }

    override suspend fun showPrompt(): AuthStatus {
        log.d { "hasBiometricSetup" }
        // Use BiometricManager to check if biometric sensors are available
        when (val result = biometricManager.canAuthenticate(allowedAuthenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                log.d { "Biometric features are currently available" }
                return AuthStatus.Available
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // No biometrics registered on the device
                return AuthStatus.NoneEnrolled
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                log.e { "No biometric features available on this device." }
                return AuthStatus.NoHardware
            }
            // Other errors could be related to security vulnerabilities or unknown status
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                log.e { "Biometric features are currently unavailable. Status unknown" }
                return AuthStatus.Unavailable("Biometric features are currently unavailable. Status unknown")
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                // The current Android version does not support the requested biometrics.
                log.e { "Biometric features are currently unavailable. Unsupported" }
                return AuthStatus.Unavailable("Biometric features are currently unavailable. Unsupported")
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                log.e { "Biometric features are currently unavailable." }
                return AuthStatus.Unavailable("Biometric features are currently unavailable.")
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                // This error occurs when a security vulnerability needs to be patched before the biometric hardware can be used.
                log.e { "Biometric features are currently unavailable. Security update required" }
                return AuthStatus.Unavailable("Biometric features are currently unavailable. Security update required")

            }
            else -> {
                log.e {"Unknown result code: $result"}
                return AuthStatus.Unavailable("Unknown result code: $result")
            }
        }
    }

    override suspend fun cancel(): Result {
        // Runs on the main dispatcher because BiometricPrompt must be built and shown on the UI
        // thread, and the callbacks also arrive on the main executor.
        return withContext(Dispatchers.Main) {
            // The coroutine stays suspended until a callback calls resume; only the error and
            // success callbacks do, so nothing returns while the prompt stays open.
            suspendCoroutine<Result> { continuation ->
                val executor = ContextCompat.getMainExecutor(context)
                val biometricPrompt = BiometricPrompt(
                    androidAppComponent.activity(),
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            // Terminal errors, such as the user dismissing the prompt, end the
                            // wait with the platform's code and message.
                            continuation.resume(Result.Error(errorCode, errString))
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            // A rejected attempt is not terminal, so the coroutine keeps waiting
                            // for the user to retry or for an error.
                            log.d { "Biometric authentication failed (user can retry)" }
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            continuation.resume(Result.Success)
                        }
                    },
                )
                // Prompt text and options come from BiometricPromptDefaults, built for the current
                // activity.
                biometricPrompt.authenticate(BiometricPromptDefaults.Companion.createPromptInfo(androidAppComponent.activity()))
            }
        }

    }

    override suspend fun verify(): Boolean {
        log.d { "setupBiometricAuth" }
        // Restricts enrollment to strong biometrics, matching the mask used by the capability
        // checks.
        val intent = Intent().apply {
            action = Settings.ACTION_BIOMETRIC_ENROLL // Navigate to biometric enrollment settings
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
        }
        androidAppComponent.activity().startActivity(intent)
        // The result only means startActivity returned; it says nothing about whether the user
        // actually enrolled.
        return true // Returns true once the settings screen has been opened
    }
}
