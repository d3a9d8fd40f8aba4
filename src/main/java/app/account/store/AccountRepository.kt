package app.account.store

import app.model.Account2

/** The stored accounts: their settings, certificates, policies and tokens. */
interface AccountRepository {
    suspend fun storeClientCertificate(accountId: String, certAlias: String, certificateData: ByteArray)

    /** Writes the policy and the two tokens of an account. */
    suspend fun updateAccount(accountId: String, accessKey: String, cloudPushToken: String, policyData: String)

    suspend fun createAccount(
        accountId: String,
        loginServer: String,
        certAlias: String,
        verifyServer: Boolean,
        jfeId: String,
        replicationSize: Int,
        accessKey: String,
        cloudPushToken: String,
        policyJSON: String,
        clientCertPem: ByteArray,
    ): WriteResult

    /** Adds an account whose certificate request waits for approval. */
    suspend fun addPendingCertificate(
        accountId: String,
        certAlias: String,
        csrPayload: String,
        loginServer: String,
        jfeId: String,
        replicationSize: Int,
    ): ReadResult

    suspend fun storeAccount(
        uuid: String,
        jfeId: String,
        replicationSize: Int,
        accessKey: String,
        cloudPushToken: String,
        policyData: String,
        certAlias: String,
        certificateData: ByteArray,
    )

    suspend fun listAccounts(): List<Account2>

    suspend fun getAccount(uuid: String): Account2?

    suspend fun storeMigratedAccount(
        uuid: String,
        certAlias: String,
        loginServer: String,
        jfeId: String,
        replicationSize: Int,
        loginName: String,
    ): StoreResult

    suspend fun deleteAccount(uuid: String)
}

sealed class WriteResult {
    data class Success(val account: Account2) : WriteResult()
    data class AliasFailure(val cause: String) : WriteResult()
    data class PolicyFailure(val cause: String) : WriteResult()
    data class TokenFailure(val cause: String) : WriteResult()
    data class SettingsFailure(val cause: String) : WriteResult()
}

sealed class ReadResult {
    data class Success(val value: Account2) : ReadResult()
    data class Error(val message: String) : ReadResult()
}

sealed class StoreResult {
    data class Success(val account: Account2) : StoreResult()
    data class AliasNotFound(val message: String) : StoreResult()
    data class Error(val error: String) : StoreResult()
}

/** The keys of an account's tokens in the token store. */
object AppsProvider {
    fun tokenKey(uuid: String) = "$uuid-auth-token"

    fun secretKey(uuid: String) = "$uuid-notification-auth-token"
}
