package app.onboarding.resources

import org.jetbrains.compose.resources.DrawableResource

/** The onboarding drawables as the Kotlin screens name them (OnboardingDrawables.ErrorIcon). */
object OnboardingDrawablesRes {
    val ErrorIcon: DrawableResource get() = OnboardingDrawablesKt.getErrorIcon(OnboardingReceiver.instance)

    @get:JvmName("getErrorIconLowercase")
    val errorIcon: DrawableResource get() = OnboardingDrawablesKt.getErrorIcon(OnboardingReceiver.instance)
}
