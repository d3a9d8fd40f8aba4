/*
 * Shows an error message as a full-width banner that slides up from below and hides itself after
 * three seconds. ErrorBannerOverlay animates the banner in and out based on its visible flag,
 * ErrorBanner runs the dismiss timer and draws the container, and ErrorBannerContent lays out the
 * warning icon and text. The timer only reports a dismiss request, so the caller must set visible
 * to false in onDismiss for the banner to leave.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun ErrorBanner(
    errorLabel: String,
    bottomPadding: Dp = 40.dp,
    onDismissRequest: () -> Unit
) {
    // Keeps the timer calling the newest callback without restarting it, which matters because
    // ErrorBannerOverlay passes a fresh lambda on every recomposition.
    val currentOnDismiss by rememberUpdatedState(onDismissRequest)

    // Dismiss automatically three seconds after the label is shown
    LaunchedEffect(errorLabel) {
        // A new label restarts the three-second wait, but showing the same label again does not.
        // If the banner leaves composition first, the coroutine is cancelled and the callback is
        // never called.
        delay(3000)
        currentOnDismiss()
    }

    // Only the top corners are rounded, so the bottom edge stays square.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 30.dp,
            topEnd = 30.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        color = MaterialTheme.colorScheme.errorContainer,
        content = {
            ErrorBannerContent(bottomPadding, errorLabel)
        }
    )
}

@Composable
fun ErrorBannerOverlay(
    visible: Boolean,
    errorMessage: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = 24.dp,
    bottomPadding: Dp = 40.dp
) {
    // The whole banner is shifted down by topPadding. On enter it starts one full banner height
    // lower, so a 120 px banner starts 120 px down, and slides up while fading in over 300 ms. On
    // exit the fade takes 150 ms, so the banner is invisible before its 250 ms slide ends.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
            .offset(y = topPadding),
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetY = { it }
        ) + fadeIn(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 250, easing = FastOutLinearInEasing),
            targetOffsetY = { it }
        ) + fadeOut(animationSpec = tween(durationMillis = 150))
    ) {
        // The banner stays composed during the exit animation, and the wrapper only forwards the
        // dismiss request.
        ErrorBanner(
            errorLabel = errorMessage,
            bottomPadding = bottomPadding,
            onDismissRequest = {
                onDismiss()
            }
        )
    }
}

@Composable
private fun ErrorBannerContent(
    bottomPadding: Dp,
    errorLabel: String
) {
    // Only the bottom inset is configurable and defaults to 40 dp, against a fixed 16 dp on the
    // other sides.
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = bottomPadding
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            Icon(
                imageVector = Icons.Filled.Warning,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer,
                contentDescription = ""
            )

            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = errorLabel,
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    )
}
