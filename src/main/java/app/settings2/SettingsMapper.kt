package app.settings2

/** Writes values the server sent for an account into the account's settings of the same keys. */
object SettingsMapper {
    suspend fun apply(values: Map<String, String>, settings: SettingsSource) {
        val fields = with(settings) {
            listOf(
                settingSlot1, settingSlot2, settingSlot3, settingSlot4, settingSlot5, settingSlot6,
                settingSlot7, settingSlot8, settingSlot9, settingSlot10, settingSlot11, settingSlot12,
                settingSlot13, settingSlot14, settingSlot15, settingSlot16, loggingLevel, notificationsApiVersion,
            )
        }
        for (field in fields) {
            val value = values[field.key] ?: continue
            if (field.getValue() is String?) field.write(value)
        }
    }
}
