package ui.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Carries navigation requests from view models to the NavHost that collects this navigator's
 * events: HaloApp's for the app's navigator, the onboarding sheet's for the sheet's. A request
 * made before the NavHost collects waits in the channel.
 *
 * The NavHosts read the events in two forms, [NavigationEvent] (HaloApp) and [Event] (the
 * onboarding sheet); each event here is both, so either NavHost handles every request.
 */
class Navigator {

    /** The onboarding sheet's view of an event. */
    sealed interface Event {
        /** Pops the back stack: to [screen] (and it too when [args]), or one entry without one. */
        sealed interface Navigate : Event {
            val screen: Any?
            val args: Boolean
        }

        /** Navigates to [route]. */
        sealed interface NavigateTo : Event {
            val route: AppScreen
        }
    }

    /** HaloApp's view of an event. */
    sealed interface NavigationEvent {
        data class NavigateTo(override val screen: Any? = null, val inclusive: Boolean = false) :
            NavigationEvent, Event.Navigate {
            override val args: Boolean get() = inclusive
        }

        data class NavigateToRoute(
            override val route: AppScreen,
            val singleTop: Boolean = false,
            val popUpToScreen: AppScreen? = null,
            val inclusive: Boolean = false,
        ) : NavigationEvent, Event.NavigateTo
    }

    private val events = Channel<NavigationEvent>(Channel.UNLIMITED)

    /** The requests, in the order they were made; each is received once. */
    val navigationEvents: ReceiveChannel<NavigationEvent> get() = events

    /** The same requests, for a NavHost that reads [Event]s. */
    @Suppress("UNCHECKED_CAST")
    fun getNavigationState(): ReceiveChannel<Event> = events as ReceiveChannel<Event>

    /**
     * Navigates to [screen]. With [clearBackStack] the back stack is emptied first, so back does
     * not return; [goBackTo] pops up to that screen first ([forward] keeps it on the stack).
     */
    fun navigate(
        screen: AppScreen,
        clearBackStack: Boolean = false,
        goBackTo: AppScreen? = null,
        forward: Boolean = false,
        launchSingleTop: Boolean = false,
    ) {
        events.trySend(
            NavigationEvent.NavigateToRoute(
                route = screen,
                singleTop = launchSingleTop,
                popUpToScreen = goBackTo,
                inclusive = clearBackStack || (goBackTo != null && !forward),
            )
        )
    }

    /** Navigates to [screen] with the back stack cleared down to the start, LandingRoute (it too when inclusive). */
    fun navigateAndClear(screen: AppScreen, popUpToInclusive: Boolean = true, launchSingleTop: Boolean = false) {
        events.trySend(NavigationEvent.NavigateToRoute(screen, launchSingleTop, if (popUpToInclusive) null else AppScreen.LandingRoute, popUpToInclusive))
    }

    /** Leaves the current screen. */
    fun navigate() = navigateBack()

    /** Pops back to [screen] (and it too when [inclusive]), or leaves the current screen. */
    fun navigateBack(screen: AppScreen? = null, inclusive: Boolean = false) {
        events.trySend(NavigationEvent.NavigateTo(screen, inclusive))
    }

    fun goBack() = navigateBack()

    fun close() = navigateBack()
}
