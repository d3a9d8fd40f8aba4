/*
 * Exposes connectivity as read-only UI state by collecting the observer's status stream in
 * viewModelScope, so the collection stops when the view model is cleared.
 */
package mobi.lannevel.client.ui.connectivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConnectivityViewModel(connectivityObserver: ConnectivityObserver) : ViewModel() {
    /**
     * Holds the default ConnectivityState() until the first status is collected.
     */
    private val mutableState = MutableStateFlow(ConnectivityState())

    companion object

    val state: StateFlow<ConnectivityState> = mutableState.asStateFlow()

    init {
        // Publish every connectivity change as the new state
        viewModelScope.launch {
            connectivityObserver.observe().collect { status ->
                mutableState.value = ConnectivityState(status)
            }
        }
    }
}
