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
    val loginLauncher =
        rememberLauncherForActivityResult(StartActivityForResult()) { result ->
            viewModel.processAuthorizationResponse(result.data!!)
        }
    // Keyed on challenge, so a new challenge builds and launches a new auth intent.
    LaunchedEffect(challenge) {
        val authIntent =
            viewModel.createAuthIntent(
                challenge = challenge,
            )
        if (authIntent != null) {
            loginLauncher.launch(authIntent)
        } else {
            // With no intent, the flow resolves at once with a null result, the same as Done.
            onResolution(null)
        }
    }

    val status = viewModel.uiState.collectAsState().value
    // These branches run on every recomposition while the state holds, so onResolution may be
    // called more than once.
    when (status) {
        is OidcUiState.Loading -> {
            Text(
                StringResourcesCompose.stringResource(ChallengeStrings.loading),
                color = MaterialTheme.colorScheme.primary,
            )
        }
        is OidcUiState.Done -> {
            onResolution(null)
        }
        is OidcUiState.Resolved -> {
            onResolution(status.result)
        }
    }
}

@Composable
fun OidcChallengeScreen(
    challenge: OidcAuthChallenge,
    onResolution: (AuthResult?) -> Unit,
) {
    OidcChallengeContent(
        challenge = challenge,
        onResolution = onResolution,
    )
}
