package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.resources.DrawableResources
import app.resources.ResourceAccessor
import app.startup.AppTheme
import org.jetbrains.compose.resources.DrawableResource

/** The logo for [theme]: its dark-theme form in a dark theme (the system's, when automatic). */
@Composable
fun themedLogo(theme: AppTheme): DrawableResource {
    val dark = when (theme) {
        AppTheme.AUTOMATIC -> isSystemInDarkTheme()
        AppTheme.DARK -> true
        AppTheme.LIGHT -> false
    }
    return if (dark) DrawableResources.getLogoLgDark(ResourceAccessor.INSTANCE) else DrawableResources.getLogoLg(ResourceAccessor.INSTANCE)
}
