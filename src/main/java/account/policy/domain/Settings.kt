/*
 * Groups nine account policy settings into one serializable value, each a Setting wrapper whose
 * default comes from ClientSettings. kotlinx.serialization maps each property to the key in its
 * @SerialName, so input that lacks a key falls back to that default. Only disconnectPolicy is read
 * and written through DisconnectPolicySerializer.
 */
package account.policy.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name fixes the type's descriptor name apart from the Kotlin package, so
 * moving or renaming the class leaves encoded data compatible.
 */
@Serializable
@SerialName("com.teltedor.halo.core.account.policy.domain.Settings")
data class Settings(
    @SerialName("allow-phone-dialer-bypass")
    val allowPhoneDialerBypass: Setting<Boolean> =
        ClientSettings.enableClientPhoneDialer,
    @SerialName("client-launcher-enable")
    val clientLauncherEnable: Setting<Boolean> =
        ClientSettings.useClientLauncher,
    @SerialName("connectionDataPreferCellular")
    val connectionDataPreferCellular: Setting<Boolean> =
        ClientSettings.connectionPreferWifi,
    @Serializable(
        with = DisconnectPolicySerializer::class
    )
    @SerialName("disconnect-policy")
    val disconnectPolicy: Setting<Int> =
        ClientSettings.disconnectPolicy,
    @SerialName("keepalive-enable")
    val keepaliveEnable: Setting<Boolean> =
        ClientSettings.sendNetworkSignals,
    @SerialName("logging-level")
    val loggingLevel: Setting<String> =
        ClientSettings.logLevel,
    @SerialName("notification-enable")
    val notificationEnable: Setting<Boolean> =
        ClientSettings.enableNotifications,
    @SerialName("remember-password")
    val rememberPassword: Setting<Boolean> =
        ClientSettings.rememberPassword,
    @SerialName("use-local-soft-keyboard")
    val useLocalSoftKeyboard: Setting<Boolean> =
        ClientSettings.useLocalKeyboard
) {
}
