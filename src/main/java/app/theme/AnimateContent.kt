package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Draws [content] in the Halo theme for [themeMode] (0 follows the system, 1 light, 2 dark, the
 * order of AppTheme).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimateContent(themeMode: Int, content: @Composable () -> Unit) {
    // HaloTheme is Java: it takes the composable lambda as the function it is compiled to.
    HaloTheme.HaloThemeContent(
        themeMode, isSystemInDarkTheme(), content as Function2<Composer, Int, Unit>, currentComposer, 0, 0
    )
}
