/*
 * Forwards only true values to the wrapped collector and silently drops every false one.
 */
package account.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class FilterTruthyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
