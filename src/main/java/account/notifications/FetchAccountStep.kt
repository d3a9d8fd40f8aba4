/*
 * Refreshes accounts on the home view model with the UUID and name carried by a fetch-type account
 * update.
 */
package account.notifications

import account.update.AccountUpdateAttribute

internal class FetchAccountStep(private val homeViewModel: HomeViewModel) {
    suspend operator fun invoke(accountUpdate: AccountUpdateAttribute) {
        homeViewModel
            .refreshAccounts(
                accountUUID = accountUpdate.uuid,
                accountName = accountUpdate.name
            )
    }
}
