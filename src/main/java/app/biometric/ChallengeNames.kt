package app.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.input.FieldInput
import app.ui.input.UiText
import auth.challenge.AccountEvent

/** How the challenge dialog ended (the dialog names it PrefetchState). */
sealed class AuthenticationResult {
    /** Closed without an answer. */
    data object Ignored : AuthenticationResult()

    /** The answers gathered, for the request to be sent again with them. */
    data class Resolved(val resolutions: List<AccountEvent>) : AuthenticationResult()

    data object Failed : AuthenticationResult()

    companion object {
        val Dismissed: AuthenticationResult get() = Ignored

        /** The dialog finished the sign-in itself: nothing more to send. */
        val Success: AuthenticationResult get() = Resolved(emptyList())

        /** The connection screen's name for the dialog's success. */
        val Idle: AuthenticationResult get() = Success

        @Suppress("UNCHECKED_CAST")
        fun Resolutions(resolutions: List<*>): AuthenticationResult =
            Resolved(resolutions.filterIsInstance<AccountEvent>())
    }
}

typealias PrefetchState = AuthenticationResult

/** The outcome of an OpenID Connect login: the answer to the challenge, or why there is none. */
sealed class AuthResult : AccountEvent() {
    data class Success(val token: AccountEvent) : AuthResult() {
        override val attributes get() = token.attributes
    }

    sealed class Failure(val message: String) : AuthResult() {
        override val attributes get() = emptyMap<String, String>()
    }

    class Error(errorMsg: String) : Failure(errorMsg)
}

/** The OIDC login's state, as its screen reads it. */
sealed class OidcUiState {
    data object Loading : OidcUiState()

    /** Ended without an answer. */
    data object Done : OidcUiState()

    data class Resolved(val result: AuthResult?) : OidcUiState()

    companion object {
        // The view model names the states by the login's progress.
        val Idle: OidcUiState get() = Loading

        fun Error(message: String): OidcUiState = Done

        fun Success(token: AccountEvent): OidcUiState = Resolved(AuthResult.Success(token))
    }
}

/** The field's value with its typed text. */
fun FieldInput.copy(value: String = this.value, hasInteracted: Boolean = this.hasInteracted) = copyDefault(value, hasInteracted)

/** The text, resolved in the composition. */
@Composable
fun UiText.asString(): String = asString(currentComposer, 0)

/** The biometric challenge screen (BiometricChallengeScreenKt), its view model from the screen's store. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BiometricChallengeScreen(
    authArgs: auth.challenge.AuthChallenge.ClientBiometricAuthChallenge,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    onResolution: (AccountEvent?) -> Unit,
) = BiometricChallengeScreenKt.BiometricChallengeScreen(
    null, androidx.compose.ui.Modifier, authArgs, contentPadding, onResolution as Function1<Any?, Any?>, currentComposer, 0, 0b1,
)
