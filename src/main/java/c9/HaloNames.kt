package c9

import androidx.compose.material3.ColorScheme
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.flow.receiveAsFlow

// HaloScreen.kt calls these library members by their obfuscated names.

internal fun ColorScheme.O() = surface

internal fun NavHostController.N() = popBackStack()

internal fun NavOptionsBuilder.e(singleTop: Boolean) {
    launchSingleTop = singleTop
}

internal fun PopUpToBuilder.c(inclusive: Boolean) {
    this.inclusive = inclusive
}

// HaloScreen.kt reads its routes' arguments by these names.

internal val ui.navigation.AppScreen.HomeRoute.navigationProvider: Boolean get() = displayOnboarding

internal val ui.navigation.AppScreen.VMLoadingScreen.onBackClick: String get() = uuid

internal val ui.navigation.AppScreen.VMLoadingScreen.event: Boolean get() = usePosterView

internal val ui.navigation.AppScreen.VMLoadingScreen.state: String? get() = notificationInfoJson

/** kotlinx.coroutines.flow.FlowKt as HaloScreen.kt calls it: the channel's events as a flow. */
object FlowCalls {
    fun <T> z(channel: kotlinx.coroutines.channels.ReceiveChannel<T>): kotlinx.coroutines.flow.Flow<T> =
        channel.receiveAsFlow()
}
