@file:JvmName("LayoutInterop")

package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

// The Java screens that build layout nodes by hand (the expanded form of Row, Column and Layout)
// need the node updater and a few modifiers whose JVM names Java cannot use (value-class
// parameters give them hash suffixes). On the JVM a Dp is its float value.

/**
 * Sets a property of the layout node being built, as Layout's update block does. The block is one
 * of ComposeUiNode.Companion's setters (that node type is not visible to Kotlin sources).
 */
@Suppress("UNCHECKED_CAST")
fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) {
    Updater<Any>(composer).set(value, block as Any.(V) -> Unit)
}

@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun textAlignStart(): TextAlign? = TextAlign.Start

@Composable
@JvmName("bodyMediumStyle")
fun bodyMediumStyle(): TextStyle = MaterialTheme.typography.bodyMedium

@Composable
@JvmName("bodyLargeStyle")
fun bodyLargeStyle(): TextStyle = MaterialTheme.typography.bodyLarge

@Composable
@JvmName("titleMediumStyle")
fun titleMediumStyle(): TextStyle = MaterialTheme.typography.titleMedium

@Composable
@JvmName("Text")
fun Text(text: String, modifier: Modifier, textAlign: TextAlign?, style: TextStyle) {
    Text(text, modifier = modifier, textAlign = textAlign, style = style)
}

/** A checkbox whose every change calls onClick, so it and its row do the same thing. */
@Composable
fun Checkbox(checked: Boolean, onClick: () -> Unit) {
    Checkbox(checked = checked, onCheckedChange = { onClick() })
}
