package biometric2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The biometric prompt (BiometricPromptScreenKt) as the connection screen calls it: its view model from Koin. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BiometricPromptScreen(onPromptResult: (Boolean, String) -> Unit) =
    BiometricPromptScreenKt.BiometricPromptScreen(null, onPromptResult as Function2<Any?, Any?, Any?>, currentComposer, 0, 0b1)
