package app.onboarding2

import account.update.AccountUpdateChannels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.account.AccountManager2
import auth.challenge.AuthChallenge
import auth.model.AccountCreationAuthArgs
import auth.model.AuthRequest

/** An answer to a server challenge, as the account creation keeps it. */
typealias ChallengeResolution = auth.challenge.AccountEvent

/** The account creation's state, as its view model keeps it. */
sealed class VdTemplate {
    /** The account is being created. */
    data object Idle : VdTemplate()

    /** Asking whether to cancel the creation. */
    data object Loading : VdTemplate()

    /** The server asks for [challenges] to be answered first. */
    data class Resolve(val args: AuthRequest, val challenges: List<*>) : VdTemplate()

    data class Error(val error: String, val errorDescription: String?) : VdTemplate()

    /** The account was added. */
    data object Finished : VdTemplate()

    /** The certificate request waits for approval. */
    data object Failed : VdTemplate()
}

/** The account creation's state, as its screen shows it. */
sealed class AccountCreateUiState {
    data object Loading : AccountCreateUiState()
    data object Cancel : AccountCreateUiState()
    data class ResolveChallenges(val provider: AuthRequest, val resolutions: List<AuthChallenge>) : AccountCreateUiState()
    data object PendingSuccess : AccountCreateUiState()
    data object Success : AccountCreateUiState()
    data class Error(val title: String, val description: String?) : AccountCreateUiState()
}

fun VdTemplate.uiState(): AccountCreateUiState = when (this) {
    VdTemplate.Idle -> AccountCreateUiState.Loading
    VdTemplate.Loading -> AccountCreateUiState.Cancel
    is VdTemplate.Resolve -> AccountCreateUiState.ResolveChallenges(args, challenges.filterIsInstance<AuthChallenge>())
    is VdTemplate.Error -> AccountCreateUiState.Error(error, errorDescription)
    VdTemplate.Finished -> AccountCreateUiState.Success
    VdTemplate.Failed -> AccountCreateUiState.PendingSuccess
}

/** What the user does on the account creation, as its screen reports it. */
sealed class AccountCreateEvent {
    /** The screen opened; [noExitCallback] when it has no exit of its own (the app's navigation). */
    data class OnInit(val noExitCallback: Boolean) : AccountCreateEvent()
    data object OnConfirmCancel : AccountCreateEvent()
    data object OnDismissCancel : AccountCreateEvent()
    data object OnCancel : AccountCreateEvent()
    data object OnBack : AccountCreateEvent()
    data class ResolveResolutions(val resolutions: List<ChallengeResolution>) : AccountCreateEvent()
    data object OnDone : AccountCreateEvent()
    data object OnSuccess : AccountCreateEvent()
}

/** The screen's events, handled as the view model's. */
fun AccountCreateViewModel.onEvent(event: AccountCreateEvent) = onEvent(
    when (event) {
        is AccountCreateEvent.OnInit -> OnboardingEvent.OnInit(event.noExitCallback)
        AccountCreateEvent.OnConfirmCancel -> OnboardingEvent.OnConfirmCancel.instance
        AccountCreateEvent.OnDismissCancel -> OnboardingEvent.OnDismissCancel.instance
        AccountCreateEvent.OnCancel -> OnboardingEvent.OnCancel.instance
        AccountCreateEvent.OnBack -> OnboardingEvent.OnBack.instance
        is AccountCreateEvent.ResolveResolutions -> OnboardingEvent.ResolveResolutions(event.resolutions)
        AccountCreateEvent.OnDone -> OnboardingEvent.OnPendingSuccess.instance
        AccountCreateEvent.OnSuccess -> OnboardingEvent.OnSuccess.instance
    }
)


/** The "account pending" page (PendingSuccessScreenKt). */
@Composable
fun PendingSuccessScreen(onDoneClick: () -> Unit, modifier: Modifier = Modifier) =
    PendingSuccessScreenKt.PendingSuccessScreen(onDoneClick, modifier, currentComposer, 0, 0)

internal fun AccountCreationAuthArgs(
    accountName: String,
    userEmailAddress: String,
    hostName: String,
    port: Int,
    inviteCode: String,
    challengeResolutions: List<ChallengeResolution>?,
) = AccountCreationAuthArgs(accountName, hostName, port, inviteCode, userEmailAddress, challengeResolutions ?: emptyList<Any>(), null)

internal fun AccountCreationAuthArgs.copy(challengeResolutions: List<*>?) =
    withResolutions(challengeResolutions ?: emptyList<Any>()) as AccountCreationAuthArgs

internal fun auth.model.AuthArgs.copy(challengeResolutions: List<*>?) =
    withResolutions(challengeResolutions ?: emptyList<Any>()) as auth.model.AuthArgs

/** Adds an account whose certificate is in place ([alias]) without asking the server for one. */
internal suspend fun AccountManager2.createExisting(accountName: String, email: String, hostName: String, port: Int, alias: String) =
    storeAccount(accountName, email, hostName, port, alias)

/** Tells the home that the accounts changed. */
internal fun AccountUpdateChannels.sendNameAndUuid() = sendNameAndUuid(null, null)

/** The screen for the view model's state. */
@Composable
fun AccountCreateLayout(state: VdTemplate, onEvent: (AccountCreateEvent) -> Unit) =
    AccountCreateLayout(state.uiState(), onEvent)
