/*
 * On each collect, runs upstream through MapSuccessCollector, so the caller sees one boolean for
 * each main state emitted.
 */
package account.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.MainState

internal class MapSuccessFlow(private val upstream: Flow<MainState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapSuccessCollector(collector))
    }
}
