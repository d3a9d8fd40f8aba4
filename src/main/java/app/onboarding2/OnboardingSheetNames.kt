package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.input.Casts

// The onboarding sheet (OnboardingBottomSheet.kt) calls the window-size layout by its layouts'
// names: the full width in a compact window, the expanded one in a medium window, the large one
// in the wider windows.

internal object MultiWindowSizeLayout {
    @Composable
    fun Layout(full: @Composable () -> Unit, expanded: @Composable () -> Unit, large: @Composable () -> Unit) {
        val wide = Casts.unchecked<Function2<Composer, Int, Unit>>(large)
        app.ui.input.MultiWindowSizeLayout.Layout(
            Casts.unchecked(full), Casts.unchecked(expanded), wide, wide, currentComposer, 0, 0,
        )
    }
}

/** The sheet's body, by the name its content lambda (AccountNameBottomSheetContent) calls it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal object OnboardingSheetBodies {
    @JvmStatic
    @Composable
    fun sheetBodyTertiary(
        navController: androidx.navigation.NavHostController,
        sheetState: androidx.compose.material3.SheetState,
        onQrCodeClicked: () -> Unit,
        onDismissRequest: () -> Unit,
        viewModel: AccountNameViewModel,
    ): Any {
        OnboardingBottomSheetContainer(navController, sheetState, onQrCodeClicked, onDismissRequest, viewModel)
        return Unit
    }
}

/** The title and subtitle, by the name the screen's list item (OnboardingScreenSingletons) calls them. */
internal object OnboardingTextContentKt {
    @JvmStatic
    @Composable
    fun showOnboardingTextContent(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) =
        OnboardingTextContent(modifier)
}
