/*
 * Shows an operation's progress as a spinner that fades into a check or cross icon, then reports
 * the outcome after a pause. ProgressIndicator fixes padding and a two-second delay and passes
 * everything else to ProgressToCheckmark, which draws everything. The caller owns isDone and
 * isSuccess: switching isDone to true swaps the spinner for the icon and starts the timer that
 * calls onDismiss with isSuccess.
 */
package app.ui.input

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun ProgressIndicator(
    isDone: Boolean,
    isSuccess: Boolean,
    onDismiss: (Boolean) -> Unit,
) {
    // Because both dismissAfterMillis and onDismiss are always supplied here, the callback always
    // fires two seconds after the icon appears, unless isDone turns false first.
    ProgressToCheckmark(
        isDone = isDone,
        isSuccess = isSuccess,
        modifier = Modifier.padding(vertical = 16.dp),
        dismissAfterMillis = 2_000L,
        onDismiss = onDismiss,
    )
}

/**
 * Shows a spinner until [isDone], then a check or cross icon depending on [isSuccess].
 * When both [dismissAfterMillis] and [onDismiss] are given, [onDismiss] is called with
 * [isSuccess] after that delay once the icon is shown.
 */
@Composable
fun ProgressToCheckmark(
    isDone: Boolean,
    isSuccess: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    strokeWidth: Dp = 4.dp,
    successColor: Color = MaterialTheme.colorScheme.primary,
    errorColor: Color = MaterialTheme.colorScheme.error,
    withBorder: Boolean = false,
    dismissAfterMillis: Long? = null,
    onDismiss: ((Boolean) -> Unit)? = null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only isDone drives the fade, so a change of isSuccess while done stays true swaps icon
        // and colour at once, without animating.
        AnimatedContent(
            targetState = isDone,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "ProgressToCheckmark",
        ) { done ->
            if (done) {
                val color = if (isSuccess) successColor else errorColor
                if (withBorder) {
                    // With a border the icon shrinks to 60% to fit inside the ring: at the default
                    // 32.dp, a 19.2.dp icon sits in a 32.dp circle drawn with a 2.dp outline.
                    Box(
                        modifier = Modifier
                            .size(size)
                            .border(2.dp, color, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = if (isSuccess) Icons.Filled.Check else Icons.Filled.Close,
                            contentDescription = "Done",
                            modifier = Modifier.size(size * 0.6f),
                            tint = color,
                        )
                    }
                } else {
                    Icon(
                        imageVector = if (isSuccess) Icons.Filled.Check else Icons.Filled.Close,
                        contentDescription = "Done",
                        modifier = Modifier.size(size),
                        tint = color,
                    )
                }

                // If either value is null, no timer runs and the icon stays until isDone turns
                // false.
                if (dismissAfterMillis != null && onDismiss != null) {
                    // The key is always true in this branch, so the timer starts once per entry
                    // into the done state. It keeps the isSuccess captured at launch, and it is
                    // cancelled without calling onDismiss if this content leaves composition
                    // first.
                    LaunchedEffect(done) {
                        delay(dismissAfterMillis)
                        onDismiss(isSuccess)
                    }
                }
            } else {
                // The spinner is indeterminate because no progress fraction is passed.
                CircularProgressIndicator(
                    modifier = Modifier.size(size),
                    strokeWidth = strokeWidth,
                )
            }
        }
    }
}
