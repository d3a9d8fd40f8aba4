/*
 * Rekeys an account by sending its UUID, one-time password, email and resolutions to the resolver
 * auth delegate, then reacts to the kind of response. A base response triggers an accounts
 * refresh, and challenges are stored in the Success UI state together with the request that
 * produced them. An error marks that account's rekey load state as failed, and an upgrade
 * requirement shows the download alert.
 */
package account.notifications

import app.account.model.LoadState
import app.settings.action.AccountSettingsAction
import auth.model.AuthFailure
import auth.model.BaseAuthResponse
import auth.model.RekeyArgs
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.UpgradeRequired
import kotlinx.coroutines.flow.update
import state.MainState

internal class StoreAccountRequest(
    private val uuid: String,
    private val oneTimePassword: String,
    private val emailAddress: String,
    private val resolutions: List<*>,
    private val homeViewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // The arguments are passed by position, so their order must match the RekeyArgs
        // constructor.
        val request =
            RekeyArgs(
                uuid,
                oneTimePassword,
                emailAddress,
                resolutions
            )

        when (val response = homeViewModel.resolverAuthDelegate.resolve(request)) {

            is BaseAuthResponse -> {
                homeViewModel.handleEvent(AccountSettingsAction.RefreshAccounts.INSTANCE)
            }

            is ResolveAuthChallenges -> {
                homeViewModel.mutableUiState.update {
                    // Throws inside update when the UI state is not Success, and the exception
                    // propagates out of invoke to its caller.
                    val success = (it as? MainState.Success) ?: throw IllegalStateException("success required")
                    success.copy(resolveChallenges = ResolveChallenges(request, response.challenges))
                }
            }

            is ResolveAuthError -> {
                homeViewModel.handleEvent(AccountSettingsAction.UpdateRekeyLoadingState(uuid, LoadState.FAILURE))
            }

            is UpgradeRequired -> {
                homeViewModel.showAlert(response.downloadURL)
            }

            is AuthFailure -> {
                TODO()
            }
        }
    }
}
