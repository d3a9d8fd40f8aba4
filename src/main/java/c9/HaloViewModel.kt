package c9

import androidx.lifecycle.ViewModel
import app.startup.AppTheme
import app.startup.PagerControl
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow
import ui.navigation.Navigator

/** What HaloApp shows around its routes: the app's navigation requests and the theme picked. */
class HaloViewModel(navigator: Navigator, pagerControl: PagerControl) : ViewModel() {
    val navigationEvents: ReceiveChannel<Navigator.NavigationEvent> = navigator.navigationEvents

    val appState = AppState(pagerControl.pageFlow)

    /** [contentState] is the theme; its ordinal is the theme mode HaloApp's content is drawn in. */
    class AppState(val contentState: StateFlow<AppTheme>)
}
