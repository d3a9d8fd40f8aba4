/*
 * Holds the account's system settings as one serializable value, each field a SystemSetting whose
 * default comes from the matching AccountPolicies entry. When decoding, kotlinx.serialization
 * treats every property with a default as optional, so a payload without a key keeps the
 * AccountPolicies value for that field. Keys on the wire are the kebab-case serial names, not the
 * Kotlin property names, so a property can be renamed without changing the format.
 */
package account.policy.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName, not the Kotlin class name, is the serial name used as the type
 * discriminator in polymorphic serialization, so moving or renaming the class keeps stored data
 * readable, while changing this string does not. Only clientLauncherBorderColor goes through
 * ColorSerializer; every other property uses the default SystemSetting serializer for its type.
 */
@Serializable
@SerialName("com.example.app.core.account.policy.domain.SystemSettings")
data class SystemSettings(

    @SerialName("camera-enable")
    val cameraEnable: SystemSetting<Boolean> = AccountPolicies.enableCamera,

    @SerialName("cert-expired-alert-days")
    val certExpiredAlertDays: SystemSetting<Int> = AccountPolicies.certificateExpiryAlertDays,

    @SerialName("cert-expired-warning-days")
    val certExpiredWarningDays: SystemSetting<Int> = AccountPolicies.certificateExpiryWarningDays,

    @Serializable(with = ColorSerializer::class)
    @SerialName("client-launcher-border-color")
    val clientLauncherBorderColor: SystemSetting<Int> = AccountPolicies.clientLauncherBorderColor,

    @SerialName("connect-restart-enable")
    val connectRestartEnable: SystemSetting<Boolean> = AccountPolicies.enableRestartOnNextConnect,

    @SerialName("display-certificate")
    val displayCertificate: SystemSetting<Boolean> = AccountPolicies.displayCertificateInfo,

    @SerialName("display-server-port")
    val displayServerPort: SystemSetting<Boolean> = AccountPolicies.displayServerPortInfo,

    @SerialName("inactivity-timeout")
    val inactivityTimeout: SystemSetting<Int> = AccountPolicies.inactivityTimeout,

    @SerialName("inactivity-warning-enable")
    val inactivityWarningEnable: SystemSetting<Boolean> = AccountPolicies.enableInactivityWarningDialog,

    @SerialName("notification-interval")
    val notificationInterval: SystemSetting<Int> = AccountPolicies.notificationInterval,

    @SerialName("notifications-API-version")
    val notificationsApiVersion: SystemSetting<String> = AccountPolicies.notificationsApiVersion,

    @SerialName("override-screenshots-policy-on-dex")
    val overrideScreenshotsPolicyOnDex: SystemSetting<Boolean> = AccountPolicies.samsungDexScreenshotOverride,

    @SerialName("push-notifications-enable")
    val pushNotificationsEnable: SystemSetting<Boolean> = AccountPolicies.enablePushNotifications,

    @SerialName("screenshots-enable")
    val screenshotsEnable: SystemSetting<Boolean> = AccountPolicies.enableScreenshots,

    @SerialName("offline-enable")
    val offlineEnable: SystemSetting<Boolean> = AccountPolicies.enableOfflineOfficeMode,

    @SerialName("background-location-allowed")
    val backgroundLocationAllowed: SystemSetting<Boolean> = AccountPolicies.allowBackgroundLocation
)
