package app.auth2

import account.OwnershipType
import credentials.ClientCertConfig

/**
 * Kotlin callers change a ProvisionContext with named arguments, as with a data class: every
 * argument left out keeps the receiver's value.
 */
fun ProvisionContext.copy(
    legacyServer: Boolean = this.legacyServer,
    pending: Boolean = this.isPending,
    accountName: String = this.accountName,
    provisionHost: String = this.provisionHost,
    provisionPort: Int = this.provisionPort,
    userName: String = this.userName,
    otp: String = this.otp,
    csrPayload: String = this.csrPayload,
    certAlias: String = this.certAlias,
    savedCertAlias: String = this.savedCertAlias,
    claimCert: Boolean = this.claimCert,
    provisionPassword: String = this.provisionPassword,
    expressProvisioning: Boolean = this.expressProvisioning,
    ownershipType: OwnershipType = this.ownershipType,
    requestHeaders: Map<*, *> = this.requestHeaders,
    additionalAuthValues: Map<*, *> = this.additionalAuthValues,
    authTokenType: String = this.authTokenType,
    mgmtHost: String = this.mgmtHost,
    mgmtPort: Int = this.mgmtPort,
    redirectTargetUrl: String = this.redirectTargetUrl,
    silentProvision: Boolean = this.silentProvision,
    usedFingerprint: Boolean = this.usedFingerprint,
    rememberPassword: Boolean = this.rememberPassword,
    oldRememberPassword: Boolean = this.oldRememberPassword,
    rememberFingerPrint: Boolean = this.rememberFingerPrint,
    authPassword: String = this.authPassword,
    previousAuthPassword: String = this.previousAuthPassword,
    performingLogin: Boolean = this.performingLogin,
    cryptoContext: ClientCertConfig? = this.cryptoContext,
    keystore: ClientCertConfig.KeyType? = this.keystore,
    performingReKey: Boolean = this.isPerformingReKey,
    reAuth: Boolean = this.reAuth,
    isManual: Boolean = this.isManual,
): ProvisionContext = copyWith(
    legacyServer, pending, accountName, provisionHost, provisionPort, userName, otp, csrPayload,
    certAlias, savedCertAlias, claimCert, provisionPassword, expressProvisioning, ownershipType,
    requestHeaders, additionalAuthValues, authTokenType, mgmtHost, mgmtPort, redirectTargetUrl,
    silentProvision, usedFingerprint, rememberPassword, oldRememberPassword, rememberFingerPrint,
    authPassword, previousAuthPassword, performingLogin, cryptoContext, keystore, performingReKey,
    reAuth, isManual,
)
