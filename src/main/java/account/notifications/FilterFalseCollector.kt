/*
 * Forwards only false values to the wrapped collector and silently drops every true one.
 */
package account.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class FilterFalseCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) collector.emit(value)
    }
}
