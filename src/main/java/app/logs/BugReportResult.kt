package app.logs

/** What sending the bug report gave: sent, no app to send it with, or an error. */
sealed class BugReportResult {
    data object Success : BugReportResult()

    data object NoActivity : BugReportResult()

    data class Error(val message: String) : BugReportResult()
}
