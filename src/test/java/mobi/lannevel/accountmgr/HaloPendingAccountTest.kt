package mobi.lannevel.accountmgr

import app.account.AccountManager2
import app.model.Account2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Screen
import ui.navigation.AppScreen
import ui.navigation.Navigator

/**
 * steps/halo-pending-account.steps: the deep link adds a pending account and ends on the home.
 * Then the pending account's page (the route the home's card of a pending account opens): once
 * the administrator approved the user, the one-time password claims the certificate.
 */
@RunWith(RobolectricTestRunner::class)
class HaloPendingAccountTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun thePendingAccountIsClaimedWithItsOneTimePassword() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456", "--pending", "alice")
        run.play("steps/halo-pending-account.steps")
        assertTrue(run.driver.screen(), Screen.texts(run.driver.front()).let { "Accounts" in it && it.any { text -> "Lab" in text } })

        val koin = GlobalContext.get()
        val pending = runBlocking { koin.get<AccountManager2>().listAccounts().single() }
        assertTrue(pending is Account2.ClaimableAccount)
        val uuid = pending.uuid
        koin.get<Navigator>().navigate(AppScreen.PendingAccount(uuid))
        run.driver.play("wait 1")
        run.driver.play("approve alice at localhost:" + run.server.port())
        run.driver.play("type One time password = 123456")
        run.driver.play("click OK")
        run.driver.play("wait 5")

        val screen = run.driver.screen()
        assertTrue(screen, Screen.texts(run.driver.front()).contains("Accounts"))
        // Pending no more: the account's key has the certificate the server's CA signed.
        val account = runBlocking { koin.get<AccountManager2>().getAccount(uuid) }
        assertTrue(screen, account is Account2.AuthAccount)
    }
}
