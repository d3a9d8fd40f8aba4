package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A line of text over the home's bottom bar (its subtitle, its error), shown when [visible]. */
object BottomBarLabel {
    /** [top] and [bottom] are the paddings in dp; a click on the text calls [onClick]. */
    @JvmStatic
    @Composable
    fun render(visible: Boolean, text: String, onClick: () -> Unit, modifier: Modifier = Modifier, top: Float, bottom: Float) {
        if (!visible) return
        Text(
            text,
            modifier.clickable(onClick = onClick).padding(top = top.dp, bottom = bottom.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
