@file:JvmName("LayoutInterop")

package ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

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
    androidx.compose.material3.Text(text, modifier = modifier, textAlign = textAlign, style = style)
}

/** A checkbox whose every change calls onClick, so it and its row do the same thing. */
@Composable
fun Checkbox(checked: Boolean, onClick: () -> Unit) {
    androidx.compose.material3.Checkbox(checked = checked, onCheckedChange = { onClick() })
}

@JvmName("paddingStart")
fun paddingStart(modifier: Modifier, start: Dp): Modifier = modifier.padding(start = start)

@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** Text with its own size, weight and colour; with ellipsis, an overlong line ends in "...". */
@Composable
@JvmName("StyledText")
fun StyledText(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    textAlign: TextAlign?,
    maxLines: Int,
    ellipsis: Boolean,
) {
    androidx.compose.material3.Text(
        text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
    )
}

@JvmName("unspecifiedColor")
fun unspecifiedColor(): Color = Color.Unspecified

/** A clickable card raised by the given elevation. */
@Composable
@JvmName("Card")
fun Card(onClick: () -> Unit, modifier: Modifier, elevation: Dp, content: @Composable () -> Unit) {
    androidx.compose.material3.Card(onClick = onClick, modifier = modifier, elevation = CardDefaults.cardElevation(defaultElevation = elevation)) {
        content()
    }
}

@Composable
fun IconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    androidx.compose.material3.IconButton(onClick = onClick) { content() }
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier)
}

@Composable
@JvmName("primaryColor")
fun primaryColor(): Color = MaterialTheme.colorScheme.primary

@Composable
@JvmName("secondaryColor")
fun secondaryColor(): Color = MaterialTheme.colorScheme.secondary

/** A thin grey outline with rounded corners. */
@JvmName("outlineBorder")
fun outlineBorder(modifier: Modifier, width: Dp, cornerRadius: Dp): Modifier =
    modifier.border(width, Color(0xFFBDBDBD), RoundedCornerShape(cornerRadius))
