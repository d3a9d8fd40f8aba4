package app.navigation.contract

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the notification the user tapped until the screen that shows it takes it. attach sets it,
 * detach clears it, and navigationState lets a screen observe it.
 */
class NotificationNavigationController : NavigationController {
    private val state = MutableStateFlow<NotificationInfo?>(null)

    override fun attach(navController: NotificationInfo) {
        state.value = navController
    }

    override fun navigationState(): MutableStateFlow<NotificationInfo?> = state

    override fun detach() {
        state.value = null
    }
}
