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
import ui.navigation.AppScreen
import ui.navigation.Navigator

/** The pending account's page with a wrong one-time password: the server refuses, the page shows the error, the account stays pending. */
@RunWith(RobolectricTestRunner::class)
class HaloPendingWrongOtpTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun aWrongOneTimePasswordClaimsNothing() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456", "--pending", "alice")
        run.play("steps/halo-pending-account.steps")
        val koin = GlobalContext.get()
        val uuid = runBlocking { koin.get<AccountManager2>().listAccounts().single().uuid }
        koin.get<Navigator>().navigate(AppScreen.PendingAccount(uuid))
        run.driver.play("wait 1")
        run.driver.play("approve alice at localhost:" + run.server.port())
        run.driver.play("type One time password = 000000")
        run.driver.play("click OK")
        run.driver.play("wait 5")

        val screen = run.driver.screen()
        assertTrue(screen, screen.contains("Dialog:"))
        assertTrue(screen, runBlocking { koin.get<AccountManager2>().getAccount(uuid) } is Account2.ClaimableAccount)
    }
}
