package app.biometric

import androidx.compose.runtime.Composable
import auth.challenge.AuthChallenge
import auth.model.AuthRequest

/** The challenge dialog as an account's settings screen calls it. */
@Composable
fun ResolveChallengesDialog(args: AuthRequest, challenge: List<*>, onDialogResult: (PrefetchState) -> Unit) =
    ResolveChallengesDialog(args, challenge.filterIsInstance<AuthChallenge>(), onDismissDialog = onDialogResult)

/**
 * The challenge dialog as the connection screen calls it: [reporter] hears the steps of the
 * sign-in the dialog runs. Its input dialogs always carry their close button, the closing that
 * [canCloseManually] asks for.
 */
@Composable
fun ResolveChallengesDialog(
    authArgs: AuthRequest,
    challenges: List<*>,
    canCloseManually: Boolean,
    reporter: connection.setup.StepListener,
    onResultAction: (PrefetchState) -> Unit,
) = ResolveChallengesDialog(authArgs, challenges.filterIsInstance<AuthChallenge>(), stepListener = reporter, onDismissDialog = onResultAction)
