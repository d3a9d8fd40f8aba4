/*
 * Suspends while collecting the clear-update flow; collectLatest cancels a still-running
 * ClearAccountStep whenever a newer update arrives.
 */
package account.notifications

import kotlinx.coroutines.flow.collectLatest

internal class CollectClearStep(private val homeViewModel: HomeViewModel) {
    suspend operator fun invoke() {
        homeViewModel.accountUpdateNotifier.clearAccountUpdateFlow.collectLatest(ClearAccountStep(homeViewModel)::invoke)
    }
}
