/*
 * Turns the stored theme setting plus the system dark flag into the path of the splash animation,
 * and handles navigation home. OnInit launches a coroutine on the given dispatcher that reads the
 * theme index and publishes a file path through uiState, which starts as null. OnGoHome navigates
 * to the home route.
 */
package features.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import settings.AppConfigStore
import app.startup.AppTheme
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.navigation.AppScreen
import ui.navigation.Navigator

class LandingViewModel(
  private val navigator: Navigator,
  private val appConfigStore: AppConfigStore,
  private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    private val mutableState = MutableStateFlow<String?>(null)
    val uiState = mutableState.asStateFlow()

    /**
     * clearBackStack is true, so the back stack is cleared while moving to home.
     */
    private fun navigateHome() = navigator.navigate(AppScreen.HomeRoute(), clearBackStack = true)
    private fun applyTheme(isSystemInDarkTheme: Boolean) {
        viewModelScope.launch(dispatcher) {
            val themeIndex = appConfigStore.getThemeIndex()
            // An index outside the entries, such as -1, falls back to AUTOMATIC.
            val appTheme = AppTheme.entries.getOrElse(themeIndex) { AppTheme.AUTOMATIC }
            val isDarkTheme = when (appTheme) {
                AppTheme.AUTOMATIC -> isSystemInDarkTheme
                AppTheme.DARK -> true
                AppTheme.LIGHT -> false
            }
            // A dark theme selects the White file and a light theme the Black file.
            mutableState.value =
                if (isDarkTheme) "files/Teltedor-White.json" else "files/Teltedor-Black.json"
        }
    }

    sealed class LandingEvent {
        data class OnInit(val isSystemDark: Boolean) : LandingEvent()
        data object OnGoHome : LandingEvent()
    }

    fun onEvent(event: LandingEvent) {
        when (event) {
            is LandingEvent.OnInit -> applyTheme(event.isSystemDark)
            LandingEvent.OnGoHome -> navigateHome()
        }
    }
}
