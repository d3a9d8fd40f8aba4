package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// The Kotlin screens call the Halo buttons (ButtonsKt, Java) as Teltedor buttons.

/** The filled button. */
@Composable
fun TeltedorButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ButtonsKt.PrimaryButton(modifier, text, enabled, 0f, onClick, currentComposer, 0, 0b1000)

/** The outlined button. */
@Composable
fun TeltedorSecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ButtonsKt.SecondaryButton(text, onClick, enabled, modifier, currentComposer, 0, 0)

/** Tags the element with [id] for tests and accessibility (SemanticsIdKt). */
fun Modifier.semanticsId(id: String): Modifier = SemanticsIdKt.semanticsId(this, id)

/** Tags the element for tests (the dialogs' name for semanticsId). */
fun Modifier.withTestTag(tag: String): Modifier = SemanticsIdKt.withSemanticsId(this, tag)

/** The filled button by the name the onboarding sheet calls it (ButtonsKt.AppButton). */
@Composable
fun AppButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    ButtonsKt.AppButton(modifier, text, true, 0f, onClick, currentComposer, 0, 0b1000)
