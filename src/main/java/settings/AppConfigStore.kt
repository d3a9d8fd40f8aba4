package settings

/**
 * The app's own settings (not an account's). [SettingsRepository] keeps them; the screens and
 * view models read them by the names below the line, each one of the stored settings.
 */
interface AppConfigStore {
    suspend fun isMigrationComplete(): Boolean
    suspend fun setMigrationComplete()
    suspend fun isAuditLogEnabled(): Boolean
    suspend fun saveAuditLogEnabled(enabled: Boolean)
    suspend fun getAccountSetting(): Int
    suspend fun saveAccountSetting(index: Int)
    suspend fun getThemeSetting(): Int
    suspend fun saveThemeSetting(theme: Int)
    suspend fun readPreferredAccount(): String?
    suspend fun savePreferredAccount(name: String)
    /** Removes the preferred account. */
    suspend fun getPreferredAccount()
    suspend fun saveDate(long: Long)
    suspend fun getDate(): Long
    suspend fun getDeviceUniqueIdentifier(): String

    // ---- the same settings under the names their readers use

    suspend fun getThemeIndex(): Int = getThemeSetting()
    suspend fun getThemeMode(): Int = getThemeSetting()
    suspend fun saveThemeMode(theme: Int) = saveThemeSetting(theme)
    suspend fun getAccountListMode(): Int = getAccountSetting()
    suspend fun saveViewMode(mode: Int) = saveAccountSetting(mode)
    suspend fun isAccountMigrationComplete(): Boolean = isMigrationComplete()
    suspend fun setAccountMigrationComplete() = setMigrationComplete()
    suspend fun getDetailMode(): Boolean = isAuditLogEnabled()
    /** The settings sheet's detail mode row toggles the same flag (its view model's names). */
    suspend fun getAutoLogin(): Boolean = isAuditLogEnabled()
    suspend fun setAutoLogin(enabled: Boolean) = saveAuditLogEnabled(enabled)
    suspend fun l(): Boolean = isAuditLogEnabled()
    suspend fun getClientDeviceId(): String = getDeviceUniqueIdentifier()
    /** The account the app connects to at start (instant connect), if one is chosen. */
    suspend fun getInstantConnectAccountId(): String? = readPreferredAccount()
    suspend fun load(): String? = readPreferredAccount()
    suspend fun save(name: String) = savePreferredAccount(name)
    /** The settings sheet's instant-connect choice (its view model's name): the account, or "None". */
    suspend fun saveLanguage(language: String) = savePreferredAccount(language)
    suspend fun clear() = getPreferredAccount()
}
