@file:JvmName("DarkThemeKt")

package appearance

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.startup.AppTheme

/** Whether [theme] shows dark: as picked, or as the system is for AUTOMATIC. */
@Composable
fun isDarkTheme(theme: AppTheme): Boolean = when (theme) {
    AppTheme.DARK -> true
    AppTheme.LIGHT -> false
    AppTheme.AUTOMATIC -> isSystemInDarkTheme()
}
