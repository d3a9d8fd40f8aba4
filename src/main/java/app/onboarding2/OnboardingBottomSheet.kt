/*
 * Shows the onboarding flow in a modal bottom sheet that holds its own navigation host. The view
 * model's state channel carries navigator events. A launched effect collects that channel and
 * hands each event to NavigationEventCollector, which moves the sheet's nav controller between the
 * intro, password, cert and account-create screens. The sheet's width changes with the window size
 * class, but the flow inside it stays the same.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.compose.koinViewModel
import ui.navigation.AppScreen
import ui.navigation.Navigator

/**
 * The default view model comes from Koin and is scoped to the current ViewModelStoreOwner.
 * Composing this without an owner throws an error straight away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingBottomSheet(
    sheetState: SheetState,
    onQrCodeClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    viewModel: AccountNameViewModel = koinViewModel(viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    ),
) {
    // The controller is remembered here, above the size-class switch, so all three layouts share
    // one back stack. A change of window size then keeps the current onboarding screen.
    val navController = rememberNavController()

    // The three variants differ only in width. The full layout fills the whole width, while the
    // expanded and large layouts take 80% of it.
    MultiWindowSizeLayout.Layout(
        full = {
            OnboardingBottomSheetContainer(
                navController,
                sheetState,
                onQrCodeClicked,
                onDismissRequest,
                viewModel,
                modifier = Modifier.fillMaxWidth()
            )
        },
        expanded = {
            OnboardingBottomSheetContainer(
                navController,
                sheetState,
                onQrCodeClicked,
                onDismissRequest,
                viewModel,
                modifier = Modifier.fillMaxWidth(0.8f)
            )
        },
        large = {
            OnboardingBottomSheetContainer(
                navController,
                sheetState,
                onQrCodeClicked,
                onDismissRequest,
                viewModel,
                modifier = Modifier.fillMaxWidth(0.8f)
            )
        }
    )
}

/**
 * Takes the controller from its caller, so that each size variant drives the same navigation
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OnboardingBottomSheetContainer(
    navController: NavHostController,
    sheetState: SheetState,
    onQrCodeClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    viewModel: AccountNameViewModel,
    modifier: Modifier = Modifier,
) {
    // Inside the sheet, the view model's state is cast to a channel of navigator events and fed to
    // NavigationEffects, next to the nav host those events act on.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        content = {
            @Suppress("UNCHECKED_CAST") NavigationEffects(viewModel.state as ReceiveChannel<Navigator.Event>, navController)

            OnboardingNavHost(onQrCodeClicked, onDismissRequest, navController)
        }
    )
}

/**
 * Forwards the view model's navigation events to the nav controller.
 */
@Composable
private fun NavigationEffects(
    events: ReceiveChannel<Navigator.Event>,
    navController: NavHostController,
) {
    // Keying on both the controller and the channel restarts collection if either changes, and
    // cancels the old collector first. receiveAsFlow hands each event to exactly one collector, so
    // an event is applied once.
    LaunchedEffect(navController, events) {
        events.receiveAsFlow().collect(NavigationEventCollector(navController))
    }
}

@Composable
private fun OnboardingNavHost(
    onQrCodeClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    navController: NavHostController
) {
    // OnboardingIntro is the start destination, which NavigateTo pops up to inclusively. The host
    // takes 75% of the sheet's available height.
    NavHost(
        navController,
        startDestination = AppScreen.OnboardingIntro,
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.surface
            )
            .fillMaxHeight(0.75f)
    ) {
        composable<AppScreen.OnboardingIntro> { backStackEntry ->
            OnboardingScreen(
                onQrCodeClicked = onQrCodeClicked,
                onDismissRequest = onDismissRequest,
            )
        }

        // The password and cert routes take ready-made content from
        // OnboardingBottomSheetSingletons.INSTANCE: advancedScreenDefault for the password route
        // and advancedScreenEnabled for the cert route.
        composable<AppScreen.PasswordScreen>(
            content = app.ui.input.Casts.unchecked(OnboardingBottomSheetSingletons.INSTANCE.advancedScreenDefault)
        )

        composable<AppScreen.CertScreen>(
            content = app.ui.input.Casts.unchecked(OnboardingBottomSheetSingletons.INSTANCE.advancedScreenEnabled)
        )

        // Account creation gets only the dismiss callback, so finishing it closes the sheet rather
        // than going back within the flow.
        composable<AppScreen.AccountCreateScreen> { backStackEntry ->
            AccountCreateScreen(
                onDismissRequest
            )
        }
    }
}
