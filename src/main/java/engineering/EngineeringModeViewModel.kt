/*
 * Runs the engineering-mode connect screen: it validates host and port input and then requests a
 * token from the connection controller. User input arrives through onEvent, which copies the
 * immutable UI state inside a StateFlow that observers read through stateFlow. A Connect event
 * checks both fields, switches the engineering-mode toggle on, marks the state as connecting and
 * launches the token request in viewModelScope. A bridge listener registered at construction
 * watches account events and, on a disconnect or connection failure, switches the toggle off and
 * clears the connecting flag with an error message.
 */
package engineering

import androidx.lifecycle.ViewModel
import app.teltedor.viewmodel.EngineeringModeUiState
import app.teltedor.viewmodel.ViewEvent
import androidx.lifecycle.viewModelScope
import auth.result.AccountEvent
import auth.result.AccountFailure
import auth.result.ObservableController
import co.touchlab.kermit.Logger
import connection.setup.ConnectionController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.EngineeringModeToggle
import validation.HostErrorCode
import validation.HostErrors

internal class EngineeringModeViewModel(
    private val connectionManager: ConnectionController,
    private val engineeringModeToggle: EngineeringModeToggle,
    private val teltedorBridge: ObservableController,
    private val log: Logger,
) : ViewModel() {
    /**
     * Only this class writes to the mutable flow; stateFlow exposes the same values read-only.
     */
    private val state = MutableStateFlow(EngineeringModeUiState())
    val stateFlow = state.asStateFlow()

    init {
        viewModelScope.launch {
            teltedorBridge.setListener { event ->
                log.d("Received TeltedorNativeEvent: $event")
                when (event) {
                    is AccountEvent.UserDisconnect,
                    is AccountFailure.ConnectionFailure,
                    is AccountFailure.ConnectionInterruption -> {
                        // This reverses the setEnabled(true) done when Connect starts.
                        engineeringModeToggle.setEnabled(false)
                        // A user disconnect gets a fixed message, while both failure types report
                        // their reason as text.
                        val errorMsg = when (event) {
                            is AccountFailure.ConnectionFailure -> event.reason.toString()
                            is AccountFailure.ConnectionInterruption -> event.reason.toString()
                            is AccountEvent.UserDisconnect -> "Disconnected by user"
                            else -> "Unknown connection error"
                        }
                        state.update { it.copy(isConnecting = false, errorMessage = errorMsg) }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Flags a blank host or port; returns true only when both are filled in.
    private fun sanitizeState(): Boolean {
        // Both checks read this one snapshot, so a blank host and a blank port are each flagged in
        // the same pass.
        val current = state.value
        var valid = true

        if (current.hostInput.isBlank()) {
            state.update { it.copy(hostError = HostErrors.host(HostErrorCode.EMPTY)) }
            valid = false
        }

        if (current.portInput.isBlank()) {
            state.update { it.copy(portError = HostErrors.port(HostErrorCode.EMPTY)) }
            valid = false
        }

        return valid
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.HostChanged -> state.update { it.copy(hostInput = event.host, hostError = null) }
            is ViewEvent.PortChanged -> state.update { it.copy(portInput = event.port, portError = null) }
            is ViewEvent.Connect -> {
                if (!sanitizeState()) return
                // For example, a port of "80a" is not blank but gives null here, so the error is
                // set and the toggle stays unchanged.
                if (state.value.portInput.toIntOrNull() == null) {
                    state.update { it.copy(errorMessage = "Invalid port") }
                    return
                }
                state.update { it.copy(isConnecting = true, errorMessage = null) }
                engineeringModeToggle.setEnabled(true)
                
                viewModelScope.launch {
                    connectionManager.requestToken(stateFlow.value.hostInput, stateFlow.value.portInput.toInt())
                }
            }
        }
    }
}
