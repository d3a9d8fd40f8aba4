/*
 * On each collect, runs upstream through MapBalanceCollector, turning initial-popup states into
 * their sequence-completed booleans.
 */
package account.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapBalanceFlow(private val upstream: Flow<InitialPopupState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapBalanceCollector(collector))
    }
}
