package app.onboarding2

import androidx.lifecycle.ViewModel
import app.platform.PlatformInfo
import app.platform.PlatformType
import app.startup.PagerControl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.navigation.AppScreen
import ui.navigation.Navigator

/**
 * The onboarding sheet's first page (OnboardingScreen), written from its callers: the QR code,
 * password and certificate choices, the terms and privacy links and the button that closes the
 * sheet. The password and certificate choices go to the sheet's own pages through the sheet's
 * navigator; the rest are one-time effects the screen carries out (OnboardingEffectCollector).
 */
class OnboardingViewModel(
    val themeProvider: PagerControl,
    private val platformInfo: PlatformInfo,
    private val navigator: Navigator,
) : ViewModel() {

    sealed class OnboardingEvent {
        data object Next : OnboardingEvent()
        data object QrCode : OnboardingEvent()
        data object Password : OnboardingEvent()
        data object Certificate : OnboardingEvent()
        data class OpenUrl(val url: String) : OnboardingEvent()
    }

    sealed class OnboardingEffect {
        data class Navigate(val url: String) : OnboardingEffect()
        data object Dismiss : OnboardingEffect()
        data object QrCode : OnboardingEffect()
    }

    private val effectChannel = Channel<OnboardingEffect>(Channel.BUFFERED)

    val effects: Flow<OnboardingEffect> = effectChannel.receiveAsFlow()

    val platform: PlatformType get() = platformInfo.type

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.Next -> effectChannel.trySend(OnboardingEffect.Dismiss)
            OnboardingEvent.QrCode -> effectChannel.trySend(OnboardingEffect.QrCode)
            OnboardingEvent.Password -> navigator.navigate(AppScreen.PasswordScreen)
            OnboardingEvent.Certificate -> navigator.navigate(AppScreen.CertScreen)
            is OnboardingEvent.OpenUrl -> effectChannel.trySend(OnboardingEffect.Navigate(event.url))
        }
    }
}
