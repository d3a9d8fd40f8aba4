/*
 * Runs an authentication-challenge flow as Compose UI. ResolveChallengesDialog hands the request
 * and challenges to AccountSetupViewModel, collects its AuthMethod state, and renders that state
 * either inside a Dialog or inline. ResolveChallengesContent maps each state to a screen: a
 * biometric prompt, an OIDC screen, or one shared text-entry form for RSA or TOTP codes and
 * basic-auth passwords. Entered results go back to the view model as AuthEvent.ChallengeResolved.
 * Success, resolutions, cancellation and unhandled states end the flow through onDismissDialog
 * with a PrefetchState.
 */
package app.biometric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.resources.AuthStrings
import app.auth.resources.basicAuthLabel
import app.auth.resources.done
import app.auth.resources.genericOtpLabel
import app.auth.resources.password
import app.auth.resources.rsaHint
import app.auth.resources.rsaLabel
import app.auth.resources.totpMinimumCharacterWarning
import app.ui.input.CloseButton
import app.ui.input.floatingLabelOutlinedField
import app.ui.TeltedorButton
import app.ui.withTestTag
import auth.challenge.AuthChallenge
import auth.challenge.AuthChallenge.ClientBiometricAuthChallenge
import auth.challenge.ChallengeResult
import auth.input.InputFieldState
import auth.model.AuthRequest
import connection.setup.StepListener
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ResolveChallengesDialog(
    authArgs: AuthRequest,
    challenges: List<AuthChallenge>,
    resolveWithinDialog: Boolean = true,
    embedded: Boolean = false,
    stepListener: StepListener? = null,
    onDismissDialog: (PrefetchState) -> Unit = { },
    viewModel: AccountSetupViewModel = koinViewModel(),
) {
    // SideEffect runs after every successful recomposition, so the view model is handed whatever
    // stepListener is current each time, including null.
    SideEffect { viewModel.publishResult(stepListener) }
    // Keyed on Unit, this runs once while the composable stays in composition. Later changes to
    // authArgs, challenges or resolveWithinDialog are not sent again unless it leaves and
    // re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onInput(AuthEvent.Init(authArgs, challenges, resolveWithinDialog))
    }
    // Each new AuthMethod emitted by uiState recomposes this function and re-evaluates the
    // dialog-versus-inline choice below.
    val uiState: State<AuthMethod> = viewModel.uiState.collectAsState()
    val state by uiState

    // When embedded, the biometric prompt and the loading state are shown inline instead of in a dialog
    val shouldShowFullScreenBiometricDialog =
        !(embedded && (state is AuthMethod.Biometric || state is AuthMethod.Loading))

    // For example, embedded=true with a Loading state renders inline, and embedded=true with an
    // RSA state still uses the Dialog. With embedded=false, every state goes through the Dialog.
    if (shouldShowFullScreenBiometricDialog) {
        // With back press and outside taps disabled, the flow ends through the content's
        // callbacks, such as the close button or a null screen result.
        Dialog(
            onDismissRequest = { onDismissDialog(PrefetchState.Dismissed) },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            ResolveChallengesContent(state, viewModel::onInput, onDismissDialog)
        }
    } else {
        ResolveChallengesContent(state, viewModel::onInput, onDismissDialog)
    }
}

@Composable
fun ResolveChallengesContent(
    state: AuthMethod,
    onInput: (AuthEvent) -> Unit,
    onDismissDialog: (PrefetchState) -> Unit
) {
    // Biometric and Loading states draw no surface card, so only the prompt's own UI, or nothing
    // for Loading, appears over the background.
    val backgroundColor =
        if (state is AuthMethod.Biometric || state is AuthMethod.Loading) Color.Transparent else MaterialTheme.colorScheme.surface
    Column(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The OnSuccess, ResolveResolutions and fallback branches call onDismissDialog during
        // composition rather than from a user action. The callback therefore runs each time this
        // state is composed.
        when (state) {
            is AuthMethod.Loading -> {}
            is AuthMethod.OnSuccess -> onDismissDialog(PrefetchState.Success)
            is AuthMethod.ResolveResolutions -> onDismissDialog(PrefetchState.Resolutions(state.resolutions))
            is AuthMethod.Biometric -> BiometricAuth(state, onInput, onDismissDialog)
            is AuthMethod.OIDC -> OidcAuth(state, onInput, onDismissDialog)
            is AuthMethod.RSA -> RsaAuth(state, onInput, onDismissDialog)
            is AuthMethod.BasicAuth -> BasicAuth(state, onInput, onDismissDialog)
            else -> onDismissDialog(PrefetchState.Dismissed)
        }
    }
}

