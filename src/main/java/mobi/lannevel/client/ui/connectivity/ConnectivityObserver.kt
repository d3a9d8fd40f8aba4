package mobi.lannevel.client.ui.connectivity

import app.network2.ServiceStatus2
import kotlinx.coroutines.flow.Flow

/**
 * What the home and ConnectivityViewModel observe: the network's availability, ServiceStatus2 by
 * the names they call (its status flow).
 */
typealias ConnectivityObserver = ServiceStatus2

@Suppress("UNCHECKED_CAST")
fun ServiceStatus2.observe(): Flow<ServiceStatus2.Availability> = status as Flow<ServiceStatus2.Availability>

/** The network's availability as ConnectivityViewModel shows it; available until told otherwise. */
data class ConnectivityState(val status: ServiceStatus2.Availability = ServiceStatus2.Availability.Available)
