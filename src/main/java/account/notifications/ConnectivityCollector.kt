/*
 * Translates service availability into the UI state's network status. The airplane-mode check runs
 * only when the service is unavailable. The result is written into mutableUiState only while the
 * current state is MainState.Success, so a status that arrives in any other state is dropped
 * rather than stored.
 */
package account.notifications

import app.network2.ServiceStatus2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import state.MainState
import state.NetworkAvailability

internal class ConnectivityCollector(private val homeViewModel: HomeViewModel) : FlowCollector<ServiceStatus2.Availability> {

    override suspend fun emit(value: ServiceStatus2.Availability) {
        val availability = when (value) {
            ServiceStatus2.Availability.Available -> NetworkAvailability.Available
            ServiceStatus2.Availability.Unavailable -> when {
                homeViewModel.connectivityObserver.isAirplaneModeEnabled() -> NetworkAvailability.UnavailableAirplaneMode
                else -> NetworkAvailability.Unavailable
            }
        }
        // update may rerun this lambda if the state changes concurrently, so it must stay free of
        // side effects.
        homeViewModel.mutableUiState.update {
            when (it) {
                is MainState.Success -> it.copy(networkStatus = availability)
                else -> it
            }
        }
    }
}
