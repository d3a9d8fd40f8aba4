package mobi.lannevel.accountmgr

import app.account.AccountManager2
import app.account2.alias
import app.settings2.read
import java.security.KeyStore
import java.security.cert.X509Certificate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Screen

/**
 * The card's re-key form submitted with a one-time password the server does not know: the server
 * refuses it, the account keeps its certificate and the form, after its failed mark, asks again.
 */
@RunWith(RobolectricTestRunner::class)
class HaloReKeyWrongOtpTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun aRefusedOneTimePasswordLeavesTheCertificate() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456", "--set", "certificate-days=5")
        run.play("steps/halo-certificate-warning.steps")
        val first = certificate()

        for (step in listOf("type Otp = 111111", "click OK", "wait 5")) run.driver.play(step)

        val screen = run.driver.screen()
        val log = run.server.log()
        assertEquals(log.toString(), listOf("POST /api/v3/authenticate/rekeycert -> 401"), log.filter { it.contains("rekeycert") })
        assertEquals(first, certificate())
        // The form showed the request failed, then shows itself again for another password.
        val texts = Screen.texts(run.driver.front())
        assertTrue(screen, "One time password" in texts && "[Done]" !in texts)
    }

    private fun certificate(): X509Certificate = runBlocking {
        val alias = GlobalContext.get().get<AccountManager2>().listAccounts().single().settings.alias.read() as String
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate(alias) as X509Certificate
    }
}
