package ui.resources

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource

/** Compose Multiplatform's string lookup, as the challenge screens call it. */
object StringResourcesCompose {
    @Composable
    fun stringResource(resource: StringResource): String = org.jetbrains.compose.resources.stringResource(resource)
}
