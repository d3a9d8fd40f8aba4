package app.model

import app.account2.AccountSettings
import k8.CertificateHandle
import token.AuthToken

/**
 * An account of the Halo UI: its uuid, its name and its stored settings. An AuthAccount has its
 * certificate (and the policy and tokens the server issued with it); a ClaimableAccount waits for
 * its certificate (the request is pending).
 */
sealed class Account2 {
    abstract val uuid: String
    abstract val name: String
    abstract val settings: AccountSettings

    fun uuid(): String = uuid

    /** The id the server knows the account by. */
    val accountId: String get() = uuid

    /** The account the server signs in. */
    val subject: String get() = uuid

    /** The key under which a re-keyed certificate is stored. */
    val deviceCode: String get() = uuid

    class AuthAccount(
        override val uuid: String,
        override val name: String,
        override val settings: AccountSettings,
        val policy: CertificateHandle? = null,
        val token: AuthToken? = null,
        val notificationAuth: AuthToken? = null,
    ) : Account2()

    /** An AuthAccount and a ClaimableAccount as the certificate checker names them. */
    typealias Enrolled = AuthAccount
    typealias Pending = ClaimableAccount

    class ClaimableAccount(
        override val uuid: String,
        override val name: String,
        override val settings: AccountSettings,
    ) : Account2()
}
