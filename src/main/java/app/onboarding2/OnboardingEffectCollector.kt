/*
 * Routes each one-time onboarding effect to its handler: a Navigate URL opens through the
 * UriHandler, while Dismiss and QrCode call the callbacks given at construction.
 */
package app.onboarding2

import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingEffectCollector(
   private val onQrCodeClicked: () -> Unit,
   private val onDismissRequest: () -> Unit,
   private val uriHandler: UriHandler
) : FlowCollector<OnboardingViewModel.OnboardingEffect>
{
    override suspend fun emit(value: OnboardingViewModel.OnboardingEffect) {
        // Flow collection is sequential, so each effect is handled before the next one reaches
        // this collector.
        when (value) {
            is OnboardingViewModel.OnboardingEffect.Navigate -> uriHandler.openUri(value.url)
            OnboardingViewModel.OnboardingEffect.Dismiss -> onDismissRequest()
            OnboardingViewModel.OnboardingEffect.QrCode -> onQrCodeClicked()
        }
    }
}
