/*
 * On each collect, runs upstream through FilterTruthyCollector, so the caller receives only its
 * true values.
 */
package account.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterTruthyFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterTruthyCollector(collector))
    }
}
