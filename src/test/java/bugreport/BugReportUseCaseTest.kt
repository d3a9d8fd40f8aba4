package bugreport

import app.auth2.AppDispatchers
import app.logs.BugReportResult
import app.logs.BugReportSender
import app.logs.LogFilePathProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The bug report's rules: a sent report holds the next back for the rate limit; a failed send does not. */
class BugReportUseCaseTest {
    private val log = File.createTempFile("report", ".log").apply { deleteOnExit() }
    private val sent = mutableListOf<List<String>>()
    private var answer: BugReportResult = BugReportResult.Success

    private val source = object : LogSource {
        override var lastReportAt: Long? = null
        override fun writeTo(file: File) = file.writeText("log line")
    }
    private val paths = object : LogFilePathProvider {
        override fun getLogFilePaths() = listOf(log.path)
    }
    private val sender = object : BugReportSender {
        override suspend fun sendBugReport(logPaths: List<String>, email: String, subject: String, body: String): Any {
            sent += logPaths
            return answer
        }
    }
    private val useCase = BugReportUseCase(source, paths, sender, AppDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined))

    @Test
    fun aSentReportHoldsTheNextOneBack() = runBlocking {
        assertEquals(BugReportStatus.Ready, useCase.getStatus())
        assertEquals("log line", log.readText())
        assertTrue(useCase.isRateLimited())

        val again = useCase.getStatus()
        assertTrue(again.toString(), again is BugReportStatus.Limited)
        assertEquals(1, sent.size)
    }

    @Test
    fun aFailedSendIsReportedAndNotCounted() = runBlocking {
        answer = BugReportResult.Error("Log file not found")
        assertEquals(BugReportStatus.Failed("Log file not found"), useCase.getStatus())
        assertEquals(false, useCase.isRateLimited())
    }
}
