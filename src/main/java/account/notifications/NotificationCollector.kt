/*
 * Skips null notification events; for each non-null one, logs its account UUID at debug level and
 * hands it to onNotificationHandled.
 */
package account.notifications

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.contract.NotificationInfo

internal class NotificationCollector(private val homeViewModel: HomeViewModel) : FlowCollector<NotificationInfo?> {
    override suspend fun emit(value: NotificationInfo?) {
        if (value != null) {
            homeViewModel.logger.d { "Received notification event for account: ${value.accountUuid}" }
            homeViewModel.onNotificationHandled(value)
        }
    }
}
