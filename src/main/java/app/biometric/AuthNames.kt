package app.biometric

import auth.model.AuthRequest
import connection.setup.StepListener

// The challenge dialog and its view model name a request's answers and the step listener otherwise.

/** The answers a request carries so far. */
val AuthRequest.challenges: List<*> get() = resolutions

/** The request with [challenges] as its answers. */
fun AuthRequest.mergeChallenges(challenges: List<*>): AuthRequest = withResolutions(challenges)

/** The dialog hands the view model the listener of the steps it runs. */
fun AccountSetupViewModel.publishResult(listener: StepListener?) {
    accountInfo = listener
}
