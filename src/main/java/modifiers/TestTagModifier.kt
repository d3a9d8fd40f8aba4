package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags an element for tests (the bottom bar's buttons). */
object TestTagModifier {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
