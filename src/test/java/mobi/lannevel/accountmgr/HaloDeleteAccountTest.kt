package mobi.lannevel.accountmgr

import app.account.AccountManager2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Screen

/**
 * steps/halo-delete-account.steps: the account of the Halo deep link, its card swiped away on the
 * home: the account is gone, and the home shows the no-accounts view with its add button.
 */
@RunWith(RobolectricTestRunner::class)
class HaloDeleteAccountTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun aSwipedCardDeletesItsAccount() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456")
        run.play("steps/halo-delete-account.steps")

        val screen = run.driver.screen()
        assertTrue(screen, runBlocking { GlobalContext.get().get<AccountManager2>().listAccounts() }.isEmpty())
        val texts = Screen.texts(run.driver.front())
        assertTrue(screen, texts.none { "Work" in it })
        assertTrue(screen, texts.containsAll(listOf("No accounts yet. Add an account to connect to your virtual device.", "ADD ACCOUNT")))
    }
}
