/*
 * Turns a main state into a boolean: a Loading state yields its showUpgradeSheet flag, and every
 * other state, Success included, yields true.
 */
package account.notifications

import kotlinx.coroutines.flow.FlowCollector
import state.MainState

internal class MapSuccessCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        collector.emit(
            value = when (value) {
                is MainState.Loading -> value.showUpgradeSheet
                else -> true
            }
        )
    }
}
