package account.connection

import app.account.AccountManager2
import app.account2.AccountSettings
import app.model.Account2
import app.platform.PlatformInfo
import app.policy.CertificateHandle
import app.settings2.AccountDataField
import auth.token.AuthToken
import connection.setup.AuditStep
import connection.setup.AuditStepState
import connection.setup.StepStatus
import app.account.model.AccountCardModel
import state.AccountState

// The connection screen's view model (account/notifications/ConnectionViewModel.kt) calls the
// account layer by short member names and copies Java states by name; these give it those.

internal suspend fun AccountManager2.c(uuid: String): Account2? = getAccount(uuid)

internal suspend fun AccountManager2.f(uuid: String, policy: CertificateHandle) = applyPolicy(uuid, policy)

internal fun Account2.a(): String = name

internal fun Account2.f(): String = uuid

internal fun Account2.AuthAccount.b(): AccountSettings = settings

internal fun Account2.AuthAccount.c(): AuthToken? = token

internal fun Account2.AuthAccount.e(): CertificateHandle? = policy

/** Whether the account's session token is there and still valid (its expiration is in seconds). */
internal fun Account2.AuthAccount.g(): Boolean =
    token.let { it != null && it.tokenModel.expiration * 1000 > System.currentTimeMillis() }

/** Whether the token asks for biometrics, and whether they are on for the account: the token says both. */
internal fun AuthToken.h(): Boolean = tokenModel.biometricAuthInfo != null

internal fun AuthToken.e(): Boolean = tokenModel.biometricAuthInfo != null

/** The account's settings as the view model reads them: its e-mail address and key alias, ... */
@Suppress("UNCHECKED_CAST")
private fun <T> AccountDataField<*>.typed(): AccountDataField<T> = this as AccountDataField<T>

internal fun AccountSettings.d(): AccountDataField<String> = emailAddress.typed()

internal fun AccountSettings.H(): AccountDataField<String> = certAlias

/** ... its management server, port and key store, ... */
internal fun AccountSettings.A(): AccountDataField<String> = mgmtServer.typed()

internal fun AccountSettings.q(): AccountDataField<Int> = mgmtPort.typed()

internal fun AccountSettings.u(): AccountDataField<Boolean> = derivedAlias.typed()

/** ... whether it must authenticate again, and the user's and the policy's push flags. */
internal fun AccountSettings.D(): AccountDataField<Boolean> = accountNeedsAuth.typed()

internal fun AccountSettings.p(): AccountDataField<Boolean> = notificationEnable.typed()

internal fun AccountSettings.J(): AccountDataField<Boolean> = pushNotificationsEnable.typed()

internal suspend fun <T> AccountDataField<T>.a(): T = getValue()

internal fun PlatformInfo.a() = type

@Suppress("UNCHECKED_CAST")
internal val AccountState.AuditSuccess.steps: List<AuditStepState> get() = auditSteps as List<AuditStepState>

internal fun AccountState.AuditSuccess.copy(
    accountCardModel: AccountCardModel = this.accountCardModel,
    auditSteps: List<AuditStepState> = this.steps,
    showAuditLog: Boolean = this.showAuditLog,
) = AccountState.AuditSuccess(accountCardModel, auditSteps, showAuditLog)

internal fun AuditStepState.copy(step: AuditStep = this.step, status: StepStatus = this.status) = AuditStepState(step, status)
