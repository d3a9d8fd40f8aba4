package engineering

import app.teltedor.viewmodel.EngineeringModeUiState
import org.jetbrains.compose.resources.StringResource

// The sheet's state class is Java; these give the view model its empty start and a copy by name.

internal fun EngineeringModeUiState(): EngineeringModeUiState = EngineeringModeUiState("", null, "", null, false, null)

internal fun EngineeringModeUiState.copy(
    hostInput: String = this.hostInput,
    hostError: StringResource? = this.hostError,
    portInput: String = this.portInput,
    portError: StringResource? = this.portError,
    isConnecting: Boolean = this.isConnecting,
    errorMessage: String? = this.connectionError,
): EngineeringModeUiState = EngineeringModeUiState(hostInput, hostError, portInput, portError, isConnecting, errorMessage)
