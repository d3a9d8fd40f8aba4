@file:JvmName("BugReportDialogCalls")

package account.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The bug report's failure and rate-limit dialog (BugReportDialogKt) as the settings sheet calls it. */
@Composable
fun BugReportDialog(state: AccountSetupResult, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    BugReportDialogKt.bugReportDialog(state, onConfirm, onDismiss, currentComposer, 0)
