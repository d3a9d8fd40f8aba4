package app.account.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.model.AccountCardModel

/** The card's details under its title row: the user the account signs in as. */
@Composable
fun AccountDetails(account: AccountCardModel, modifier: Modifier = Modifier) {
    if (account.email.isNotEmpty()) {
        Text(
            account.email,
            modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
