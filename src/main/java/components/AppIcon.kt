package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * The app's icon on the upgrade view (UpgradeViewKt), a plain rounded shape: the error colour when
 * the update is critical, the primary colour otherwise.
 */
@Composable
fun AppIcon(isCriticalUpdate: Boolean, contentDescription: String? = null, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier
            .background(if (isCriticalUpdate) colors.error else colors.primary, RoundedCornerShape(16.dp))
            .semantics { contentDescription?.let { this.contentDescription = it } },
    )
}
