/*
 * Shows the home view model's alert using only the download URL carried by an account update.
 */
package account.notifications

import account.update.AccountUpdateAttribute

internal class ClearAccountStep(private val homeViewModel: HomeViewModel) {
    suspend operator fun invoke(accountUpdate: AccountUpdateAttribute) {
        homeViewModel
            .showAlert(accountUpdate.downloadUrl)
    }
}
