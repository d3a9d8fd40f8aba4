package mobi.lannevel.accountmgr

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * steps/halo-bug-report.steps: the settings sheet's bug report, confirmed, sends the log file by
 * mail: the share sheet gets it through the FileProvider, the device's log that tells of the Halo screen.
 */
@RunWith(RobolectricTestRunner::class)
class HaloBugReportTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun theBugReportSendsTheLogFile() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456")
        run.play("steps/halo-bug-report.steps")

        val chooser = run.driver.outsideIntents().last()
        assertEquals(run.driver.screen(), Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("support@acme.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val log = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://mobi.lannevel.client.fileprovider/files/osirisrolling.log", log.toString())
        val text = run.driver.application().contentResolver.openInputStream(log)!!.use { String(it.readAllBytes()) }
        assertTrue(text, text.contains("ComposeLandingActivity"))
    }
}
