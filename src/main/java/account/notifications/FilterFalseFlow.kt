/*
 * On each collect, runs upstream through FilterFalseCollector, so the caller receives only its
 * false values.
 */
package account.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFalseFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterFalseCollector(collector))
    }
}
