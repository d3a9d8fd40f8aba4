package app.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.Toggle

/** The brand's icon over the migration view (MigrationContentKt): the logo, its dark form at night. */
object IconView {
    @JvmStatic
    @Composable
    fun draw(isNightMode: Boolean, contentDescription: String? = null, modifier: Modifier = Modifier) =
        Toggle.Logo(isNightMode, contentDescription, modifier)
}
