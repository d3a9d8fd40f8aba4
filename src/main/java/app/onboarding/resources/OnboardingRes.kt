package app.onboarding.resources

import org.jetbrains.compose.resources.StringResource

/**
 * The onboarding strings as the Kotlin screens name them (OnboardingStrings.cancel): the Kotlin
 * files see this object under the name of the Java facade OnboardingStrings (build/aliases.txt).
 */
object OnboardingRes {
    private val marker get() = OnboardingMarker.instance

    val cancel: StringResource get() = OnboardingStrings.getCancel(marker)
    @get:JvmName("getCancelCapitalized")
    val Cancel: StringResource get() = OnboardingStrings.getCancel(marker)
    val CancelAccountSetup: StringResource get() = OnboardingStrings.getCancelAccountSetup(marker)
    val CancelAccountSetupDesc: StringResource get() = OnboardingStrings.getCancelAccountSetupDesc(marker)
    val CreatingAccount: StringResource get() = OnboardingStrings.getSettingUpYourAccount(marker)
    val CreatingAccountDesc: StringResource get() = OnboardingStrings.getSettingUpYourAccountDesc(marker)
    val ErrorTitle: StringResource get() = OnboardingStrings.getErrorTitle(marker)
    val Yes: StringResource get() = OnboardingStrings.getYes(marker)
    val No: StringResource get() = OnboardingStrings.getNo(marker)
    val invalidDeepLink: StringResource get() = OnboardingStrings.getInvalidDeepLink(marker)
    val certificateSelect: StringResource get() = OnboardingStrings.getCertificateSelect(marker)
    val password: StringResource get() = OnboardingStrings.getPassword(marker)
    val qrError: StringResource get() = OnboardingStrings.getOnboardingQrCodeTitle(marker)
    val setupTitle: StringResource get() = OnboardingStrings.getSetupTitle(marker)
    val setupDesc: StringResource get() = OnboardingStrings.getSetupDesc(marker)
    val termsOfUse: StringResource get() = OnboardingStrings.getTermsOfUse(marker)
    val termsOfUseUrl: StringResource get() = OnboardingStrings.getTermsOfUseUrl(marker)
    val privacyPolicy: StringResource get() = OnboardingStrings.getPrivacyPolicy(marker)
    val privacyPolicyTitle: StringResource get() = OnboardingStrings.getPrivacyPolicy(marker)
    val privacyPolicyUrl: StringResource get() = OnboardingStrings.getPrivacyPolicyUrl(marker)
    val onboardingTitle: StringResource get() = OnboardingStrings.getOnboardingContentTitle(marker)
    val onboardingSubtitle: StringResource get() = OnboardingStrings.getOnboardingContent(marker)

    fun getRequired(marker: OnboardingMarker): StringResource = OnboardingStrings.getRequired(marker)

    fun getAccountAlreadyExistsError(marker: OnboardingMarker): StringResource =
        OnboardingStrings.getAccountAlreadyExistsError(marker)
}

// The screens import these two by name.

val OnboardingRes.cancel: StringResource get() = OnboardingStrings.getCancel(OnboardingMarker.instance)

val OnboardingRes.invalidDeepLink: StringResource get() = OnboardingStrings.getInvalidDeepLink(OnboardingMarker.instance)
