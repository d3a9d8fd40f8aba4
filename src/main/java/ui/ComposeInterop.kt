@file:JvmName("ComposeInterop")

package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Java cannot call Compose functions whose JVM names carry a hash suffix (those taking value
// classes such as Dp, Color or TextAlign, e.g. "height-3ABfNKs"), nor the synthetic "$default"
// forms and constructors that fill in default arguments. These wrappers give the Java sources
// plain names for the ones they use. On the JVM a Dp is its float value, a Color and a TextUnit
// their packed long.

@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("widthIn")
fun widthIn(modifier: Modifier, max: Dp): Modifier = modifier.widthIn(max = max)

@JvmName("background")
fun background(modifier: Modifier, color: Color): Modifier = modifier.background(color)

@JvmName("getBackground")
fun getBackground(colorScheme: ColorScheme): Color = colorScheme.background

fun textAlignCenter(): TextAlign? = TextAlign.Center

@Composable
fun Scaffold(content: @Composable (PaddingValues) -> Unit) {
    androidx.compose.material3.Scaffold(content = content)
}

@Composable
@JvmName("Text")
fun Text(text: String, textAlign: TextAlign?, style: TextStyle) {
    androidx.compose.material3.Text(text, textAlign = textAlign, style = style)
}

@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

fun typography(bodyLarge: TextStyle): Typography = Typography(bodyLarge = bodyLarge)

@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

// The app's theme gives its colours as the Material 2 set (primary and its variant, secondary and
// its variant, background, surface, error, and the colours drawn on the first three and on the
// background and surface). These build the Material 3 scheme from that set: the variants become
// the containers, and the colour on error is black in the dark scheme, white in the light one.

@JvmName("darkColors")
fun darkColors(
    primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color, background: Color,
    surface: Color, error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color,
): ColorScheme = darkColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryVariant,
    secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryVariant,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
    error = error, onError = Color.Black,
)

@JvmName("lightColors")
fun lightColors(
    primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color, background: Color,
    surface: Color, error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color,
): ColorScheme = lightColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryVariant,
    secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryVariant,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
    error = error, onError = Color.White,
)
