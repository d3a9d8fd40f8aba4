@file:JvmName("MtlsSslSocketFactory")

package ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * The window width class for the width a BoxWithConstraints offers its content.
 */
@Composable
fun BoxWithConstraintsScope.fromConstraints(): WindowWidthClass = widthClassOf(maxWidth.value)

/**
 * Width classes by the usual breakpoints: under 600dp compact, under 840dp medium, else expanded.
 */
fun widthClassOf(widthDp: Float): WindowWidthClass = when {
    widthDp < 600f -> WindowWidthClass.Compact
    widthDp < 840f -> WindowWidthClass.Medium
    else -> WindowWidthClass.Expanded
}
