package migration

import app.migration.AccountSettingsSummary
import app.result.Result

/** Moves the accounts of the classic account list (its migration report) into the Halo UI's accounts. */
interface AccountMigration {
    suspend fun migrate(): Result<MigrationOutcome, MigrationError>

    sealed class MigrationError {
        /** No migration report was written. */
        object NoMigrationData : MigrationError()

        class InvalidMigrationData(val message: String) : MigrationError()

        /** At least one account was not migrated; the next start tries again. */
        object IncompleteMigration : MigrationError()

        class AccountMigrationFailed(val summary: AccountSettingsSummary) : MigrationError()

        class DeleteFailed(val summary: AccountSettingsSummary) : MigrationError()
    }
}

sealed class MigrationOutcome

/** The migration ran before and every migratable account is there. */
object NoMigrationRequired : MigrationOutcome()

object MigrationCompleted : MigrationOutcome()

/** The migration report that the classic account list wrote, if any. */
interface GetMigrationJson {
    suspend fun get(): String?
}

/** Removes an account of the classic account list by its name. */
interface DeleteLegacyAccount {
    suspend operator fun invoke(email: String)
}
