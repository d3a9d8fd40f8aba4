@file:JvmName("PendingAccountOtpScreenKt")

package account.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.biometric.AuthenticationResult
import app.biometric.ResolveChallengesDialog
import app.home.resources.StringResources2
import app.home.resources.StringScope
import app.ui.TeltedorButton
import app.ui.TeltedorSecondaryButton
import app.ui.input.FieldInput
import auth.challenge.AuthChallenge
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * The pending account's page (AppScreen.PendingAccount): the one-time password that claims the
 * certificate the server kept for the account, then the home.
 */
@Composable
internal fun PendingAccountOTPScreen(viewModel: PendingAccountOtpViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsState()
    val form by viewModel.formState.collectAsState()
    val onEvent = viewModel::onEvent
    val otp = form.otp.value
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(StringResources2.getAsyncPendingLabel(StringScope.INSTANCE)), style = MaterialTheme.typography.headlineSmall)
        when (val s = state) {
            is AuthState.LoadingAccount -> {
                Text(s.accountName)
                CircularProgressIndicator()
            }
            // Both successes leave for the home.
            is AuthState.SuccessState -> LaunchedEffect(s) { onEvent(PendingAccountEvent.OnSuccess.INSTANCE) }
            is AuthState.PendingSuccess -> LaunchedEffect(s) { onEvent(PendingAccountEvent.OnPendingSuccess.INSTANCE) }
            is AuthState.HasAuthChallenges -> ResolveChallengesDialog(
                s.resolveChallenges.authArgs,
                s.resolveChallenges.challenge.filterIsInstance<AuthChallenge>(),
                false,
                onDismissDialog = { result ->
                    if (result is AuthenticationResult.Resolved) {
                        onEvent(PendingAccountEvent.OnClaimStart(otp, result.resolutions))
                    } else {
                        onEvent(PendingAccountEvent.OnCancel.INSTANCE)
                    }
                },
            )
            is AuthState.ErrorState -> AlertDialog(
                onDismissRequest = { onEvent(PendingAccountEvent.OnBack.INSTANCE) },
                title = { Text(s.message) },
                text = s.description?.let { { Text(it) } },
                confirmButton = {
                    TextButton(onClick = { onEvent(PendingAccountEvent.OnBack.INSTANCE) }) { Text("OK") }
                },
            )
            else -> pendingAccountCard(onEvent, otp.isNotEmpty(), otp, stringResource(StringResources2.getOneTimePassword(StringScope.INSTANCE)), false)
        }
    }
}

/** The card's field and buttons: [text] labels the one-time-password field. */
@Composable
private fun pendingAccountCard(
    onEvent: (PendingAccountEvent) -> Unit,
    enabled: Boolean,
    otp: String,
    text: String,
    isSubmitting: Boolean,
) {
    OutlinedTextField(
        value = otp,
        onValueChange = { onEvent(PendingAccountEvent.OnOptFieldUpdate(FieldInput(it, true))) },
        label = { Text(text) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    TeltedorButton(stringResource(StringResources2.getOk(StringScope.INSTANCE)), { onEvent(PendingAccountEvent.OnClaimStart(otp, emptyList<Any>())) },
        Modifier.fillMaxWidth(), enabled && !isSubmitting)
    TeltedorSecondaryButton(stringResource(StringResources2.getCancel(StringScope.INSTANCE)), { onEvent(PendingAccountEvent.OnCancel.INSTANCE) }, Modifier.fillMaxWidth())
}

/** The card by the compiled name its content lambda (OtpScreenComposable) calls. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
@JvmName("pendingAccountCard\$lambda\$6\$lambda\$5")
internal fun pendingAccountCardContent(
    onEvent: (PendingAccountEvent) -> Unit, enabled: Boolean, otp: String, text: String, isSubmitting: Boolean,
    composer: Composer, changed: Int,
): Any {
    val card: @Composable () -> Unit = { pendingAccountCard(onEvent, enabled, otp, text, isSubmitting) }
    return (card as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
