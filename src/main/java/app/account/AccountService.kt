/*
 * Manages account records by combining local storage (AccountRepository) with remote authorization
 * calls (AuthApi), implementing AccountManager2. Most operations look up the stored account, cast
 * its typed settings out of read(), call the network, then map the AuthResult or ValidationResult
 * variant onto the caller's result type. A success persists tokens or certificates through the
 * repository. A pending answer stores a pending certificate and returns Redirect with the stored
 * value. A challenge answer returns Interaction without storing anything. The service keeps no
 * state of its own between calls, so all shared data lives in the repository.
 */
package app.account

import app.account2.*
import app.settings2.*
import app.account.store.AccountRepository
import app.account.store.ReadResult
import app.account.store.StoreResult
import app.account.store.WriteResult
import app.endpoint.EndpointFactory
import auth.challenge.AccountEvent
import app.migration.AccountSettingsSummary
import app.model.Account2
import app.model.Account2.AuthAccount
import app.model.Account2.ClaimableAccount
import app.network2.AuthApi
import app.network2.AuthResult
import app.network2.ValidationResult
import app.policy.CertificateHandle
import app.settings2.SettingsMapper
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

/**
 * All three collaborators are injected. Every read and write of account data goes through
 * repository, and every remote exchange goes through networkManager.
 */
