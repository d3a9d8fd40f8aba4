/*
 * Migrates legacy accounts listed in a JSON report into the account manager, then deletes the
 * legacy copies. migrate reads and validates the JSON and either stops with an error or passes it
 * to runMigration. runMigration checks the stored completion flag, migrates each migratable
 * summary on the IO dispatcher, and deletes the legacy account for each successful result
 * concurrently. matchesAnyAccount decides whether a summary already exists, so repeated runs skip
 * it. The completion flag in appConfigStore is the only state kept between runs; it is read before
 * any work and written only after it all succeeds.
 */
package migration

import app.account.AccountManager2
import app.accounts.Account
import app.dispatch.AppDispatchers
import app.migration.AccountSettingsSummary
import app.migration.MigrationReader
import app.migration.ValidationResult
import app.result.Err
import app.result.Ok
import app.result.Result
import app.result.flatMap
import app.result.mapError
import app.result.runSuspendCatching
import app.settings2.get
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import migration.AccountMigration.MigrationError
import settings.AppConfigStore

/**
 * Each call re-reads the JSON and re-lists existing accounts, so migrate can be run again after a
 * partial failure.
 */
class AccountMigrator(
    private val logger: Logger,
    private val dispatchers: AppDispatchers,
    private val getMigrationJson: GetMigrationJson,
    private val accountMigrationUtility: MigrationReader,
    private val accountManager: AccountManager2,
    private val deleteLegacyAccount: DeleteLegacyAccount,
    private val appConfigStore: AppConfigStore
) : AccountMigration {
    /**
     * Returns NoMigrationData for null or blank JSON. Returns InvalidMigrationData only when a
     * validation error contains one of the fatal messages checked in hasIgnorableErrors; invalid
     * data with only other errors is still migrated.
     */
    override suspend fun migrate(): Result<MigrationOutcome, MigrationError> {
        val json = getMigrationJson.get()
        if (json.isNullOrBlank()) {
            logger.dbg("migration json is null; skipping")
            return Err(MigrationError.NoMigrationData)
        }
        logger.dbg("migration json is not null; attempting to migrate")
        logger.dbg("migration json: $json")

        return when (val validation = accountMigrationUtility.validate(json)) {
            is ValidationResult.Invalid -> {
                logger.dbg("migration data is invalid: ${validation.errors}")
                // A true result means a fatal message was found; every other set of validation
                // errors falls through to the best-effort path below.
                if (hasIgnorableErrors(validation.errors)) {
                    return Err(MigrationError.InvalidMigrationData(validation.errors.toString()))
                }
                logger.warn("Proceeding with best-effort migration despite non-fatal validation issues")
                runMigration(json)
            }
            else -> {
                logger.dbg("migration data is valid")
                runMigration(json)
            }
        }
    }

    // --- flow / orchestration ---

    private suspend fun runMigration(json: String): Result<MigrationOutcome, MigrationError> =
        supervisorScope {
            // The flag alone does not end the work: migration is skipped only when every
            // migratable summary in the JSON already matches an existing account.
            val migrationComplete = appConfigStore.isAccountMigrationComplete()
            if (migrationComplete && !hasMissingMigratableAccounts(json)) {
                logger.dbg("no account migration required")
                return@supervisorScope Ok(NoMigrationRequired)
            }
            if (migrationComplete) {
                logger.info("Migration marked complete, but missing migratable accounts detected; retrying migration")
            }

            val migrateResults = withContext(dispatchers.io) { migrateAccounts(json) }
            // Deletion runs before the migration results are checked. Only Ok results trigger a
            // delete, so a failed account keeps its legacy copy, while accounts that did migrate
            // are deleted even when others failed.
            val deleteResults = withContext(dispatchers.io) { removeLegacyAccountsConcurrently(this, migrateResults) }

            if (migrateResults.any { it.isErr }) {
                logger.error("failed to migrate all accounts!")
                return@supervisorScope Err(MigrationError.IncompleteMigration)
            }
            logger.dbg("successfully migrated all accounts!")

            // The migration is only marked complete once every legacy account is gone.
            if (!deleteResults.all { it.isOk }) {
                logger.dbg("failed delete all accounts")
                // Delete failures still report MigrationCompleted but leave the flag unset, so the
                // next run goes through migrateAccounts again; already-present accounts come back
                // Ok there, and their deletion is retried.
                return@supervisorScope Ok(MigrationCompleted)
            }
            logger.dbg("successfully deleted all accounts!")
            // With an empty report both result lists are empty, so any is false and all is true,
            // and the flag is set with nothing migrated.
            appConfigStore.setAccountMigrationComplete()
            Ok(MigrationCompleted)
        }

    private suspend fun migrateAccounts(json: String): List<Result<AccountSettingsSummary, MigrationError.AccountMigrationFailed>> {
        val existingAccounts = getExistingAccounts()
        val accounts = getLegacyAccounts(json)
        val migratableAccounts = accounts.filter(::isMigratableSummary)

        // When the report has accounts but none pass isMigratableSummary, each one is reported
        // failed, so runMigration returns IncompleteMigration and nothing is deleted.
        if (accounts.isNotEmpty() && migratableAccounts.isEmpty()) {
            logger.error("No valid legacy accounts found in migration report")
            return accounts.map { account -> Err(MigrationError.AccountMigrationFailed(account)) }
        }

        if (migratableAccounts.size != accounts.size) {
            val skippedAccounts = accounts
                .asSequence()
                .filterNot(::isMigratableSummary)
                .map { it.getAccountName() }
                .joinToString()
            logger.warn("Skipping invalid legacy accounts during migration: $skippedAccounts")
        }

        // A summary that already matches an existing account counts as Ok without being added
        // again, so reruns do not add it twice and its legacy copy is still deleted.
        return migratableAccounts.map { account ->
            if (matchesAnyAccount(existingAccounts, account)) {
                logger.dbg("Skipping already migrated account: ${account.getAccountName()}")
                Ok(account)
            } else {
                migrateSingleAccount(account)
            }
        }
    }

    /**
     * Starts one async per result in the given scope and awaits them all, so the results keep the
     * order of migrateResults. Err inputs become DeleteFailed without calling deleteLegacyAccount.
     */
    private suspend fun removeLegacyAccountsConcurrently(
        scope: CoroutineScope,
        migrateResults: List<Result<AccountSettingsSummary, MigrationError.AccountMigrationFailed>>
    ) =
        migrateResults.map { result ->
            scope.async {
                when (result) {
                    is Result.Ok -> removeLegacyAccount(result.value)
                    is Result.Err -> Err(MigrationError.DeleteFailed(result.error.summary))
                }
            }
        }
            .awaitAll()

    /**
     * A thrown exception from addMigratedAccount and a false return value both end as
     * AccountMigrationFailed for this summary, because mapError replaces whatever error
     * runSuspendCatching captured.
     */
    private suspend fun migrateSingleAccount(summary: AccountSettingsSummary): Result<AccountSettingsSummary, MigrationError.AccountMigrationFailed> =
        Result.runSuspendCatching {
            logger.dbg("account name = ${summary.getAccountName()}")
            summary.logSettings(logger)
            accountManager.addMigratedAccount(summary)
        }
            .flatMap { migrated ->
                if (migrated) Ok(summary) else Err(MigrationError.AccountMigrationFailed(summary))
            }
            .mapError { MigrationError.AccountMigrationFailed(summary) }
            .also { result ->
                when (result) {
                    is Result.Ok -> logger.dbg("successfully migrated ${result.value.getAccountName()}!")
                    is Result.Err -> logger.error("failed to migrate ${result.error.summary.getAccountName()}!")
                }
            }

    /**
     * Deletion is keyed by the legacy account name, and any thrown error becomes DeleteFailed
     * carrying the summary.
     */
    private suspend fun removeLegacyAccount(summary: AccountSettingsSummary): Result<Unit, MigrationError> =
        Result.runSuspendCatching {
            deleteLegacyAccount(summary.getAccountName())
            Unit
        }
            .mapError { MigrationError.DeleteFailed(summary) }

    // --- JSON parsing / extraction ---

    private fun getLegacyAccounts(json: String): List<AccountSettingsSummary> =
        accountMigrationUtility.parseAccounts(json)

    private suspend fun getExistingAccounts(): List<Account> =
        accountManager.listAccounts()

    // True when a migratable legacy account has no counterpart among the existing accounts.
    private suspend fun hasMissingMigratableAccounts(json: String): Boolean {
        val existingAccounts = getExistingAccounts()
        return getLegacyAccounts(json)
            .asSequence()
            .filter(::isMigratableSummary)
            .any { account -> !matchesAnyAccount(existingAccounts, account) }
    }

    /**
     * A summary matches when any one of three keys agrees: its non-blank cert alias equals an
     * existing certAlias, an existing non-blank account name equals the derived display name, or
     * its non-blank UUID equals an existing uuid. A blank legacy alias or UUID never matches.
     */
    private suspend fun matchesAnyAccount(
        accounts: List<Account>,
        account: AccountSettingsSummary
    ): Boolean {
        val matchingName = getAccountDisplayName(account)
        return accounts.any { existing ->
            val settings = existing.settings
            val certAlias = settings.certAlias.get()
            val displayName = settings.accountName.get()
            val accountUuid = settings.uuid.get()
            (account.getCertAlias().isNotBlank() && certAlias == account.getCertAlias())
                || (displayName.isNotBlank() && displayName == matchingName)
                || (account.getAccountUuid().isNotBlank() && accountUuid == account.getAccountUuid())
        }
    }

    /**
     * Falls back only on empty strings, from display name to account id to account name. For
     * example, display name "" and id "a1" gives "a1", while a value of " " is kept.
     */
    private fun getAccountDisplayName(summary: AccountSettingsSummary): String =
        summary
            .getDisplayName()
            .ifEmpty { summary.getAccountId() }
            .ifEmpty { summary.getAccountName() }

    /**
     * Needs a non-blank name and address, a port in 1..65535, and at least one certificate
     * reference. Port 0 or 70000 fails, and so does a summary with both the alias and the
     * persistence reference blank.
     */
    private fun isMigratableSummary(summary: AccountSettingsSummary): Boolean {
        val hasRequiredServerData = summary.getAccountName().isNotBlank()
            && summary.getServerAddress().isNotBlank()
            && summary.getServerPort() in 1..65535
        val hasClientCertificateReference =
            summary.getCertAlias().isNotBlank()
                || summary.getClientCertPersistenceReference().isNotBlank()
        return hasRequiredServerData && hasClientCertificateReference
    }

    // True when the validation errors rule out a best-effort migration.
    private fun hasIgnorableErrors(errorMessages: List<String>) =
        errorMessages.any { message ->
            "Failed to parse migration data" in message ||
            "Unsupported schema version" in message ||
            "Unsupported platform" in message
        }

}
