package app.ui.input

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// The Kotlin screens call the Java layouts of this package as composable functions.

/** [content] at the bottom of the screen (BottomAlignedLayout). */
@Suppress("UNCHECKED_CAST")
@Composable
fun BottomAlignedLayout(content: @Composable ColumnScope.() -> Unit) =
    BottomAlignedLayout.renderBottomAligned(
        content as Function3<ColumnScope, Composer, Int, Unit>, currentComposer, 0
    )

/** The back arrow (BackButton). */
@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    BackButton.renderBackButton(onClick, modifier, currentComposer, 0, 0)
