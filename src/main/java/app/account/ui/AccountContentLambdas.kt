package app.account.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.home.resources.StringResources2
import app.home.resources.StringScope
import org.jetbrains.compose.resources.stringResource

/** The icons of the card's buttons (AccountContentKt's offline-documents and settings buttons). */
object AccountContentLambdas {
    private val offlineDocuments: @Composable () -> Unit =
        { Icon(Icons.Filled.Email, stringResource(StringResources2.getOfflineDocuments(StringScope.INSTANCE))) }
    private val accountSettings: @Composable () -> Unit =
        { Icon(Icons.Filled.Settings, stringResource(StringResources2.getAccountSettings(StringScope.INSTANCE))) }

    fun offlineDocumentsContent(): @Composable () -> Unit = offlineDocuments

    fun accountSettingsContent(): @Composable () -> Unit = accountSettings
}
