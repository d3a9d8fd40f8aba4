package app.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** MultiWindowSizeLayout by the names of its four contents, widest window first, as the account list calls it. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
@Composable
fun MultiWindowSizeLayout(
    fullWidthContent: @Composable () -> Unit,
    ninetyWidthContent: @Composable () -> Unit,
    eightyPercentWidthContent: @Composable () -> Unit,
    seventyWidthContent: @Composable () -> Unit,
) = MultiWindowSizeLayout.Layout(
    fullWidthContent as Function2<Composer, Int, Unit>, ninetyWidthContent as Function2<Composer, Int, Unit>,
    eightyPercentWidthContent as Function2<Composer, Int, Unit>, seventyWidthContent as Function2<Composer, Int, Unit>,
    currentComposer, 0, 0,
)
