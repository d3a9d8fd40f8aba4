package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** The QR scan screen's top bar: the [logo] on the screen's primary colour ([showTitle]: unused). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrCodeTopBar(logo: DrawableResource, showTitle: Boolean) {
    TopAppBar(
        title = { Image(painterResource(logo), contentDescription = null, modifier = Modifier.height(32.dp)) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary),
    )
}
