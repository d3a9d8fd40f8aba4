package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.DrawableResources
import app.resources.ResourceAccessor
import org.jetbrains.compose.resources.painterResource

/** The brand's logo, in its dark-theme form when [darkTheme]. */
object Toggle {
    @JvmStatic
    @Composable
    fun Logo(darkTheme: Boolean, contentDescription: String? = null, modifier: Modifier = Modifier) {
        val logo = if (darkTheme) DrawableResources.getLogoLgDark(ResourceAccessor.INSTANCE) else DrawableResources.getLogoLg(ResourceAccessor.INSTANCE)
        Image(painterResource(logo), contentDescription, modifier)
    }
}
