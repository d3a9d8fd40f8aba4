package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.ButtonsKt

/** The filled button (ButtonsKt.ActionButton) as the connection's loading views call it: its least width the default. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) =
    ButtonsKt.ActionButton(modifier, text, enabled, 0f, onClick, currentComposer, 0, 0b1000)
