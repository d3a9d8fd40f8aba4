/*
 * Defines the app's navigation destinations as one sealed set of kotlinx-serializable objects and
 * data classes, where each class's fields are the arguments that route carries.
 */
package ui.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over AppScreen must cover every destination listed here.
 */
sealed interface AppScreen {

    @Serializable
    data object LandingRoute : AppScreen

    @Serializable
    data class HomeRoute(val displayOnboarding: Boolean = false) : AppScreen

    @Serializable
    data object CertScreen : AppScreen

    @Serializable
    data object PasswordScreen : AppScreen

    @Serializable
    data class AccountCreateScreen(
        val accountName: String,
        val emailAddress: String,
        val hostName: String,
        val port: Int,
        val otp: String,
        val existingAlias: String? = null,
    ) : AppScreen

    @Serializable
    data class DeepLinkCreateAccountScreen(
        val server: String? = null,
        val port: Int? = 443,
        val otp: String? = null,
        val userName: String? = null,
    ) : AppScreen

    @Serializable
    data class VMLoadingScreen(
        val uuid: String,
        val usePosterView: Boolean,
        val notificationInfoJson: String? = null,
    ) : AppScreen

    @Serializable
    data object QrCodeScreen : AppScreen

    @Serializable
    data object OnboardingIntro : AppScreen

    @Serializable
    data class PendingAccount(val uuid: String) : AppScreen


}
