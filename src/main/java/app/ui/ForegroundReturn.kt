package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/**
 * Runs [onReturn] each time the app comes back to the foreground while this is composed: the
 * app's state (AppStateHolder) turning FOREGROUND after BACKGROUND, not its first value.
 */
@Composable
fun OnForegroundReturn(onReturn: () -> Unit) {
    val block by rememberUpdatedState(onReturn)
    LaunchedEffect(Unit) {
        var inBackground = false
        AppStateHolder.getInstance().state.collect { state ->
            if (state == AppLifecycleState.BACKGROUND) {
                inBackground = true
            } else if (inBackground) {
                inBackground = false
                block()
            }
        }
    }
}
