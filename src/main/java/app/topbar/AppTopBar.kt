package app.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theming.TopBarStyle

/** A screen's top bar in [style], with a Back button that calls [onBack] when [showBack]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(style: TopBarStyle, showBack: Boolean, onBack: () -> Unit) {
    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            if (showBack) {
                IconButton(onClick = onBack) {
                    @Suppress("DEPRECATION")
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = style.container,
            navigationIconContentColor = style.content,
            titleContentColor = style.content,
        ),
    )
}
