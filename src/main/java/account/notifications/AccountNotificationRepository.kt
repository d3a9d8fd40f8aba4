/*
 * Reads and changes one account's notification setting, keeping a stored notification field on the
 * account in step with what notificationManager reports. loadAccount takes the current value from
 * closeRoute and caches it in that field. saveAccount first runs authentication for accounts that
 * are not yet authenticated, passing challenges and errors back as SubmitResult values. It then
 * disables through openRoute or enables through syncRoute, and writes the field's final value
 * last.
 */
package account.notifications

import app.account.Account2
import app.account.AccountManager2
import app.navigation.contract.NavigationRouter
import app.settings2.read
import app.settings2.write
import auth.delegate.AuthHandler
import auth.model.AuthArgs
import auth.model.AuthFailure
import auth.model.BaseAuthResponse
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.UpgradeRequired

class AccountNotificationRepository(
    private val accountManager: AccountManager2,
    private val notificationManager: NavigationRouter,
    private val resolverAuthDelegate: AuthHandler
) : AccountDataSource {

    override suspend fun loadAccount(accountId: String): Boolean {
        // A missing or non-AuthAccount account throws here, whereas saveAccount returns an
        // ErrorResult for the same case.
        val account = accountManager.getAccount(accountId) as? Account2.AuthAccount
            ?: throw IllegalStateException("Account not found")

        val enabled = notificationManager.closeRoute(accountId) as Boolean
        account.dataFields().notificationField().write(enabled)
        return enabled
    }

    override suspend fun saveAccount(accountId: String, enabled: Boolean): SubmitResult {
        val currentAccount = accountManager.getAccount(accountId) as? Account2.AuthAccount
            ?: return SubmitResult.ErrorResult("Account not found")

        val isAuthRequired = !currentAccount.isAuthenticated()
        // Unauthenticated accounts must pass authentication before the setting is changed.
        if(isAuthRequired) {
            val authArgs = AuthArgs(
                accountId = accountId,
                accountName = currentAccount.dataFields().emailField().read(),
                challenges = emptyList()
            )
            val authResult = this.resolverAuthDelegate.resolveAuthenticate(authArgs = authArgs)
            // Only a BaseAuthResponse falls through to the update below; every other result
            // returns early.
            when(authResult) {
                is ResolveAuthChallenges -> {
                    // The caller gets the original args back so it can retry once the challenges
                    // are answered.
                    return SubmitResult.AuthRequired(
                        authArgs,
                        authResult.challenges
                    )
                }
                is ResolveAuthError -> return SubmitResult.ErrorResult(authResult.error)
                is BaseAuthResponse -> {
                    // ignore
                }
                is UpgradeRequired, is AuthFailure -> {
                    return SubmitResult.ErrorResult("Authentication failed")
                }
            }
        }

        val result = if (!enabled) {
            notificationManager.openRoute(accountId) as Boolean
        } else {
            // The field is set to true before syncing, so a sync failure is undone below.
            currentAccount.dataFields().notificationField().write(true)
            notificationManager.syncRoute(accountId)
        }
        // For example, with enabled true and syncRoute returning false, the field ends as false.
        if(!result) {
            // On failure the field is set to the opposite of the requested value.
            currentAccount.dataFields().notificationField().write(!enabled)
            return SubmitResult.ErrorResult("Failed to update notification setting")
        }
        currentAccount.dataFields().notificationField().write(enabled)
        return SubmitResult.SuccessResult(enabled)
    }
}
