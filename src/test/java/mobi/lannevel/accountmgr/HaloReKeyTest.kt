package mobi.lannevel.accountmgr

import app.account.AccountManager2
import app.account2.alias
import app.settings2.read
import java.security.KeyStore
import java.security.cert.X509Certificate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Screen

/**
 * steps/halo-certificate-warning.steps (the card's re-key form), then the form submitted with the
 * second one-time password: the server signs a new key's certificate, which the account keeps; the
 * form shows it done and closes.
 */
@RunWith(RobolectricTestRunner::class)
class HaloReKeyTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun theReKeyFormGetsTheAccountANewCertificate() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456", "--otp", "alice:654321", "--set", "certificate-days=5")
        run.play("steps/halo-certificate-warning.steps")
        val first = certificate()

        for (step in listOf("type Otp = 654321", "click OK", "wait 5")) run.driver.play(step)

        // The form showed the request done, then closed (ReKeySuccessful).
        val screen = run.driver.screen()
        assertTrue(screen, "One time password" !in Screen.texts(run.driver.front()))
        val log = run.server.log()
        assertEquals(log.toString(), listOf("POST /api/v3/authenticate/rekeycert -> 401", "POST /api/v3/authenticate/rekeycert -> 200"),
            log.filter { it.contains("rekeycert") })
        val renewed = certificate()
        assertNotEquals(first.publicKey, renewed.publicKey)
        assertTrue(run.issuedBy(renewed, "alice"))
    }

    /** The certificate under the alias the account's settings name. */
    private fun certificate(): X509Certificate = runBlocking {
        val alias = GlobalContext.get().get<AccountManager2>().listAccounts().single().settings.alias.read() as String
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate(alias) as X509Certificate
    }
}
