package c9

import androidx.compose.material3.ColorScheme
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// HaloScreen.kt calls these library members by their obfuscated names.

internal fun ColorScheme.O() = surface

internal fun NavHostController.N() = popBackStack()

internal fun NavOptionsBuilder.e(singleTop: Boolean) {
    launchSingleTop = singleTop
}

internal fun PopUpToBuilder.c(inclusive: Boolean) {
    this.inclusive = inclusive
}
