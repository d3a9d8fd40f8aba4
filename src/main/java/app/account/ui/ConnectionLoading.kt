/*
 * Renders the waiting screen shown while a connection to an account is being set up.
 * ConnectionLoadingContent uses one flag to choose between the audit-step view and LoadingContent.
 * LoadingContent starts hidden when delaying and a launched effect reveals it after 400 ms. Once
 * visible, it shows the account title, an optional server status, a spinner and a cancel button
 * that calls onCancel.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.resources.Res
import app.home.resources.cancel
import app.home.resources.establishConnection
import app.ui.components.ActionButton
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the audit steps if [delayLoading] is set, otherwise the plain loading content for the account.
 */
@Composable
fun ConnectionLoadingContent(
    accountName: String,
    auditSteps: List<AuditStep>,
    delayLoading: Boolean,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Here delayLoading chooses the audit-step view and is not passed on to either child.
    if (delayLoading) {
        AuditLoadingContent(
            auditSteps = auditSteps,
            onCancel = onCancel,
            modifier = modifier,
        )
    } else {
        // LoadingContent is called without delayLoading, so its default of true applies and this
        // branch still shows nothing for the first 400 ms.
        LoadingContent(
            accountName = accountName,
            onCancel = onCancel,
            modifier = modifier,
        )
    }
}

/**
 * This component shows the account name, an optional server status and a circular progress indicator
 * with a cancel button.
 *
 * @param delayLoading If true, show this content after a short delay. If false show immediately.
 */
@Composable
fun LoadingContent(
    accountName: String,
    serverStatus: String? = null,
    delayLoading: Boolean = true,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // show progress bar after a while
    val shouldShowProgress = remember(delayLoading) { mutableStateOf(!delayLoading) }
    // Both this effect and the remember above are keyed on delayLoading, so a change recreates the
    // state and restarts the effect. If the composable leaves composition within 400 ms, the
    // coroutine is cancelled and the flag is never set.
    LaunchedEffect(delayLoading) {
        if (!delayLoading) return@LaunchedEffect
        delay(400)
        shouldShowProgress.value = true
    }

    // While this is false, nothing is emitted, so the area stays empty.
    if (shouldShowProgress.value) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .systemBarsPadding()
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the weighted one below take equal shares of the leftover height,
            // which centres the title, status and spinner above the cancel button.
            Spacer(Modifier.weight(1f))
            Text(
                "${stringResource(Res.string.establishConnection)} '$accountName'",
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            // A null, empty or whitespace-only status skips both the text and its 8 dp gap. The
            // check also smart-casts serverStatus to String.
            if (!serverStatus.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    serverStatus,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                strokeWidth = 4.dp,
            )
            // This fixed gap keeps at least 24 dp between the spinner and the button even when the
            // weighted spacer gets no height.
            Spacer(modifier = Modifier.height(24.dp))
            Spacer(Modifier.weight(1f))
            ActionButton(
                stringResource(Res.string.cancel),
                { onCancel() },
                true,
                Modifier.padding(bottom = 16.dp),
            )
        }
    }
}
