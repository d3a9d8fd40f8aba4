package app.startup

import kotlinx.coroutines.flow.StateFlow

/** The selected theme page, and the way to select another. */
interface PagerControl {
    val pageFlow: StateFlow<AppTheme>

    suspend fun selectPage(i: Int)
}
