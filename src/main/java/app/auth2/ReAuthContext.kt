package app.auth2

import account.OwnershipType
import credentials.ClientCertConfig

/**
 * The context a login of an existing account authenticates with: its management server, its user,
 * the token type asked for and the client certificate the account was provisioned with (the key
 * store kind and alias the authenticator hands to the login screen).
 */
fun reAuthContext(
    accountName: String,
    host: String,
    port: Int,
    ownershipType: OwnershipType,
    userName: String?,
    authTokenType: String?,
    keystore: String?,
    alias: String?,
    legacyServer: Boolean,
): ProvisionContext =
    ProvisionContext.FACTORY.createForServer(accountName, host, port, ownershipType).copy(
        legacyServer = legacyServer,
        userName = userName ?: "",
        authTokenType = authTokenType ?: "",
        cryptoContext = if (alias.isNullOrEmpty()) null else ClientCertConfig(keystore, alias),
    )
