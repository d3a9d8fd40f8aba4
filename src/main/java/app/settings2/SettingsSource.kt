/*
 * Declares a set of account-backed setting fields and a default suspend method that reads a fixed
 * subset of them into one map keyed by string names. Implementations supply the fields.
 * loadSettings calls load on each chosen field in turn, so the map's values are typed Any?.
 */
package app.settings2

interface SettingsSource {
	/**
	 * Star projection leaves each field's value type open, which is why loadSettings collects its
	 * results into a Map of Any?.
	 */
	val settingSlot1: AccountDataField<*>
	val settingSlot2: AccountDataField<*>
	val settingSlot3: AccountDataField<*>
	val clientLauncherEnable: AccountDataField<*>
	val inactivityTimeout: AccountDataField<*>
	val settingSlot4: AccountDataField<*>
	val settingSlot5: AccountDataField<*>
	val notificationEnable: AccountDataField<*>
	val rememberPassword: AccountDataField<*>
	val connectRestartEnable: AccountDataField<*>

	val settingSlot6: AccountDataField<*>
	val cameraEnable: AccountDataField<*>
	val allowPhoneDialerBypass: AccountDataField<*>
	val keepaliveEnable: AccountDataField<*>
	val displayCertificate: AccountDataField<*>

	val settingSlot7: AccountDataField<*>
	val certExpiredWarningDays: AccountDataField<*>
	val certExpiredAlertDays: AccountDataField<*>

	val settingSlot8: AccountDataField<*>
	val loggingLevel: AccountDataField<*>
	val disconnectPolicy: AccountDataField<*>
	val useLocalSoftKeyboard: AccountDataField<*>

	val settingSlot9: AccountDataField<*>
	val notificationInterval: AccountDataField<*>
	val inactivityWarningEnable: AccountDataField<*>
	val notificationsApiVersion: AccountDataField<*>

	val showLatencyStats: AccountDataField<*>
	val connectionDataPreferCellular: AccountDataField<*>
	val settingSlot10: AccountDataField<*>
	val screenshotsEnable: AccountDataField<*>
	val pushNotificationsEnable: AccountDataField<*>

	val settingSlot11: AccountDataField<*>
	val backgroundLocationAllowed: AccountDataField<*>
	val settingSlot12: AccountDataField<*>
	val overrideScreenshotsPolicyOnDex: AccountDataField<*>
	val settingSlot13: AccountDataField<*>

	val settingSlot14: AccountDataField<*>
	val displayServerPort: AccountDataField<*>

	val settingSlot15: AccountDataField<*>
	val clientLauncherBorderColor: AccountDataField<*>

	val settingSlot16: AccountDataField<*>

	/**
	 * Loads the settings values into a map keyed by setting name
	 */
	suspend fun loadSettings(): Map<String, Any?> = buildMap {
		// Each load runs in sequence in the order of these calls, suspending until it returns. An
		// exception from any of them propagates out, and no map is returned. buildMap keeps
		// insertion order, so iteration follows this listing, with camera-enable first.
		put("camera-enable", cameraEnable.load())
		put("cert-expired-alert-days", certExpiredAlertDays.load())
		put("cert-expired-warning-days", certExpiredWarningDays.load())
		put("client-launcher-border-color", clientLauncherBorderColor.load())
		put("connect-restart-enable", connectRestartEnable.load())
		put("display-certificate", displayCertificate.load())
		put("display-server-port", displayServerPort.load())
		put("inactivity-timeout", inactivityTimeout.load())
		put("inactivity-warning-enable", inactivityWarningEnable.load())
		put("notification-interval", notificationInterval.load())
		// Keys are exact strings with mixed casing, such as notifications-API-version here and
		// connectionDataPreferCellular below. Changing a key's spelling or case changes the key a
		// reader of the map must look up.
		put("notifications-API-version", notificationsApiVersion.load())
		put("override-screenshots-policy-on-dex", overrideScreenshotsPolicyOnDex.load())
		put("push-notifications-enable", pushNotificationsEnable.load())
		put("screenshots-enable", screenshotsEnable.load())

		put("allow-phone-dialer-bypass", allowPhoneDialerBypass.load())
		put("client-launcher-enable", clientLauncherEnable.load())
		put("connectionDataPreferCellular", connectionDataPreferCellular.load())
		put("disconnect-policy", disconnectPolicy.load())
		put("keepalive-enable", keepaliveEnable.load())
		put("logging-level", loggingLevel.load())
		put("notification-enable", notificationEnable.load())
		put("remember-password", rememberPassword.load())
		put("use-local-soft-keyboard", useLocalSoftKeyboard.load())

		// Bluetooth is always reported as disabled
		put("bluetooth-enable", false)
		// The bluetooth-enable entry above is a literal rather than a field load, so it adds no
		// suspension and cannot fail.
		put("background-location-allowed", backgroundLocationAllowed.load())
		put("show-latency-stats", showLatencyStats.load())
	}

	/**
	 * An empty companion still lets extension functions and properties be declared on
	 * SettingsSource.Companion and called through SettingsSource.
	 */
	companion object
}
