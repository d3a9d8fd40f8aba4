package app.startup

import settings.AppConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the selected [AppTheme], starting from the one stored in [AppConfigStore].
 */
class PagerViewModel(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val appConfigStore: AppConfigStore
) : PagerControl {
  /**
   * AUTOMATIC is the value collectors see until the launch in init replaces it with the stored
   * theme.
   */
  private val pageState: MutableStateFlow<AppTheme> = MutableStateFlow(AppTheme.AUTOMATIC)

  init {
    // Loads the stored theme index once, when the view model is created.
    scope.launch {
      // A stored index outside AppTheme.entries throws inside this coroutine, so the flow stays on
      // AUTOMATIC.
      pageState.value = AppTheme.entries[appConfigStore.getThemeIndex()]
    }
  }

  override val pageFlow: StateFlow<AppTheme> = pageState.asStateFlow()

  override suspend fun selectPage(i: Int) {
    // i must be a valid index into AppTheme.entries, or this throws IndexOutOfBoundsException.
    pageState.update { AppTheme.entries[i] }
  }
}
