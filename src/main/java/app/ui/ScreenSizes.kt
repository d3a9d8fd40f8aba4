package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The screen's width in dp (ScreenSizeKt), by the name the Kotlin screens call. */
@Composable
fun getScreenWidth(): Float = ScreenSizeKt.getScreenWidth(currentComposer, 0)

/** The screen's height in dp (ScreenSizeKt). */
@Composable
fun getScreenHeight(): Float = ScreenSizeKt.getScreenHeight(currentComposer, 0)
