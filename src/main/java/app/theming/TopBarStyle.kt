package app.theming

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.startup.AppTheme

/** The colours of a screen's top bar. */
data class TopBarStyle(val container: Color, val content: Color)

/** The top bar's colours in [theme]: the surface of the light or dark scheme. */
@Composable
fun topBarStyle(theme: AppTheme): TopBarStyle {
    val dark = when (theme) {
        AppTheme.AUTOMATIC -> isSystemInDarkTheme()
        AppTheme.LIGHT -> false
        AppTheme.DARK -> true
    }
    return if (dark) TopBarStyle(Color(0xFF1C1B1F), Color(0xFFE6E1E5))
    else TopBarStyle(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.onSurface)
}
