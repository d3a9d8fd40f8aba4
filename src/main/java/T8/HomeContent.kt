package T8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.AccountManager2
import app.model.Account2
import org.koin.compose.koinInject

/**
 * The home route's body: the accounts on the phone. The tree's home (HomeScreenKt, HomeViewModel,
 * its bottom bar and sheets) is not on the build list yet; this lists the accounts the account
 * manager holds.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HomeContent(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    displayOnboarding: Boolean,
    accountManager: AccountManager2 = koinInject(),
) {
    var accounts by remember { mutableStateOf<List<Account2>?>(null) }
    LaunchedEffect(accountManager) { accounts = accountManager.listAccounts() }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text("Accounts", style = MaterialTheme.typography.headlineSmall)
        val list = accounts ?: return@Column
        if (list.isEmpty()) Text("No accounts yet")
        list.forEach { account -> Text(account.name, Modifier.padding(top = 12.dp)) }
    }
}

/** The connection screen (ConnectionViewModel, VMLoadingScreenKt) is not on the build list yet. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun VMLoadingContent(
    uuid: String,
    usePosterView: Boolean,
    notificationInfoJson: String?,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
) {
    Text("Connecting: not available in this build")
}
