/*
 * Sets up the app's root UI: a Koin context, an effect that turns view-model navigation events
 * into calls on a NavHostController, and a NavHost of typed routes inside a shared-transition
 * layout. Events flow from viewModel.navigationEvents through NavigationEffects into the
 * controller, and the NavHost then shows the screen for the resulting back stack entry. Both parts
 * must be given the same controller instance, or emitted events would move a back stack that
 * nothing on screen follows.
 */
package c9

import T8.HomeContent
import T8.VMLoadingContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import co.touchlab.kermit.Logger
import ui.navigation.AppScreen
import ui.navigation.Navigator
import org.koin.compose.KoinContext
import org.koin.compose.viewmodel.koinViewModel
import app.theme.AnimateContent
import app.coroutines.g_2
import flow.core.h_2

/**
 * Both parameters have defaults: the view model is resolved from Koin and the controller is
 * remembered across recompositions, so callers can usually pass nothing.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HaloApp(
    viewModel: HaloViewModel = koinViewModel(),
    navController: NavHostController = rememberNavController()
) {
    KoinContext {
        // This is placed before the NavHost but only sets up a coroutine, so the order here does
        // not delay or reorder any navigation.
        NavigationEffects(
            navigationEvents = viewModel.navigationEvents,
            navController = navController
        )

        // Only the ordinal of the collected content state is passed in, so this recomposes
        // whenever that state changes to a different constant.
        AnimateContent(
            viewModel.appState.contentState.collectAsState().value.ordinal
        ) {
            SharedTransitionLayout {
                // The back stack starts at LandingRoute; any other screen is reached through
                // navigation events or deep links.
                NavHost(
                    navController = navController,
                    startDestination = AppScreen.LandingRoute,
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.O())
                ) {
                    composable<AppScreen.LandingRoute> {
                        LandingContent()
                    }
                    // toRoute rebuilds the typed HomeRoute from the entry's arguments, and
                    // HomeContent gets both the shared-transition scope and this destination's
                    // animated content scope.
                    composable<AppScreen.HomeRoute> { navBackStackEntry ->
                        val home = navBackStackEntry.toRoute<AppScreen.HomeRoute>()
                        HomeContent(
                            this@SharedTransitionLayout,
                            this,
                            home.navigationProvider,
                        )
                    }

                    composable<AppScreen.PendingAccount> { PendingAccountContent() }
                    composable<AppScreen.QrCodeScreen> { QrCodeContent() }
                    composable<AppScreen.AccountCreateScreen> { AccountCreateContent() }
                    // Both base paths, one on a custom scheme and one on http, open the same
                    // destination, and typed deep links add the route's arguments to the base
                    // path.
                    composable<AppScreen.DeepLinkCreateAccountScreen>(
                        deepLinks = listOf(
                            navDeepLink<AppScreen.DeepLinkCreateAccountScreen>(
                                basePath = "app://provisioning.example/usingotp"
                            ),
                            navDeepLink<AppScreen.DeepLinkCreateAccountScreen>(
                                basePath = "http://provisioning.example/usingotp"
                            )
                        ),
                    ) {
                        DeepLinkCreateAccountContent()
                    }
                    // The loading screen gets its back handler, event and state from the route
                    // object, together with both animation scopes.
                    composable<AppScreen.VMLoadingScreen> { navBackStackEntry ->
                        val details = navBackStackEntry.toRoute<AppScreen.VMLoadingScreen>()
                        VMLoadingContent(
                            details.onBackClick,
                            details.event,
                            details.state,
                            this@SharedTransitionLayout,
                            this
                        )
                    }
                }
            }
        }
    }
}

/**
 * Handles navigation events by collecting from the navigation events channel
 * and executing the corresponding navigation actions.
 */
@Composable
private fun NavigationEffects(
    navigationEvents: g_2<Navigator.NavigationEvent>,
    navController: NavHostController,
) {
    // Collection restarts if either key changes and is cancelled when this composable leaves
    // composition.
    LaunchedEffect(navController, navigationEvents) {
        h_2.z(navigationEvents).collect { event ->
            runCatching {
                when (event) {
                    is Navigator.NavigationEvent.NavigateTo -> {
                        // With a target, popBackStack goes back to that screen and, when inclusive
                        // is true, also removes it. A target that is not an AppScreen makes the
                        // cast throw, and the error is caught and logged.
                        val target = event.screen
                        if (target != null) {
                            navController.popBackStack(target as AppScreen, event.inclusive)
                        } else {
                            navController.N()
                        }
                    }
                    is Navigator.NavigationEvent.NavigateToRoute -> {
                        navController.navigate(event.route) {
                            e(event.singleTop)

                            val popUpToScreen = event.popUpToScreen
                            // Example: with the stack Landing, Home, QrCode and popUpToScreen =
                            // Home, a non-inclusive pop leaves Landing, Home, new route. An
                            // inclusive pop leaves Landing, new route.
                            if (popUpToScreen != null) {
                                popUpTo(popUpToScreen) {
                                    c(event.inclusive)
                                }
                            } else if (event.inclusive) {
                                // No target given: pop back to the graph's start destination
                                popUpTo(navController.graph.findStartDestination().id) {
                                    c(true)
                                }
                            }
                        }
                    }
                }
            }.onFailure { error ->
                Logger.e(error) { "Navigation event failed: $event" }
            }
        }
    }
}
