@file:JvmName("LinkStyles")

package app.ui.input

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/** The style of a link in HtmlText: its colour (a Color's packed value) and an underline. */
fun linkStyle(color: Long): SpanStyle = SpanStyle(color = Color(color.toULong()), textDecoration = TextDecoration.Underline)
