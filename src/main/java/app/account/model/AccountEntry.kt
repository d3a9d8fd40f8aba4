package app.account.model

import app.model.Account2
import org.jetbrains.compose.resources.StringResource

/** An account as CertificateChecker lists it, with the alerts of its certificate and app version. */
data class AccountEntry(
    val certificateName: String,
    val accountId: String,
    val displayName: String,
    val pending: Boolean,
    val account: Account2,
    val address: String,
    val active: Boolean,
    val alerts: List<Alert> = emptyList(),
    val isCurrent: Boolean = false,
    val enabled: Boolean = true,
)

/** A message an account's entry shows. */
open class Alert(val message: StringResource)

/** The certificate's expiry alert (alert true) or warning (false). */
class AuthenticationResult(message: StringResource, val alert: Boolean) : Alert(message)
