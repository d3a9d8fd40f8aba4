/*
 * Drives the account setup screen and publishes its progress through uiState as VdTemplate values.
 * When it is built, it launches a coroutine that either creates and then authenticates an existing
 * account (when the screen arguments carry an existing alias) or authenticates a new one. UI
 * actions arrive through onEvent, which may move the state, re-run authentication with challenge
 * resolutions by replacing createAccountJob, or leave the screen. On every exit path,
 * termsAccepted chooses between the main navigator and the bottom-sheet navigator or exit event.
 * One-shot exit signals go out through a buffered channel that is exposed as sideEffects.
 */
package app.onboarding2

import account.update.AccountUpdateChannels
import app.account.AccountManager2
import app.account.AccountResult.AccountChallengeRequired
import app.account.AccountResult.AccountFailure
import app.account.AccountResult.AccountRedirect
import app.account.AccountResult.AccountSuccess
import settings.AppConfigStore
import auth.delegate.AuthFlow
import auth.delegate.resolveAuthenticate
import auth.model.AccountCreationAuthArgs
import auth.model.AuthFailure
import auth.model.BaseAuthResponse
import auth.model.ExistingAccountAuthArgs
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.UpgradeRequired
import client.functions.Logger
import client.functions.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import saver.SavedStateSaver
import ui.navigation.Destination.AccountCreateScreen
import ui.navigation.Destination.HomeRoute
import ui.navigation.Navigator

/**
 * Single ViewModel for both new-account and existing-account flows.
 *
 * The flow mode is determined by whether `existingAlias` was passed in the navigation
 * argument (existing account) or not (new account).
 */
