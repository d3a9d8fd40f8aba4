package app.settings

import app.account.AccountManager2
import app.model.Account2
import app.uuid.AppContext
import certificate.AccountCertificate
import java.util.UUID

// The account manager, the accounts and the id source by the names SettingsBuilder calls them.

internal suspend fun AccountManager2.getAccounts(): List<Account2> = listAccounts()

/** An account's stored id and name, each read with value(). */
internal class AccountRecord(private val id: String, private val name: String) {
    class Field(private val value: String) {
        fun value(): String = value
    }

    fun id() = Field(id)

    fun name() = Field(name)
}

internal fun Account2.record() = AccountRecord(uuid, name)

internal fun AppContext.Companion.newId(): UUID = UUID.fromString(instance.container().newUuid())

/** The certificate of an account that holds one (an AuthAccount); a pending account has none. */
internal val Account2.certificate: AccountCertificate?
    get() = if (this is Account2.AuthAccount) AccountCertificate() else null
