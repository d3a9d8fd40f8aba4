package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.model.AccountCardModel
import app.home.resources.Res
import app.home.resources.cancel
import app.settings.action.AccountSettingsAction
import app.ui.components.ActionButton
import connection.setup.AuditStepState
import connection.setup.StepStatus
import org.jetbrains.compose.resources.stringResource

// The connection screen's views (VMLoadingScreenKt, ConnectionLoading.kt), written from their callers.

/** A step of the connection and its status, as the connection's loading views name it. */
typealias AuditStep = AuditStepState

/** The account's card while it connects: the list's card, then the connection's steps. */
@Composable
fun AccountCard(
    model: AccountCardModel,
    testingMode: Boolean,
    forceUnscramble: Boolean,
    openAction: () -> Unit,
    retryAction: () -> Unit,
    isLastItem: Boolean,
    auditSteps: List<AuditStepState>,
    dialogDisplayState: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        renderCard(model, isPreview = false, isShowPrivateKey = false, onAction = {
            if (it is AccountSettingsAction.OnItemClicked) openAction()
        })
        ConnectionSteps(model.accountName, auditSteps, dialogDisplayState, retryAction)
    }
}

/** The poster of a pending account while it connects; its menu button restarts the connection. */
@Composable
fun PosterView(
    model: AccountCardModel,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    forceUnscramble: Boolean,
    openMenuAction: () -> Unit,
    snackbarAction: () -> Unit,
    auditSteps: List<AuditStepState>,
    dialogDisplayState: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        RenderPoster(model, isPreview = false, isUnlocked = forceUnscramble, handleDismiss = {}, onAction = {
            if (it is AccountSettingsAction.OnAccountSettingsClicked) openMenuAction()
        })
        ConnectionSteps(model.accountName, auditSteps, dialogDisplayState, openMenuAction)
    }
}

/**
 * With the audit log on, every step and its status; otherwise the step under way and the share
 * of the steps done. A failed step offers the retry.
 */
@Composable
private fun ConnectionSteps(accountName: String, auditSteps: List<AuditStepState>, showAuditLog: Boolean, retryAction: () -> Unit) {
    val failed = auditSteps.any { it.status == StepStatus.FAILED }
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (showAuditLog) {
            AuditStepRows(auditSteps)
        } else {
            val current = auditSteps.firstOrNull { it.status == StepStatus.FAILED }
                ?: auditSteps.firstOrNull { it.status == StepStatus.IN_PROGRESS }
            Text(
                current?.let { stepLabel(it) } ?: accountName,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            if (!failed) {
                Spacer(Modifier.height(16.dp))
                // The share of the steps done.
                val done = auditSteps.count { it.isFinished }.toFloat() / auditSteps.size.coerceAtLeast(1)
                CircularProgressIndicator(progress = { done }, modifier = Modifier.size(32.dp))
            }
        }
        if (failed) {
            Spacer(Modifier.height(16.dp))
            ActionButton("Retry", retryAction, true)
        }
    }
}

@Composable
private fun AuditStepRows(auditSteps: List<AuditStepState>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (step in auditSteps) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(statusMark(step.status), color = statusColor(step.status), modifier = Modifier.padding(end = 8.dp))
                Text(stepLabel(step), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The audit steps with a cancel button (ConnectionLoadingContent when its loading is delayed). */
@Composable
fun AuditLoadingContent(auditSteps: List<AuditStep>, onCancel: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AuditStepRows(auditSteps)
        Spacer(Modifier.height(24.dp))
        ActionButton(stringResource(Res.string.cancel), onCancel, true)
    }
}

/** The reconnecting view over an interrupted session's last screen: the account and the message. */
@Composable
fun LoadingIndicator(
    accountName: String,
    message: String,
    isThrottling: Boolean,
    reconnectAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(accountName, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text(message, color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center)
        if (isThrottling) {
            Spacer(Modifier.height(16.dp))
            ActionButton("Reconnect", reconnectAction, true)
        }
    }
}

/** "ESTABLISHING_SECURE_CONNECTION" as "Establishing secure connection". */
private fun stepLabel(step: AuditStepState): String =
    step.step.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

private fun statusMark(status: StepStatus): String = when (status) {
    StepStatus.COMPLETED -> "✓"
    StepStatus.FAILED -> "✗"
    StepStatus.IN_PROGRESS -> "…"
    else -> "○"
}

@Composable
private fun statusColor(status: StepStatus) = when (status) {
    StepStatus.COMPLETED -> MaterialTheme.colorScheme.primary
    StepStatus.FAILED -> MaterialTheme.colorScheme.error
    else -> MaterialTheme.colorScheme.onSurfaceVariant
}
