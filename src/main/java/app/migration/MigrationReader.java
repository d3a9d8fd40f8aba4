/*
 * Contract for validating migration report JSON and parsing its accounts.
 */
package app.migration;

import java.util.List;

public interface MigrationReader {
    List<AccountSettingsSummary> parseAccounts(String migrationReportJson);

    ValidationResult validate(String migrationReportJson);
}
