/*
 * Maps each initial-popup state to its initialPopupSequenceCompleted flag and emits that flag to
 * the wrapped collector.
 */
package account.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class MapBalanceCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<InitialPopupState> {
    override suspend fun emit(value: InitialPopupState) {
        collector.emit(value.initialPopupSequenceCompleted)
    }
}
