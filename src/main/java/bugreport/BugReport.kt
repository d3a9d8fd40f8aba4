package bugreport

import app.auth2.AppDispatchers
import app.logs.BugReportResult
import app.logs.BugReportSender
import app.logs.LogFilePathProvider
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/** What asking for a bug report gave: sent, failed, or refused for [Limited.remaining]. */
sealed class BugReportStatus {
    data object Ready : BugReportStatus()

    data class Failed(val message: String) : BugReportStatus()

    data class Limited(val remaining: Duration) : BugReportStatus()
}

/** The app's log, and when a bug report last sent it (one instance for the process). */
interface LogSource {
    /** Writes the log as it stands to [file]. */
    fun writeTo(file: File)

    var lastReportAt: Long?
}

/** The process's log as `logcat -d` prints it, the way the classic "Send log" reads it. */
class LogSourceImpl : LogSource {
    override var lastReportAt: Long? = null

    override fun writeTo(file: File) {
        file.parentFile?.mkdirs()
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-dvthreadtime"))
        file.outputStream().use { out -> process.inputStream.use { it.copyTo(out) } }
    }
}

/** Sends the log files as a bug report, at most once in [RATE_LIMIT]. */
class BugReportUseCase(
    private val logSource: LogSource,
    private val logFilePathProvider: LogFilePathProvider,
    private val bugReportSender: BugReportSender,
    private val dispatchers: AppDispatchers,
) {
    suspend fun isRateLimited(): Boolean = getRemainingTime().isPositive()

    /** The time until the next report may be sent (zero when it may be sent now). */
    suspend fun getRemainingTime(): Duration {
        val last = logSource.lastReportAt ?: return Duration.ZERO
        val remaining = RATE_LIMIT - (System.currentTimeMillis() - last).milliseconds
        return if (remaining.isPositive()) remaining else Duration.ZERO
    }

    /** Sends the report (the log written to the first log file path), unless rate limited. */
    suspend fun getStatus(): BugReportStatus = withContext(dispatchers.io) {
        val remaining = getRemainingTime()
        if (remaining.isPositive()) return@withContext BugReportStatus.Limited(remaining)
        val paths = logFilePathProvider.logFilePaths
        try {
            paths.firstOrNull()?.let { logSource.writeTo(File(it)) }
        } catch (e: Exception) {
            return@withContext BugReportStatus.Failed(e.localizedMessage ?: "Unknown error")
        }
        when (val result = withContext(dispatchers.main) { send(paths) }) {
            BugReportResult.Success -> {
                logSource.lastReportAt = System.currentTimeMillis()
                BugReportStatus.Ready
            }
            BugReportResult.NoActivity -> BugReportStatus.Failed("No app to send the report with")
            is BugReportResult.Error -> BugReportStatus.Failed(result.message)
            else -> BugReportStatus.Failed(result.toString())
        }
    }

    /** The sender with its default address, subject and text. */
    private suspend fun send(paths: List<String>): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        BugReportSender.`sendBugReport$default`(bugReportSender, paths, null, null, null, continuation, 14, null)
    }

    companion object {
        val RATE_LIMIT: Duration = 5.minutes
    }
}
