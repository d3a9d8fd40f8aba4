package app.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// MultiWindowSizeLayout as the onboarding's Kotlin screens call it.

/** [portrait] in a compact window, [landscape] in every wider layout (the scan and onboarding screens). */
@Composable
fun MultiWindowSizeLayout(portrait: @Composable () -> Unit, landscape: @Composable () -> Unit) {
    val wide = Casts.unchecked<Function2<Composer, Int, Unit>>(landscape)
    MultiWindowSizeLayout.Layout(Casts.unchecked(portrait), wide, wide, wide, currentComposer, 0, 0)
}
