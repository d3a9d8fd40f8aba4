package handles

import account.policy.domain.Settings
import account.policy.domain.SystemSettings
import app.account2.AccountSettings
import app.platform.PlatformType
import app.policy.CertificateHandle
import app.settings2.SettingsSource
import app.settings2.write

/**
 * A client policy: its document ([policy], the JSON it was read from) and the values it sets.
 * Applied to an account, each value whose setting lists this platform (or no platform) is written
 * into the account's setting of the same key.
 */
class PolicyCertificateHandle(
    val policy: String?,
    val system: SystemSettings,
    val settings: Settings,
    private val platform: PlatformType,
) : CertificateHandle() {
    private fun applies(platforms: List<String>?) =
        platforms.isNullOrEmpty() || platforms.any { it.equals(platform.name, ignoreCase = true) }

    override fun alertThresholdDays(): Int = system.certExpiredAlertDays.value

    override fun warningThresholdDays(): Int = system.certExpiredWarningDays.value

    override suspend fun applyTo(settings: SettingsSource) {
        val values = mutableMapOf<String, Any?>()
        with(system) {
            listOf(
                "camera-enable" to cameraEnable, "cert-expired-alert-days" to certExpiredAlertDays,
                "cert-expired-warning-days" to certExpiredWarningDays, "client-launcher-border-color" to clientLauncherBorderColor,
                "connect-restart-enable" to connectRestartEnable, "display-certificate" to displayCertificate,
                "display-server-port" to displayServerPort, "inactivity-timeout" to inactivityTimeout,
                "inactivity-warning-enable" to inactivityWarningEnable, "notification-interval" to notificationInterval,
                "notifications-API-version" to notificationsApiVersion, "override-screenshots-policy-on-dex" to overrideScreenshotsPolicyOnDex,
                "push-notifications-enable" to pushNotificationsEnable, "screenshots-enable" to screenshotsEnable,
                "offline-enable" to offlineEnable, "background-location-allowed" to backgroundLocationAllowed,
            ).forEach { (key, setting) -> if (applies(setting.platforms)) values[key] = setting.value }
        }
        with(this.settings) {
            listOf(
                "allow-phone-dialer-bypass" to allowPhoneDialerBypass, "client-launcher-enable" to clientLauncherEnable,
                "connectionDataPreferCellular" to connectionDataPreferCellular, "keepalive-enable" to keepaliveEnable,
                "logging-level" to loggingLevel, "notification-enable" to notificationEnable,
                "remember-password" to rememberPassword, "use-local-soft-keyboard" to useLocalSoftKeyboard,
            ).forEach { (key, setting) -> if (applies(setting.platforms)) values[key] = setting.value }
        }
        with(settings) {
            listOf(
                cameraEnable, certExpiredAlertDays, certExpiredWarningDays, clientLauncherBorderColor, connectRestartEnable,
                displayCertificate, displayServerPort, inactivityTimeout, inactivityWarningEnable, notificationInterval,
                notificationsApiVersion, overrideScreenshotsPolicyOnDex, pushNotificationsEnable, screenshotsEnable,
                (settings as AccountSettings).offlineEnable, backgroundLocationAllowed, allowPhoneDialerBypass, clientLauncherEnable, connectionDataPreferCellular,
                keepaliveEnable, loggingLevel, notificationEnable, rememberPassword, useLocalSoftKeyboard,
            )
        }.forEach { field -> if (values.containsKey(field.key)) field.write(values[field.key]) }
    }
}
