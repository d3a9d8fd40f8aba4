package mobi.lannevel.accountmgr

import app.account.AccountManager2
import auth.delegate.AuthFlow
import auth.delegate.resolveAuthenticate
import auth.model.AuthArgs
import auth.model.ResolveAuthError
import java.security.KeyStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The account's key is gone from the Android Keystore: no mTLS client is set up, nothing reaches the server. */
@RunWith(RobolectricTestRunner::class)
class HaloMtlsWithoutKeyTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun withoutItsKeyTheAccountDoesNotSignIn() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456")
        run.play("steps/halo-deep-link.steps")
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("Work-localhost-alice")

        val koin = GlobalContext.get()
        val result = runBlocking {
            val uuid = koin.get<AccountManager2>().listAccounts().single().uuid
            koin.get<AuthFlow>().resolveAuthenticate(AuthArgs(uuid, "alice", emptyList<Any>()))
        }
        assertTrue(result.toString(), result is ResolveAuthError)
        assertTrue(run.server.log().toString(), run.server.log().none { it.contains("authenticate/auth") })
    }
}
