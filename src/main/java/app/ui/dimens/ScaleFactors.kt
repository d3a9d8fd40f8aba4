package app.ui.dimens

import androidx.compose.ui.unit.dp

/** The account list's horizontal padding for each of the window widths the home lays out. */
object ScaleFactors {
    val horizontalPaddingFull = 16.dp
    val horizontalPadding90 = 24.dp
    val horizontalPadding88 = 32.dp
    val horizontalPadding78 = 40.dp
}