@Composable
private fun BiometricAuth(
    state: AuthMethod.Biometric,
    onInput: (AuthEvent) -> Unit,
    onDismissDialog: (PrefetchState) -> Unit
) {
    // The four values are passed positionally into ClientBiometricAuthChallenge, so their order
    // must match its constructor.
    val challenge = state.challenge
    val alias = state.alias
    val createNewKey = state.isCreateNewKey
    val newKeyTTL = state.newKeyTTL

    // A non-null result from the prompt is forwarded to the view model. A null result ends the
    // flow as Dismissed.
    BiometricChallengeScreen(
        authArgs = ClientBiometricAuthChallenge(alias, challenge, createNewKey, newKeyTTL),
        contentPadding = PaddingValues(16.dp),
    ) { result ->
        if (result != null) {
            onInput(AuthEvent.ChallengeResolved(result))
        } else {
            onDismissDialog(PrefetchState.Dismissed)
        }
    }
}

@Composable
private fun OidcAuth(
    state: AuthMethod.OIDC,
    onInput: (AuthEvent) -> Unit,
    onDismissDialog: (PrefetchState) -> Unit
) {
    val challenge = state.challenge
    // This uses the same rule as the biometric screen: a non-null result is resolved through the
    // view model, and null dismisses the flow.
    OidcChallengeScreen(challenge) { cha ->
        if (cha != null) {
            onInput(AuthEvent.ChallengeResolved(cha))
        } else {
            onDismissDialog(PrefetchState.Dismissed)
        }
    }
}

@Composable
private fun RsaAuth(
    state: AuthMethod.RSA,
    onInput: (AuthEvent) -> Unit,
    onDismissDialog: (PrefetchState) -> Unit
) {
    // isGenericTotp switches both the heading and the field label from the RSA wording to the TOTP
    // wording. The submitted text is wrapped unchanged as an RsaResult either way.
    val message = if (state.isGenericTotp)
        stringResource(AuthStrings.totpMinimumCharacterWarning)
    else
        stringResource(AuthStrings.rsaLabel)
    AuthInputContent(
        state = state,
        label = message,
        inputLabel = if (state.isGenericTotp) stringResource(
            AuthStrings.genericOtpLabel
        ) else stringResource(AuthStrings.rsaHint),
        onInputSubmitted = { rsaPin ->
            onInput(
                AuthEvent.ChallengeResolved(
                    ChallengeResult.RsaResult(rsaPin)
                )
            )
        },
        onDismissDialog = onDismissDialog
    )
}

@Composable
private fun BasicAuth(
    state: AuthMethod.BasicAuth,
    onInput: (AuthEvent) -> Unit,
    onDismissDialog: (PrefetchState) -> Unit
) {

    // Only the password is typed here. It is paired with state.email from the view model state to
    // build a BasicAuthResult.
    AuthInputContent(
        state = state,
        label = stringResource(AuthStrings.basicAuthLabel),
        inputLabel = stringResource(AuthStrings.password),
        onInputSubmitted = { password ->
            onInput(
                AuthEvent.ChallengeResolved(
                    ChallengeResult.BasicAuthResult(state.email, password)
                )
            )
        }, onDismissDialog = onDismissDialog
    )

}

@Composable
fun AuthInputContent(
    state: AuthMethod,
    label: String,
    inputLabel: String,
    onInputSubmitted: (String) -> Unit,
    modifier: Modifier = Modifier,
    initialValue: String = "",
    onDismissDialog: (PrefetchState) -> Unit
) {
    // The fixed 300 by 280 dp box lets the close button overlay the top-end corner above the
    // centered column.
    Box(modifier = modifier.size(width = 300.dp, height = 280.dp)) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field state is remembered per composition, so typed text survives recomposition
            // but resets if this content leaves composition. InputFieldState carries both an rsa
            // slot and a password slot.
            var fieldState by remember { mutableStateOf(InputFieldState()) }
            // Only one slot is read and written: the rsa slot for AuthMethod.RSA, and the password
            // slot for every other state.
            val (input, err) = if (state is AuthMethod.RSA) {
                fieldState.rsa to fieldState.rsaError
            } else {
                fieldState.password to fieldState.passwordError
            }

            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
            // The error styling appears only after the user has typed into the field and the
            // slot's error flag is set.
            val fieldError = input.hasInteracted && err.isError
            val supportingText = err.errorMsg?.asString()
            // Each keystroke replaces the matching slot with the new value and marks it
            // interacted. The other slot is left untouched.
            floatingLabelOutlinedField(
                value = input.value,
                onValueChange = {
                    fieldState = if (state is AuthMethod.RSA)
                        fieldState.copy(rsa = input.copy(value = it, hasInteracted = true))
                    else
                        fieldState.copy(password = input.copy(value = it, hasInteracted = true))
                },
                label = inputLabel,
                placeholder = initialValue,
                modifier = Modifier
                    .withTestTag("auth_input")
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                isError = fieldError,
                supportingText = supportingText,
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
            )
            // The current text is submitted as-is, including an empty string, with no length check
            // here.
            TeltedorButton(
                text = stringResource(AuthStrings.done),
                onClick = { onInputSubmitted(input.value) },
                modifier = Modifier
                    .withTestTag("done_button")
                    .padding(top = 12.dp)
            )
        }
        // Closing always reports Dismissed, whichever challenge type is showing.
        CloseButton(
            onClick = { onDismissDialog(PrefetchState.Dismissed) },
            modifier = Modifier.align(Alignment.TopEnd)
        )
    }
}
