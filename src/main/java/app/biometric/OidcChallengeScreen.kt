/*
 * Compose UI that runs one OIDC challenge: on entering, it asks the view model for an auth Intent
 * and launches it for a result, passes any returned data back to the view model, and reports the
 * outcome by watching the view model's uiState. A null Intent or a result without data resolves
 * with null.
 */
package app.biometric

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import auth.challenge.AuthChallenge.OidcAuthChallenge
import org.koin.compose.koinInject
import shared.resources.ChallengeStrings
import ui.resources.StringResourcesCompose

@Composable
fun OidcChallengeContent(
    challenge: OidcAuthChallenge,
    onResolution: (AuthResult?) -> Unit,
    viewModel: OidcLoginViewModel = koinInject(),
) {
    // A result with no data Intent resolves with null instead of reaching the view model.
    val loginLauncher =
        rememberLauncherForActivityResult(StartActivityForResult()) { result ->
            val data = result.data
            if (data != null) {
                viewModel.processAuthorizationResponse(data)
            } else {
                onResolution(null)
            }
        }
    // Keyed on the challenge, so the Intent is not created and launched again on recomposition
    // while the same challenge is passed.
    LaunchedEffect(challenge) {
        val authIntent =
            viewModel.createAuthIntent(
                challenge = challenge,
            )
        if (authIntent != null) {
            loginLauncher.launch(authIntent)
        } else {
            onResolution(null)
        }
    }

    val status = viewModel.uiState.collectAsState().value
    // The callback runs in an effect keyed on the state, so onResolution is called once per
    // state change.
    when (status) {
        is OidcUiState.Loading -> {
            Text(
                StringResourcesCompose.stringResource(ChallengeStrings.loading),
                color = MaterialTheme.colorScheme.primary,
            )
        }
        is OidcUiState.Done -> {
            // Done finishes without a result, so the caller gets null, as on the early-exit paths
            // above.
            LaunchedEffect(status) { onResolution(null) }
        }
        is OidcUiState.Resolved -> {
            LaunchedEffect(status) { onResolution(status.result) }
        }
    }
}

@Composable
fun OidcChallengeScreen(
    challenge: OidcAuthChallenge,
    onResolution: (AuthResult?) -> Unit,
) {
    // Takes the default koinInject view model, so this screen keeps no state of its own.
    OidcChallengeContent(
        challenge = challenge,
        onResolution = onResolution,
    )
}
