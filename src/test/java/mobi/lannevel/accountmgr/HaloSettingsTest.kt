package mobi.lannevel.accountmgr

import app.startup.AppTheme
import app.startup.PagerControl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import settings.AppConfigStore

/**
 * steps/halo-settings.steps: the Halo home's settings button opens the settings sheet with its
 * rows; choosing Dark under Theme stores the theme in the app's config store and applies it.
 */
@RunWith(RobolectricTestRunner::class)
class HaloSettingsTest {
    private lateinit var run: Onboarding

    @After
    fun stop() = run.stop()

    @Test
    fun theSettingsSheetStoresTheChosenTheme() {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456")
        run.play("steps/halo-settings.steps")

        val screen = run.driver.screen()
        // The sheet's rows: the account to connect at start, the theme with the one chosen.
        assertTrue(screen, screen.contains("Instant connect Work"))
        assertTrue(screen, screen.contains("Theme Dark"))
        val koin = GlobalContext.get()
        assertEquals(AppTheme.DARK.ordinal, runBlocking { koin.get<AppConfigStore>().getThemeMode() })
        assertEquals(AppTheme.DARK, koin.get<PagerControl>().pageFlow.value)
    }
}