class AccountCreateViewModel(
    private val log: Logger,
    private val mainNavigator: Navigator,
    private val bottomSheetNavigator: Navigator,
    savedStateHandler: SavedStateSaver,
    private val accountUpdateNotifier: AccountUpdateChannels,
    private val delegateResolver: AuthFlow,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val appConfigStore: AppConfigStore,
    private val accountManager: AccountManager2,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts as Idle, and every method below writes it through update; uiState exposes it
     * read-only to the UI.
     */
    private val state = MutableStateFlow<VdTemplate>(VdTemplate.Idle)
    val uiState = state.asStateFlow()

    /**
     * Buffered, so send only suspends once the buffer is full; receiveAsFlow hands each event to
     * just one collector.
     */
    private val eventChannel = Channel<OnboardingExitEvent>(Channel.BUFFERED)
    /**
     * Defaults to false, so exits take the bottom-sheet branch until OnInit sets it. This class
     * never assigns null to it, so the requireNotNull checks below pass.
     */
    private var termsAccepted: Boolean? = false

    val sideEffects = eventChannel.receiveAsFlow()

    /**
     * Filled from the result of createExisting. Once it is set, a retry with resolutions skips
     * createExisting and goes straight to authentication.
     */
    private var accountName: String? = null

    // Arguments of the account-create screen
    private val savedState =
        savedStateHandler.get(savedStateHandle, AccountCreateScreen::class) as AccountCreateScreen
    private val provider = savedState.accountName
    private val email = savedState.emailAddress
    private val hostName = savedState.hostName
    private val port = savedState.port
    private val otp = savedState.otp
    private val alias = savedState.existingAlias
    /**
     * Chooses the flow: a non-null existingAlias means the existing-account path; otherwise a new
     * account is created.
     */
    private val isExistingAccount = alias != null

    /**
     * Reassigned by resolveChallenges, so Back and cancel act on the latest authentication
     * attempt.
     */
    private var createAccountJob: Job

    init {
        // Authentication starts as soon as the ViewModel exists, with an empty resolution list,
        // before any event is received.
        createAccountJob = viewModelScope.launch(dispatcher) {
            createAccount(emptyList())
        }
    }

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            is OnboardingEvent.OnBack -> navigateFromState()
            is OnboardingEvent.OnCancel -> resetState()
            is OnboardingEvent.OnInit -> setTermsAccepted(event.useMainNavigator)
            is OnboardingEvent.OnSuccess -> syncAccountAndNavigate()
            is OnboardingEvent.OnPendingSuccess -> syncAccountAndStay()
            is OnboardingEvent.ResolveResolutions -> resolveChallenges(event.resolutions)
            is OnboardingEvent.OnConfirmCancel -> performCancelReturnToHome()
            is OnboardingEvent.OnDismissCancel -> resetToIdle()
        }
    }

    private fun navigateFromState() {
        // From Idle, Back moves to Loading, and from Loading it moves to Idle. From Resolve,
        // Error, Failed or Finished, it stops the job and leaves the screen.
        when (state.value) {
            is VdTemplate.Idle -> resetState()
            is VdTemplate.Loading -> resetToIdle()
            else -> {
                // Cancelling first makes the running attempt stop at its next suspension point, so
                // it cannot update state after the screen is left.
                createAccountJob.cancel()
                if (requireNotNull(termsAccepted)) {
                    mainNavigator.navigate()
                } else {
                    bottomSheetNavigator.navigate()
                }
            }
        }
    }

    private fun resetState() {
        state.update { VdTemplate.Loading }
    }

    /**
     * Unlike Back, this path also calls sendNameAndUuid before leaving, and it goes to HomeRoute
     * on the main navigator.
     */
    private fun performCancelReturnToHome() {
        createAccountJob.cancel()
        accountUpdateNotifier.sendNameAndUuid()
        if (requireNotNull(termsAccepted)) {
            mainNavigator.navigate(HomeRoute())
        } else {
            bottomSheetNavigator.navigate()
        }
    }

    /**
     * A null or empty resolution list is passed through unchanged to the chosen flow.
     */
    private suspend fun createAccount(resolutions: List<ChallengeResolution>?) {
        if (isExistingAccount) {
            createExistingAccount(resolutions)
        } else {
            createNewAccount(resolutions)
        }
    }

    private suspend fun createExistingAccount(resolutions: List<ChallengeResolution>?) {
        // The account is created only on the first attempt. Retries after challenges find
        // accountName already set and reuse it.
        if (accountName == null) {
            val existingAlias = alias ?: run {
                showError("unexpected error: existing alias is null")
                return
            }
            // Only AccountSuccess continues to authentication. Failure, challenge and redirect
            // results each set an Error state and end this attempt.
            when (val result = accountManager.createExisting(provider, email, hostName, port, existingAlias)) {
                is AccountSuccess -> {
                    accountName = result.account.name
                    val tag = log.tag
                    if (log.config.minSeverity <= LogLevel.Debug) {
                        log.processLog(LogLevel.Debug, tag, null, "Account created successfully")
                    }
                    accountName = result.account.name
                }
                is AccountFailure -> {
                    showError(result.error, result.errorDescription)
                    return
                }
                is AccountChallengeRequired -> {
                    showError("Unexpected result from createExisting!")
                    return
                }
                is AccountRedirect -> {
                    showError("Unexpected result from createExisting!")
                    return
                }
            }
        }

        val args = ExistingAccountAuthArgs(
            accountName = accountName ?: "",
            userEmailAddress = email,
            challengeResolutions = resolutions
        )

        // A challenge response stores Resolve with the returned resolutions copied into args, so
        // the UI can answer and send ResolveResolutions, which re-enters through
        // resolveChallenges. Error and upgrade responses become Error, AuthFailure becomes Failed,
        // and only BaseAuthResponse falls through.
        val response = delegateResolver.resolveAuthenticate(args)
        when (response) {
            is ResolveAuthChallenges -> {
                state.update {
                    VdTemplate.Resolve(
                        args = args.copy(challengeResolutions = response.resolutions),
                        challenges = response.challenges
                    )
                }
                return
            }
            is ResolveAuthError -> {
                showError(response.error, response.errorDescription)
                return
            }
            is BaseAuthResponse -> {
                // The uuid from the response goes to saveAlias before the state is marked Finished
                // below.
                saveAlias(response.uuid)
            }
            is UpgradeRequired -> {
                showError("unexpected error: upgrade required")
                return
            }
            is AuthFailure -> {
                state.update { VdTemplate.Failed }
                return
            }
        }

        // Reached only after a BaseAuthResponse. It logs at Debug when the logger's minimum
        // severity allows it, then sets Finished.
        state.update {
            val tag = log.tag
            if (log.config.minSeverity <= LogLevel.Debug) {
                log.processLog(LogLevel.Debug, tag, null, "Account created successfully")
            }
            VdTemplate.Finished
        }
    }

    /**
     * The new-account path has no createExisting step. It sends every screen argument, with otp as
     * the invite code, and maps the response the same way as the existing-account path.
     */
    private suspend fun createNewAccount(resolutions: List<ChallengeResolution>?) {
        val args = AccountCreationAuthArgs(
            accountName = provider,
            userEmailAddress = email,
            hostName = hostName,
            port = port,
            inviteCode = otp,
            challengeResolutions = resolutions
        )

        // Each retry rebuilds args from the screen arguments plus the given resolutions, so the
        // args saved in Resolve are only for the UI.
        when (val response = delegateResolver.resolveAuthenticate(args)) {
            is ResolveAuthChallenges -> {
                state.update {
                    VdTemplate.Resolve(
                        args = args.copy(challengeResolutions = response.resolutions),
                        challenges = response.challenges
                    )
                }
                return
            }
            is ResolveAuthError -> {
                showError(response.error, response.errorDescription)
                return
            }
            is BaseAuthResponse -> {
                saveAlias(response.uuid)
            }
            is UpgradeRequired -> {
                showError("unexpected error: upgrade required")
                return
            }
            is AuthFailure -> {
                state.update { VdTemplate.Failed }
                return
            }
        }

        state.update {
            val tag = log.tag
            if (log.config.minSeverity <= LogLevel.Debug) {
                log.processLog(LogLevel.Debug, tag, null, "Account created successfully")
            }
            VdTemplate.Finished
        }
    }

    private fun resetToIdle() {
        state.update { VdTemplate.Idle }
    }

    /**
     * The description is optional; messages raised inside this class pass only the error text.
     */
    private fun showError(error: String, errorDescription: String? = null) {
        state.update { VdTemplate.Error(error, errorDescription) }
    }

    private fun setTermsAccepted(accepted: Boolean) {
        termsAccepted = accepted
    }

    /**
     * Notifies through sendNameAndUuid first. If terms were accepted, it goes to HomeRoute,
     * clearing the back stack single-top; otherwise it emits OnExit on sideEffects for the host to
     * handle.
     */
    private fun syncAccountAndNavigate() {
        viewModelScope.launch(dispatcher) {
            accountUpdateNotifier.sendNameAndUuid()
            if (requireNotNull(termsAccepted)) {
                mainNavigator.navigateAndClear(HomeRoute(), popUpToInclusive = true, launchSingleTop = true)
            } else {
                eventChannel.send(OnboardingExitEvent.OnExit.instance)
            }
        }
    }

    /**
     * Behaves exactly like syncAccountAndNavigate: same notification, same navigation and same
     * exit event.
     */
    private fun syncAccountAndStay() {
        viewModelScope.launch(dispatcher) {
            accountUpdateNotifier.sendNameAndUuid()
            if (requireNotNull(termsAccepted)) {
                mainNavigator.navigateAndClear(HomeRoute(), popUpToInclusive = true, launchSingleTop = true)
            } else {
                eventChannel.send(OnboardingExitEvent.OnExit.instance)
            }
        }
    }

    private fun resolveChallenges(resolutions: List<ChallengeResolution>?) {
        // Replacing the job reference makes later Back or cancel events stop this retry. The state
        // is set to Idle before authentication runs again with the chosen resolutions.
        createAccountJob = viewModelScope.launch(dispatcher) {
            state.update { VdTemplate.Idle }
            createAccount(resolutions)
        }
    }

    /**
     * Toggles the stored config. If load returns null, the uuid is saved; if a value is already
     * stored, the store is cleared instead. For example, a first success saves the uuid, and a
     * later success, with that value still stored, clears it.
     */
    private suspend fun saveAlias(alias: String) {
        if (appConfigStore.load() == null) {
            appConfigStore.save(alias)
        } else {
            appConfigStore.clear()
        }
    }
}
