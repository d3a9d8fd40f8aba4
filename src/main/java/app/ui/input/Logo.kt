package app.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.Toggle

/** The brand's icon over the no-accounts view (NoAccountsViewKt): the logo, its dark form at night. */
@Composable
fun icon(isNightMode: Boolean, contentDescription: String? = null, modifier: Modifier = Modifier) =
    Toggle.Logo(isNightMode, contentDescription, modifier)
