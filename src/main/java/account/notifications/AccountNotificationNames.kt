package account.notifications

import app.account2.AccountSettings
import app.account2.email
import app.account2.notificationEnabled
import app.model.Account2
import app.navigation.contract.NavigationRouter
import app.settings2.AccountDataField
import auth.delegate.AuthHandler
import auth.model.AuthRequest
import auth.model.AuthResult

// AccountNotificationRepository names the account's fields, its sign-in state, the authentication
// arguments and the push registration (NavigationRouter: app/notify/NotificationsRegistrar) otherwise.

internal fun Account2.AuthAccount.dataFields(): AccountSettings = settings

internal fun AccountSettings.notificationField(): AccountDataField<Boolean> = notificationEnabled

internal fun AccountSettings.emailField(): AccountDataField<String> = email

/** An account holds its tokens once it signed in. */
internal fun Account2.AuthAccount.isAuthenticated(): Boolean = token != null

internal fun AuthArgs(accountId: String, accountName: String, challenges: List<Any?>) =
    auth.model.AuthArgs(accountId, accountName, challenges)

internal suspend fun AuthHandler.resolveAuthenticate(authArgs: AuthRequest): AuthResult = resolveAuthenticate(authArgs, null)

/** Registers the account for push notifications (replaceRoute without a step listener). */
internal suspend fun NavigationRouter.syncRoute(accountId: String): Boolean = replaceRoute(accountId, null) as Boolean
