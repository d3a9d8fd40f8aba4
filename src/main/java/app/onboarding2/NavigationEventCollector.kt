/*
 * Turns navigator events into back-stack changes on one NavHostController. Each Navigate event
 * pops the back stack, either to a given screen or by one entry. Each NavigateTo event opens a
 * route as the only screen on the stack.
 */
package app.onboarding2

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import ui.navigation.AppScreen
import ui.navigation.Navigator

/**
 * Helper class to collect navigation events
 */
internal class NavigationEventCollector(
    private val navController: NavHostController
) : FlowCollector<Navigator.Event> {

    override suspend fun emit(value: Navigator.Event) {
        when (value) {
            is Navigator.Event.Navigate -> {
                // With a screen, it pops back to that screen and passes value.args with it.
                // Without one, it pops only the top entry.
                if (value.screen != null) {
                    navController.popBackStack(value.screen as AppScreen, value.args)
                } else {
                    navController.popBackStack()
                }
            }

            is Navigator.Event.NavigateTo -> {
                navController.navigate(value.route) {
                    launchSingleTop = true
                    restoreState = true

                    // Popping up to the start destination with inclusive set clears the whole back
                    // stack, so the new route is left as its only entry. Single-top keeps a copy
                    // already on top from being stacked again.
                    popUpTo(navController.graph.findStartDestination().id) {
                        inclusive = true
                    }
                }
            }
        }
    }

}
