package app.settings2

import app.account2.AccountSettings
import app.model.Account2
import app.policy.CertificateHandle
import auth.token.AuthToken

// The certificate checker (app/account/model/CertificateChecker.kt) reads an account and its
// settings by these names: the enrolled account's policy is its certificate's handle.

fun Account2.settings(): SettingsSource = settings

fun Account2.AuthAccount.certificate(): CertificateHandle? = policy

fun Account2.AuthAccount.token(): AuthToken? = token

@Suppress("UNCHECKED_CAST")
private fun <T> AccountDataField<*>.typed(): AccountDataField<T> = this as AccountDataField<T>

private val SettingsSource.stored: AccountSettings get() = this as AccountSettings

/** The certificate's name is the alias its key is kept under in the key store. */
fun SettingsSource.certificateName(): AccountDataField<String> = stored.certAlias.typed()
fun SettingsSource.keyAlias(): AccountDataField<String> = stored.certAlias.typed()
fun SettingsSource.displayName(): AccountDataField<String> = stored.emailAddress.typed()
fun SettingsSource.accountId(): AccountDataField<String> = stored.uuid.typed()
/** The account's management server, the address its card shows. */
fun SettingsSource.address(): AccountDataField<String> = stored.mgmtServer.typed()
fun SettingsSource.enabled(): AccountDataField<Boolean> = stored.derivedAlias.typed()
fun SettingsSource.updateRequired(): AccountDataField<Boolean> = stored.showAppUpgradeRequiredAlert.typed()
