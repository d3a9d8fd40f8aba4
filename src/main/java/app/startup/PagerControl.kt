package app.startup

import kotlinx.coroutines.flow.StateFlow

/** The selected theme page, and the way to select another. */
interface PagerControl {
    val pageFlow: StateFlow<AppTheme>

    /** The same selection, as the About sheet reads it. */
    val themeConfig: StateFlow<AppTheme> get() = pageFlow

    suspend fun selectPage(i: Int)

    /** The selection, as the deep-link screen reads it for its top bar. */
    fun themeFlow(): StateFlow<AppTheme> = pageFlow
}
