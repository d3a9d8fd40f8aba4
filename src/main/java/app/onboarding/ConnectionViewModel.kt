/*
 * Checks a device id by opening a session on the IO dispatcher and publishes the outcome as a
 * ViewState through a read-only StateFlow. The first ViewState flag is set on success, the second
 * on an IO failure and the third on a security failure. Calling refresh puts all three back to
 * false once the screen has handled them.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account4.PreferencesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.lannevel.client.AccountResult

class ConnectionViewModel(
    private val repository: PreferencesProvider,
) : ViewModel() {
    /**
     * All flags false means there is no result yet. Any AccountResult other than the three checked
     * leaves the current state unchanged.
     */
    private val statusState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState(false, false, false))
    private val deviceFlow: StateFlow<ViewState> = statusState.asStateFlow()
    fun loadDevice(id: String) {
        viewModelScope.launch {
            // openSession runs off the main thread, and the state value is written from there.
            withContext(Dispatchers.IO) {
                val isDeviceValid: AccountResult = repository.openSession(
                    id
                )
                if (isDeviceValid is AccountResult.IoFailure) {
                    statusState.value =
                        ViewState(
                            false,
                            true, false
                        )
                } else if (isDeviceValid is AccountResult.SecurityFailure) {
                    statusState.value =
                        ViewState(
                            false,
                            false, true
                        )
                } else if (isDeviceValid is AccountResult.Success) {
                    statusState.value =
                        ViewState(
                            true,
                            false, false
                        )
                }
            }
        }
    }

    fun getDeviceFlow(): StateFlow<ViewState> {
        return deviceFlow
    }


    /**
     * Called once the screen has acted on the current state: goes back to the initial state, so
     * the same result is not handled again.
     */
    fun refresh() {
        statusState.value = ViewState(false, false, false)
    }
}