class AccountService(
    private val log: Logger,
    private val repository: AccountRepository,
    private val networkManager: AuthApi
) : AccountManager2 {

    //update by uuid
    override suspend fun updateAccount(accountId: String, accountName: String, emailAddress: String, displayName: String) {
        // The fetched account is used only as an existence check. A missing id throws before
        // repository.updateAccount is reached, so a missing account is never passed to the update
        // call.
        val accountPresent = repository.getAccount(accountId)
        if (accountPresent == null){
            // Checking minSeverity first means the message string is not built when Error logging
            // is filtered out. The same guard pattern repeats at every log call below.
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, log.tag, null, "update: Account not found")
            }
            throw Exception("Account not found")
        }

        repository.updateAccount(accountId, accountName, emailAddress, displayName)
    }

    override suspend fun getNotificationCount(accountId: String): Int {
        // A null from the repository passes the nullable cast. A stored account of another
        // Account2 subtype makes the cast throw ClassCastException, which is turned into null
        // here. Both cases then reach the elvis and raise the same IllegalArgumentException.
        val account = try {
            repository.getAccount(accountId) as AuthAccount?
        } catch (e: ClassCastException) {
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, log.tag, null, "getNotificationCount - ${e.message}")
            }
            null
        } ?: run {
            throw IllegalArgumentException("getNotificationCount - Account not found")
        }

        // read() yields untyped values, so each cast throws ClassCastException if the stored type
        // differs. These reads sit before the try below, so such failures reach the caller instead
        // of becoming 0.
        val alias = account.settings.alias.read() as String
        val notificationServer = account.settings.notificationServer.read() as String
        val notificationPort = account.settings.notificationPort.read() as Int
        val extendedSettingsEnabled = account.settings.extendedSettingsEnabled.read() as Boolean
        // The endpoint passed to the network call depends only on the extendedSettingsEnabled
        // flag.
        val endpoint = EndpointFactory.create(extendedSettingsEnabled)
        // An account without notificationAuth fails here, before any network request is made.
        val notificationToken = account.notificationAuth ?: throw IllegalArgumentException("getNotificationCount - Notification auth token not found")
        val token = notificationToken.token

        // The try wraps both the network call and the when, so the exceptions thrown by the
        // ValidationError and else branches are caught below as well. For a ValidationError, the
        // message is logged in its branch, logged again in the catch, and the method returns 0.
        // Any failure from this point on shows up to the caller as a count of 0.
        return try {
            val validationResult = networkManager.submitAuthorizationCode(
                accountId,
                alias,
                endpoint,
                notificationServer,
                notificationPort,
                token
            )

            when (validationResult) {
                is ValidationResult.ValidationSuccess -> {
                    validationResult.count
                }
                is ValidationResult.ValidationError -> {
                    if (log.config.minSeverity <= Severity.Error) {
                        log.processLog(Severity.Error, log.tag, null, "Error getting notification count: ${validationResult.error} ${validationResult.errorDescription}")
                    }
                    throw Exception("Error getting notification count: ${validationResult.error} ${validationResult.errorDescription}")
                }
                else -> throw IllegalStateException("Unexpected answer: $validationResult")
            }
        } catch (e: Exception) {
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, log.tag, null, "Error getting notification count: $e")
            }
            0
        }
    }

    override suspend fun getAccount(accountId: String): Account2? = repository.getAccount(accountId)

    override suspend fun listAccounts(): List<Account2> = repository.listAccounts()

    override suspend fun addPendingAccount(accountId: String, accountName: String, attributes: List<AccountEvent>): RekeyResponse {
        // Unlike getNotificationCount, a missing account or one of the wrong type produces a
        // Failure response rather than an exception.
        val account = try {
            repository.getAccount(accountId) as AuthAccount?
        } catch (e: ClassCastException) {
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, log.tag, e, "reKey: Account not found")
            }
            null
        }

        if (account == null) {
            return RekeyResponse.Failure(errorTitle = "Account not found", errorDescription = "Could not find account for uuid: $accountId")
        }
        // Events are merged in list order with putAll, so a later event overwrites a duplicate
        // key. For example, [{a=1}, {a=2, b=3}] yields {a=2, b=3}. An empty list yields an empty
        // map.
        val attributeMap = mutableMapOf<String, String>()
        for (attribute in attributes) {
            attributeMap.putAll(attribute.attributes)
        }

        val displayName = account.settings.displayName.read() as String
        val notificationServer = account.settings.notificationServer.read() as String
        val notificationPort = account.settings.notificationPort.read() as Int
        val alias = account.settings.alias.read() as String
        val extendedSettingsEnabled = account.settings.extendedSettingsEnabled.read() as Boolean
        val endpoint = EndpointFactory.create(extendedSettingsEnabled)
        // The account id sent here is the one stored on the account object rather than the
        // accountId parameter. The device code also comes from the stored account.
        val response = networkManager.exchangeDeviceCode(
            account.deviceCode,
            alias,
            endpoint,
            account.accountId,
            displayName,
            notificationServer,
            notificationPort,
            accountName,
            attributeMap
        )

        return when (response) {
            is AuthResult.SuccessResult -> {
                // On success the returned certificate is stored under the account's device code.
                // The return value of storeClientCertificate is not inspected, so Success is
                // reported regardless.
                repository.storeClientCertificate(account.deviceCode, response.certAlias, response.certBytes)
                RekeyResponse.Success
            }

            is AuthResult.PendingResult -> {
                // A pending answer carries a certificate request payload, which is stored together
                // with the account's current display name and notification settings. The stored
                // value then becomes the redirect target.
                val result = repository.addPendingCertificate(
                    account.accountId,
                    response.certAlias,
                    response.csrPayload,
                    displayName,
                    notificationServer,
                    notificationPort
                )
                when(result) {
                    is ReadResult.Success -> {
                        RekeyResponse.Redirect(result.value)
                    }
                    is ReadResult.Error -> {
                        if (log.config.minSeverity <= Severity.Error) {
                            log.processLog(Severity.Error, log.tag, null, "Error adding pending account: $result")
                        }
                        // The repository error itself is only logged, and the caller receives an
                        // empty description.
                        RekeyResponse.Failure(errorTitle = "Error adding pending account", errorDescription = "")
                    }
                }
            }

            is AuthResult.ErrorResult -> {
                if (log.config.minSeverity <= Severity.Error) {
                    log.processLog(Severity.Error, log.tag, null, "Error getting client certificate: ${response.error} ${response.errorDescription}")
                }
                // The server's error and errorDescription are passed to the caller unchanged as
                // title and description.
                RekeyResponse.Failure(errorTitle = response.error, errorDescription = response.errorDescription)
            }

            is AuthResult.ChallengesResult -> {
                RekeyResponse.Interaction(response.challenges)
            }
            else -> throw IllegalStateException("Unexpected answer: $response")
        }
    }

    /**
     * The lookup and cast handling match getNotificationCount, so a missing or non-AuthAccount
     * account throws IllegalArgumentException.
     */
    override suspend fun applyPolicy(accountId: String, certificate: CertificateHandle) {
        val account = try {
            repository.getAccount(accountId) as AuthAccount?
        } catch (e: ClassCastException) {
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, log.tag, null, "applyPolicy - ${e.message}")
            }
            null
        } ?: run {
            throw IllegalArgumentException("applyPolicy - Account not found")
        }

        // The certificate handle applies itself to the account's settings object. Nothing is
        // written through the repository here.
        certificate.applyTo(account.settings)
    }

    override suspend fun claimAccount(accountId: String, accountName: String, events: List<AccountEvent>): CertificateOperationResult {
        // Service will try to collect all the attributes passed
        if (log.config.minSeverity <= Severity.Debug) {
            log.processLog(Severity.Debug, log.tag, null, "Claiming account")
        }
        // A safe cast is used here, so an account of another type becomes null directly, with no
        // ClassCastException to catch. Both the missing and wrong-type cases throw the same
        // generic Exception.
        val account = repository.getAccount(accountId) as? ClaimableAccount
        if (account == null) {
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, log.tag, null, "claim certificate: Account not found")
            }
            throw Exception("Account not found")
        }

        val attributeMap = mutableMapOf<String, String>()
        for (attribute in events) {
            attributeMap.putAll(attribute.attributes)
        }

        val username = account.settings.username.read() as String
        val displayName = account.settings.displayName.read() as String
        val notificationServer = account.settings.notificationServer.read() as String
        val notificationPort = account.settings.notificationPort.read() as Int
        // The alias is read but not sent with the claim
        val alias = account.settings.alias.read() as String
        // The merged attributes are mapped into the account's settings before the network call.
        // The mapping therefore stays in place even if the claim later fails or is left pending.
        SettingsMapper.apply(attributeMap, account.settings.attributes)

        // The accountId parameter is sent as-is, together with the stored username and display
        // name.
        val response = networkManager.refreshToken(
            accountId,
            username,
            displayName,
            notificationServer,
            notificationPort,
            accountName,
            attributeMap
        )

        val result = when (response) {
            is AuthResult.SuccessResult -> {
                // A successful claim persists the server-issued notification address, both tokens,
                // the username and the certificate in one repository call. The repository's result
                // is not checked.
                repository.storeAccount(
                    accountId,
                    response.notificationServer,
                    response.notificationPort,
                    response.authToken,
                    response.refreshToken,
                    response.username,
                    response.certAlias,
                    response.certBytes
                )
                CertificateOperationResult.Success
            }

            is AuthResult.PendingResult -> {
                val operation = repository.addPendingCertificate(
                    username,
                    response.certAlias,
                    response.csrPayload,
                    displayName,
                    response.notificationServer,
                    response.notificationPort
                )
                // A repository error becomes a Failure with an empty description, and the details
                // appear only in the log.
                when(operation) {
                    is ReadResult.Success -> {
                        CertificateOperationResult.Redirect(operation.value)
                    }
                    is ReadResult.Error -> {
                        if (log.config.minSeverity <= Severity.Error) {
                            log.processLog(Severity.Error, log.tag, null, "Error adding pending account: $operation")
                        }
                        CertificateOperationResult.Failure("Error adding pending account", "")
                    }
                }
            }

            is AuthResult.ErrorResult -> {
                if (log.config.minSeverity <= Severity.Error) {
                    log.processLog(Severity.Error, log.tag, null, "Error getting client certificate: ${response.error} ${response.errorDescription}")
                }
                CertificateOperationResult.Failure(response.error, response.errorDescription)
            }

            is AuthResult.ChallengesResult -> {
                CertificateOperationResult.Interaction(response.challenges)
            }
            else -> throw IllegalStateException("Unexpected answer: $response")
        }

        return result
    }

    override suspend fun addMigratedAccount(summary: AccountSettingsSummary): Boolean {
        // Each empty identifier falls back to the next one. For example, an empty uuid with
        // accountId "x" gives "x", and if both are empty the email address is used.
        val uuid = summary.uuid.ifEmpty { summary.accountId }.ifEmpty { summary.emailAddress }

        val storeResult = repository.storeMigratedAccount(
            uuid, summary.certAlias, summary.serverAddress, summary.displayName,
            summary.serverPort, summary.deviceName
        )

        // Only the Success branch falls through to return true. Both failure variants log and
        // return false before any settings are written.
        when(storeResult) {
            is StoreResult.Success -> {
                if (log.config.minSeverity <= Severity.Debug) {
                    log.processLog(Severity.Debug, log.tag, null, "Migrated account ${summary.emailAddress} successfully")
                }
                // The migrated preferences are written onto the newly stored account's settings
                // one by one. needsMigration is cleared last, after the other values are written.
                val settings = storeResult.account.settings
                settings.clientLauncherEnabled.write(summary.isClientLauncherEnabled)
                settings.localKeyboardEnabled.write(summary.isLocalKeyboardEnabled)
                settings.notificationsEnabled.write(summary.isNotificationsEnabled)
                settings.disconnectPolicy.write(summary.disconnectPolicy)
                settings.certAlertInDays.write(summary.certAlertInDays)
                settings.certWarningInDays.write(summary.certWarningInDays)
                settings.deviceName.write(summary.deviceName)
                settings.needsMigration.write(false)
            }
            is StoreResult.AliasNotFound -> {
                if (log.config.minSeverity <= Severity.Error) {
                    log.processLog(Severity.Error, log.tag, null, "Error adding migrated account: could not find alias ${summary.certAlias}")
                }
                return false
            }
            is StoreResult.Error -> {
                if (log.config.minSeverity <= Severity.Error) {
                    log.processLog(Severity.Error, log.tag, null, "Error adding migrated account: ${storeResult.error}")
                }
                return false
            }
        }

        return true
    }

    override suspend fun setAccountPriority(accountId: String, name: String, priority: Int) {
        val account = repository.getAccount(accountId)

        // Only an AuthAccount is accepted. A missing account and one of any other type both raise
        // NoSuchElementException.
        if(account != null && account is AuthAccount) {
            account.settings.notificationServer.write(name)
            account.settings.notificationPort.write(priority)
        } else {
            throw NoSuchElementException("Account with uuid $accountId not found")
        }
    }

    override suspend fun deleteAccount(uuid: String) {
        repository.deleteAccount(uuid)
    }

    override suspend fun storeAccount(accountId: String, identity: String, notificationServer: String, notificationPort: Int, alias: String): AccountOperationResult {
        // The account is created locally with no network call. It gets fixed placeholder
        // arguments: the flag false, empty strings for the token and username fields, and an empty
        // certificate byte array.
        val result = repository.createAccount(
            accountId,
            identity,
            alias,
            false,
            notificationServer,
            notificationPort,
            "",
            "",
            "",
            byteArrayOf()
        )
        // Every WriteResult failure variant maps to AccountFailure with a message naming the
        // failed storage step, and the repository's cause is passed through unchanged.
        return when (result) {
            is WriteResult.Success -> {
                if (log.config.minSeverity <= Severity.Debug) {
                    log.processLog(Severity.Debug, log.tag, null, "Account added successfully")
                }
                return AccountOperationResult.AccountSuccess(account = result.account)
            }
            is WriteResult.AliasFailure -> {
                return AccountOperationResult.AccountFailure(message = "failure storing certificate", cause = result.cause)
            }
            is WriteResult.PolicyFailure -> {
                return AccountOperationResult.AccountFailure(message = "failure storing policy", cause = result.cause)
            }
            is WriteResult.TokenFailure -> {
                return AccountOperationResult.AccountFailure(message = "failure storing tokens", cause = result.cause)
            }
            is WriteResult.SettingsFailure -> {
                return AccountOperationResult.AccountFailure(message = "failure storing settings", cause = result.cause)
            }
        }
    }

    override suspend fun addAccount(uuid: String, identity: String, notificationServer: String, notificationPort: Int, alias: String, attributes: List<AccountEvent>): AccountOperationResult {
        // Attributes merge with last-wins semantics on duplicate keys, the same as in
        // addPendingAccount.
        val attributeMap = mutableMapOf<String, String>()
        for (attribute in attributes) {
            attributeMap.putAll(attribute.attributes)
        }

        // Registration is sent with the caller's values. On success, the server's notification
        // address, alias and tokens replace the requested ones in the stored account.
        val response = networkManager.registerClient(
            uuid,
            identity,
            notificationServer,
            notificationPort,
            alias,
            attributeMap
        )

        when(response) {
            is AuthResult.SuccessResult -> {
                // This createAccount call differs from the one in storeAccount: the flag is true,
                // and the tokens, username and certificate bytes all come from the server
                // response.
                val result = repository.createAccount(
                    uuid,
                    identity,
                    response.certAlias,
                    true,
                    response.notificationServer,
                    response.notificationPort,
                    response.authToken,
                    response.refreshToken,
                    response.username,
                    response.certBytes
                )
                return when (result) {
                    is WriteResult.Success -> {
                        if (log.config.minSeverity <= Severity.Debug) {
                            log.processLog(Severity.Debug, log.tag, null, "Account added successfully")
                        }
                        AccountOperationResult.AccountSuccess(account = result.account)
                    }
                    is WriteResult.AliasFailure -> {
                        AccountOperationResult.AccountFailure(message = "failure storing certificate", cause = result.cause)
                    }
                    is WriteResult.PolicyFailure -> {
                        AccountOperationResult.AccountFailure(message = "failure storing policy", cause = result.cause)
                    }
                    is WriteResult.TokenFailure -> {
                        AccountOperationResult.AccountFailure(message = "failure storing tokens", cause = result.cause)
                    }
                    is WriteResult.SettingsFailure -> {
                        AccountOperationResult.AccountFailure(message = "failure storing settings", cause = result.cause)
                    }
                }
            }
            is AuthResult.PendingResult -> {
                // The identity is stored in the display-name position of the pending certificate,
                // matching the argument order used in the other pending branches.
                val operation = repository.addPendingCertificate(
                    uuid,
                    response.certAlias,
                    response.csrPayload,
                    identity,
                    response.notificationServer,
                    response.notificationPort
                )
                return when (operation) {
                    is ReadResult.Success -> {
                        AccountOperationResult.Redirect(operation.value)
                    }
                    is ReadResult.Error -> {
                        if (log.config.minSeverity <= Severity.Error) {
                            log.processLog(Severity.Error, log.tag, null, "Error adding pending account: $operation")
                        }
                        AccountOperationResult.AccountFailure(message = "Error adding pending account", cause = "")
                    }
                }
            }
            is AuthResult.ErrorResult -> {
                if (log.config.minSeverity <= Severity.Error) {
                    log.processLog(Severity.Error, log.tag, null, "Error getting client certificate: ${response.error} ${response.errorDescription}")
                }
                return AccountOperationResult.AccountFailure(message = response.error, cause = response.errorDescription)
            }
            is AuthResult.ChallengesResult -> {
                return AccountOperationResult.Interaction(response.challenges)
            }
            else -> throw IllegalStateException("Unexpected answer: $response")
        }
    }
}
