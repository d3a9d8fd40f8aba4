/*
 * Forwards the view model's exit side effects to the optional onDone callback, and does nothing
 * when onDone is null.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val onDone: (() -> Unit)?): FlowCollector<OnboardingExitEvent> {
    override suspend fun emit(
        value: OnboardingExitEvent,
    ) {
        when(value) {
            is OnboardingExitEvent.OnExit -> onDone?.invoke()
        }
    }
}
