package account.notifications

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.model.AccountCardModel
import app.account.ui.AccountList
import app.teltedor.viewmodel.AboutBottomSheetKt
import app.teltedor.viewmodel.EngineeringModeBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import mobi.lannevel.client.DCClientApplication
import app.ui.components.HomeBottomBar
import androidx.compose.runtime.currentComposer
import app.settings.action.AccountSettingsAction
import org.koin.compose.viewmodel.koinViewModel
import state.MainState

/**
 * The home: the accounts the account manager holds, the bottom bar (add, about, settings and, in a
 * debug-enabled app, engineering mode) and the sheet the bar opened.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    displayOnboarding: Boolean,
    viewModel: HomeViewModel = koinViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val onEvent: (AccountSettingsAction) -> Unit = viewModel::handleEvent
    val success = state as? MainState.Success
    Scaffold(
        bottomBar = {
            HomeBottomBar.HomeBottomBarContent(
                onEvent, success?.showError == true, success?.errorMessage, null,
                DCClientApplication.isDebugEnabled(), Modifier, currentComposer, 0, 0b100000,
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val current = state) {
                is MainState.Loading -> Unit
                is MainState.Error -> Text(current.errorMessage, Modifier.align(Alignment.Center))
                // No account: the tree's no-accounts view, whose button adds one.
                is MainState.Success -> if (current.accounts.isEmpty()) {
                    NoAccountsViewKt.noAccountsView(
                        isSystemInDarkTheme(), { onEvent(AccountSettingsAction.OnAddClicked.INSTANCE) }, currentComposer, 0,
                    )
                } else Column(Modifier.fillMaxSize().padding(top = 24.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    val accounts = current.accounts as List<AccountCardModel>
                    Text("Accounts", Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.headlineSmall)
                    // The tree's account list: a card per account, swiped away to delete.
                    AccountList(accounts, onEvent, sharedTransitionScope, animatedContentScope)
                }
            }
        }
    }
    if (success?.showEngineeringModeBottomSheet == true) {
        EngineeringModeBottomSheet.showBottomSheet(
            rememberModalBottomSheetState(), { onEvent(AccountSettingsAction.OnDismissBottomSheet.INSTANCE) }, null,
            currentComposer, 0, 0b100,
        )
    } else if (success?.showingInfo == true) {
        AboutBottomSheetKt.AboutBottomSheet(
            rememberModalBottomSheetState(), { onEvent(AccountSettingsAction.OnDismissBottomSheet.INSTANCE) }, null,
            currentComposer, 0, 0b100,
        )
    } else if (success?.showingSettings == true) {
        showSettingsBottomSheet(rememberModalBottomSheetState(), { onEvent(AccountSettingsAction.OnDismissBottomSheet.INSTANCE) })
    } else if (success?.showBottomSheet == true) {
        // The add button's sheet: the manual account set-up, or the QR code scan.
        app.onboarding2.OnboardingBottomSheet(
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
            { onEvent(AccountSettingsAction.OnQrCodeClicked.INSTANCE) },
            { onEvent(AccountSettingsAction.OnDismissBottomSheet.INSTANCE) },
        )
    }
}
