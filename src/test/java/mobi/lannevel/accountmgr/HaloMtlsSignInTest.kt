package mobi.lannevel.accountmgr

import app.account.AccountManager2
import auth.delegate.AuthFlow
import auth.delegate.resolveAuthenticate
import auth.model.AuthArgs
import auth.model.BaseAuthResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * steps/halo-deep-link.steps adds the account; then its sign-in (the authentication flow the
 * connection screen runs for an account) goes over mTLS: the session's client presents the
 * account's key and certificate, the trust manager checks the server's chain (CertificateVerifier).
 */
@RunWith(RobolectricTestRunner::class)
class HaloMtlsSignInTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun theAccountSignsInWithItsCertificate() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456")
        run.play("steps/halo-deep-link.steps")

        val koin = GlobalContext.get()
        val result = runBlocking {
            val uuid = koin.get<AccountManager2>().listAccounts().single().uuid
            koin.get<AuthFlow>().resolveAuthenticate(AuthArgs(uuid, "alice", emptyList<Any>()))
        }
        assertTrue(result.toString(), result is BaseAuthResponse)
        // The stand-in answers the sign-in only to a client certificate it issued.
        assertEquals(run.server.log().toString(), 1, run.server.log().count { it.contains("authenticate/auth -> 200") })
    }
}
