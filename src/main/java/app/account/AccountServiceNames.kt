package app.account

import app.migration.AccountSettingsSummary
import app.network2.AuthResult

// AccountService names the parts of the network client's certificate answers and of the summary
// of a migrated account otherwise than those classes do.

/** The management server the account talks to from now on. */
val AuthResult.SuccessResult.notificationServer: String get() = mgmtServer
val AuthResult.SuccessResult.notificationPort: Int get() = mgmtPort
/** The second token: the one the push notifications are fetched with. */
val AuthResult.SuccessResult.refreshToken: String get() = notificationAuthToken
/** The client policy the server issued with the certificate. */
val AuthResult.SuccessResult.username: String get() = clientDevicePolicy

val AuthResult.PendingResult.notificationServer: String get() = provisioningServer
val AuthResult.PendingResult.notificationPort: Int get() = provisioningPort


/** The key of the migrated account: the id it had. */
val AccountSettingsSummary.uuid: String get() = accountId
val AccountSettingsSummary.deviceName: String get() = accountName
