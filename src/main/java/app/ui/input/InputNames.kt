package app.ui.input

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.filled.Close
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
        Casts.unchecked<Function3<ColumnScope, Composer, Int, Unit>>(content), currentComposer, 0
    )

/** The back arrow (BackButton). */
@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    BackButton.renderBackButton(onClick, modifier, currentComposer, 0, 0)

/** The close (X) button of a dialog. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Filled.Close,
            contentDescription = "Close",
        )
    }
}

/** The outlined text field with a floating label (InputLayoutKt), the theme's style, colours and shape. */
@Composable
fun floatingLabelOutlinedField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = true,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
) = InputLayoutKt.floatingLabelOutlinedFieldContent(
    value, onValueChange, label, placeholder, modifier, true, isError, supportingText, singleLine, false,
    null, null, keyboardOptions, null, null, currentComposer, 0, 0,
    // enabled, isPassword, textStyle, keyboardActions, shape and colours take their defaults
    32 or 512 or 1024 or 2048 or 8192 or 16384,
)

/** Text with links (HtmlTextKt): a click on a link's text hands its URL to [onEvent]. */
@Composable
fun HtmlText(text: String, clickableTexts: List<Pair<String, String>>, onEvent: (String) -> Unit, modifier: Modifier = Modifier) =
    HtmlTextKt.HtmlText(text, clickableTexts, onEvent, 0L, modifier, currentComposer, 0, 0b1000)

/** The app's logo, decorative (no description). */
@Composable
fun LogoImage(logo: org.jetbrains.compose.resources.DrawableResource, modifier: Modifier = Modifier) =
    androidx.compose.foundation.Image(org.jetbrains.compose.resources.painterResource(logo), null, modifier)
