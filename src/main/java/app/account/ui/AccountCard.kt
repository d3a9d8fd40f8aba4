package app.account.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.model.AccountCardModel
import app.settings.action.AccountSettingsAction

/**
 * An account's card (AccountListItem's list view): AccountContentKt's title row with the
 * account's icon, name, server and buttons, its details and its warnings. In the list
 * (isPreview) the card offers its settings button; the private key is shown nowhere.
 */
@Composable
fun renderCard(
    account: AccountCardModel,
    isPreview: Boolean,
    isShowPrivateKey: Boolean,
    onAction: (AccountSettingsAction) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    Card(modifier.fillMaxWidth().padding(vertical = 6.dp), shape = RoundedCornerShape(20.dp)) {
        AccountContentKt.AccountContent(account, isPreview, false, onAction, Modifier, currentComposer, 0, 0)
    }
}

/** The poster view of an account (AccountListItem when the account uses it): the same content on a taller card. */
@Composable
fun RenderPoster(
    account: AccountCardModel,
    isPreview: Boolean,
    isUnlocked: Boolean,
    handleDismiss: () -> Unit,
    onAction: (AccountSettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(modifier.fillMaxWidth().heightIn(min = 200.dp).padding(vertical = 6.dp), shape = RoundedCornerShape(30.dp)) {
        AccountContentKt.AccountContent(account, isPreview, isUnlocked, onAction, Modifier, currentComposer, 0, 0)
    }
}
