package app.account

import app.migration.AccountSettingsSummary
import app.model.Account2
import app.policy.CertificateHandle
import auth.challenge.AccountEvent
import auth.challenge.AuthChallenge

/** The accounts of the Halo UI: adding them with the management server, reading and removing them. */
interface AccountManager2 {
    suspend fun updateAccount(accountId: String, accountName: String, emailAddress: String, displayName: String)

    suspend fun getNotificationCount(accountId: String): Int

    suspend fun getAccount(accountId: String): Account2?

    suspend fun listAccounts(): List<Account2>

    /** Sends a new certificate request for an account (a re-key). */
    suspend fun addPendingAccount(accountId: String, accountName: String, attributes: List<AccountEvent>): RekeyResponse

    suspend fun applyPolicy(accountId: String, certificate: CertificateHandle)

    /** Asks for the certificate of an account whose request was pending. */
    suspend fun claimAccount(accountId: String, accountName: String, events: List<AccountEvent>): CertificateOperationResult

    suspend fun addMigratedAccount(summary: AccountSettingsSummary): Boolean

    suspend fun setAccountPriority(accountId: String, name: String, priority: Int)

    suspend fun deleteAccount(uuid: String)

    /** Adds an account whose certificate is in place already (no request to the server). */
    suspend fun storeAccount(accountId: String, identity: String, notificationServer: String, notificationPort: Int, alias: String): AccountOperationResult

    /** Adds an account: asks the server for its certificate with the one-time password [alias]. */
    suspend fun addAccount(uuid: String, identity: String, notificationServer: String, notificationPort: Int, alias: String, attributes: List<AccountEvent>): AccountOperationResult
}

/** The outcome of adding an account. */
sealed class AccountOperationResult {
    data class AccountSuccess(val account: Account2) : AccountOperationResult() {
        fun account(): Account2 = account
    }

    data class AccountFailure(val message: String, val cause: String?) : AccountOperationResult() {
        val error: String get() = message
        val errorDescription: String? get() = cause
    }

    /** The certificate request waits for approval; [value] is the pending account. */
    data class AccountRedirect(val value: Account2) : AccountOperationResult() {
        fun error() = this

        fun message() = "The certificate request of ${value.name} waits for approval"
    }

    /** The server asks for more before it issues the certificate. */
    data class AccountChallengeRequired(val challenges: List<AuthChallenge>) : AccountOperationResult() {
        fun challenges(): List<AuthChallenge> = challenges
    }

    companion object {
        fun Redirect(value: Account2): AccountOperationResult = AccountRedirect(value)

        @Suppress("UNCHECKED_CAST")
        fun Interaction(challenges: List<*>): AccountOperationResult = AccountChallengeRequired(challenges as List<AuthChallenge>)
    }
}

/** The outcome of claiming a pending account's certificate (the delegates call it AuthResponse). */
sealed class CertificateOperationResult {
    data class Failure(val error: String, val errorDescription: String?) : CertificateOperationResult() {
        val message: String get() = error
    }

    data class Challenges(val challenges: List<AuthChallenge>) : CertificateOperationResult()

    /** The certificate still waits for approval ([value], the pending account). */
    data class Denied(val value: Account2) : CertificateOperationResult()

    /** The certificate was issued. */
    data object Other : CertificateOperationResult()

    companion object {
        val Success: CertificateOperationResult get() = Other

        fun Redirect(value: Account2): CertificateOperationResult = Denied(value)

        @Suppress("UNCHECKED_CAST")
        fun Interaction(challenges: List<*>): CertificateOperationResult = Challenges(challenges as List<AuthChallenge>)
    }
}

/** The outcome of a re-key. */
sealed class RekeyResponse {
    data class Failure(val errorTitle: String, val errorDescription: String?) : RekeyResponse() {
        val error: String get() = errorTitle
    }

    data class Challenges(val challenges: List<AuthChallenge>) : RekeyResponse()

    /** The new certificate waits for approval ([value], the pending account). */
    data class Unsupported(val value: Account2) : RekeyResponse()

    /** The new certificate was issued. */
    data object Other : RekeyResponse()

    companion object {
        val Success: RekeyResponse get() = Other

        fun Redirect(value: Account2): RekeyResponse = Unsupported(value)

        @Suppress("UNCHECKED_CAST")
        fun Interaction(challenges: List<*>): RekeyResponse = Challenges(challenges as List<AuthChallenge>)
    }
}
