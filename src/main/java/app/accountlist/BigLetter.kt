/*
 * Draws a rounded tile showing a name's upper-cased first character on one of three randomly
 * chosen background colors.
 */
package app.accountlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorIds
import kotlin.random.Random

@Composable
fun BigLetter(name: String) {
    // Keyed on name: the pick (0 to 2, since the upper bound is exclusive) survives recomposition
    // and changes only when name changes.
    val index = remember(name) { Random.nextInt(0, 3) }
    val colors = listOf(
        colorResource(ColorIds.bigLetterBackground1),
        colorResource(ColorIds.bigLetterBackground2),
        colorResource(ColorIds.bigLetterBackground3),
    )
    val color = colors[index]
    // Background comes before padding, so the fill spans 8dp + 40dp + 8dp = 56dp.
    Box(
        modifier = Modifier
            .background(color, RoundedCornerShape(5.dp))
            .padding(8.dp)
            .size(40.dp), contentAlignment = Alignment.Center
    ) {
        // first() throws on an empty name.
        Text(
            text = name.first().toString().uppercase(), fontSize = 32.sp,
        )
    }
}
