/*
 * Suspends while collecting the fetch-update flow; collectLatest cancels a still-running
 * FetchAccountStep refresh whenever a newer update arrives.
 */
package account.notifications

import kotlinx.coroutines.flow.collectLatest

internal class CollectFetchStep(private val homeViewModel: HomeViewModel) {
    suspend operator fun invoke() {
        homeViewModel.accountUpdateNotifier.fetchAccountUpdateFlow.collectLatest(FetchAccountStep(homeViewModel)::invoke)
    }
}
