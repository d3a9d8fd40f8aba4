package app.biometric

import androidx.compose.runtime.Composable
import auth.challenge.AuthChallenge
import auth.model.AuthRequest

/** The challenge dialog as an account's settings screen calls it. */
@Composable
fun ResolveChallengesDialog(args: AuthRequest, challenge: List<*>, onDialogResult: (PrefetchState) -> Unit) =
    ResolveChallengesDialog(args, challenge.filterIsInstance<AuthChallenge>(), onDismissDialog = onDialogResult)
