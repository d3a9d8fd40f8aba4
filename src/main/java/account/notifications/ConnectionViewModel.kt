/*
 * Drives the connection screen for one account: dispatchEvents takes AuthState events and launches
 * coroutines that load the account, may wait for a biometric prompt, send a discovery prestart,
 * run authentication, apply policy, register for push and finally hand over to the
 * ConnectionController. Progress is published through sessionFlow as an AccountState. Its
 * AuditSuccess variant carries an ordered list of audit step states, which
 * handleConnectionStateChange updates from this class and through the shared stepReporter given to
 * collaborators. Pending auth challenges go out through stepFlow, and teltedorBridge events either
 * complete the final workspace step or switch the session to a reconnection state. The Init event
 * stores uuid and notificationInfo for the later events, and loadAccount throws while uuid is
 * still null.
 */
package account.notifications

import account.connection.*
import account.update.AccountUpdateChannels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.account.Account.AuthAccount
import app.account.model.AccountCardModel
import settings.AppConfigStore
import app.navigation.contract.NavigationRouter
import app.navigation.contract.NotificationInfo
import app.network2.AuthApi
import app.network2.ServiceStatus
import app.platform.AppsProvider
import app.platform.PlatformType
import app.settings.action.AuthState
import auth.delegate.AuthHandler
import auth.model.AuthArgs
import auth.model.AuthFailure
import auth.model.AuthResolution
import auth.model.BaseAuthResponse
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.UpgradeRequired
import auth.result.AccountEvent
import auth.result.AccountFailure
import auth.result.ConnectionErrorReason
import auth.result.ObservableController
import authsource.authSourceModelOf
import certificate.certPreferenceOf
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import connection.setup.AuditStep
import connection.setup.AuditStepState
import connection.setup.ConnectionController
import connection.setup.StepListener
import connection.setup.StepStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import navigation.BackNavigationHandler
import state.AccountState

/**
 * View model for one connection attempt; it registers a bridge listener on construction and
 * removes it in onCleared.
 */
class ConnectionViewModel(
    private val log: Logger,
    private val backNavigationHandler: BackNavigationHandler,
    private val networkManager: AuthApi,
    private val accountManager: AccountManager,
    private val connectionManager: ConnectionController,
    private val resolverAuthDelegate: AuthHandler,
    private val notificationManager: NavigationRouter,
    private val teltedorBridge: ObservableController,
    private val accountUpdateNotifier: AccountUpdateChannels,
    private val appConfigStore: AppConfigStore,
    private val platformProvider: AppsProvider,
) : ViewModel() {

    /**
     * Null until loadAccount or the biometric branch of initializeSession sets it; step updates
     * only take effect while it holds AuditSuccess.
     */
    private val _session = MutableStateFlow<AccountState?>(null)
    val sessionFlow: StateFlow<AccountState?> = _session.asStateFlow()

    /**
     * Set when authentication answers with more challenges; connectAccount and every
     * reportLoadingError reset it to null.
     */
    private val _challenges = MutableStateFlow<ResolveChallenges?>(null)
    val stepFlow: StateFlow<ResolveChallenges?> = _challenges.asStateFlow()

    /**
     * Set by initializeSession; loadAccount throws while it is null, and OnResume skips
     * re-authentication in that case.
     */
    private var uuid: String? = null
    /**
     * Taken from Init's usePosterView and copied into the AccountCardModel each time loadAccount
     * rebuilds the session.
     */
    private var forceRefresh: Boolean = false
    /**
     * Decoded from the Init JSON; it stays null when no JSON is given or decoding throws
     * IllegalArgumentException, and it is passed on to connectAccount.
     */
    private var notificationInfo: NotificationInfo? = null
    /**
     * Holds the job launched by the most recent dispatchEvents call; start cancels it before
     * starting the session.
     */
    private var collectJob: Job? = null
    /**
     * True only while the last bridge failure was an interruption with reason NETWORK_HANDOVER;
     * Success resets it, and while it is true a UserDisconnect in AttemptReconnection is ignored.
     */
    private var networkHandover = false
    /**
     * Set once startAfterPrecheck runs; OnResume re-authenticates only after that.
     */
    private var toReconnect = false
    /**
     * startAfterPrecheck throws unless this is true; initializeSession sets it on both the prompt
     * path and the direct path.
     */
    private var biometricChecked = false
    /**
     * Reset at the start of each prestart and true only when discovery succeeds with isShutOff;
     * its value is forwarded to runConnection.
     */
    private var serverSaidFinished = false

    /**
     * Handed to the resolver, the notification router and the connection manager so their progress
     * lands in the same step list; each callback only maps to a StepStatus.
     */
    val stepReporter = object : StepListener {
        override fun onStepStarted(step: AuditStep) {
            handleConnectionStateChange(step, StepStatus.IN_PROGRESS)
        }

        override fun onStepCompleted(step: AuditStep) {
            handleConnectionStateChange(step, StepStatus.COMPLETED)
        }

        override fun onStepFailed(step: AuditStep) {
            handleConnectionStateChange(step, StepStatus.FAILED)
        }
    }

    // Kept as one instance so the same listener can be removed again in onCleared.
    private val bridgeListener: (AccountEvent) -> Unit = ::onAccountEvent

    /**
     * Registering at construction means bridge events update the state for the whole lifetime of
     * the view model.
     */
    init {
        teltedorBridge.addListener(bridgeListener)
    }

    /**
     * Builds AuthArgs, asks the resolver with stepReporter attached and branches on the response
     * type. The branches are tested in order, so a response that matches an earlier type never
     * reaches the BaseAuthResponse branch, which continues into connectAccount with the stored
     * notificationInfo.
     */
    private suspend fun runAuthentication(
        email: String,
        uuid: String,
        challenges: List<AuthResolution>
    ) {
        val authArgs = AuthArgs(uuid, email, challenges)
        val response = resolverAuthDelegate.resolveAuthenticate(
            authArgs,
            stepReporter
        )
        when (response) {
            is ResolveAuthChallenges -> {
                // Expose the challenges together with the auth arguments that produced them.
                _challenges.update { ResolveChallenges(authArgs, response.challenges) }
            }

            is ResolveAuthError -> {
                reportLoadingError(response.error)
            }

            is BaseAuthResponse -> {
                @Suppress("DEPRECATION")
                connectAccount(uuid, notificationInfo)
            }

            is UpgradeRequired -> {
                // The download URL goes out first, then the error navigates back.
                accountUpdateNotifier.sendDownloadUrl(response.downloadURL)
                reportLoadingError("Upgrade Required!")
            }

            is AuthFailure -> TODO()
        }
    }

    /**
     * Drops messages below the configured minimum severity; with a minimum of Info, a Debug
     * message is never processed.
     */
    private fun log(e: Severity, message: String) {
        if (log.config.minSeverity <= e) {
            log.processLog(e, log.tag, null, message)
        }
    }

    private fun navBack() {
        backNavigationHandler.navigateBack()
    }

    /**
     * Lenient parsing that ignores unknown keys means extra fields in the notification JSON do not
     * make decoding fail.
     */
    private fun jsonProv(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }

    /**
     * Clears the challenges, pushes the route and refreshes the audit-log flag, then checks the
     * account, completes the auth steps, applies policy, optionally registers for push and finally
     * runs the connection. Every failure before runConnection reports an error, which navigates
     * back, and then returns.
     */
    @Suppress("DEPRECATION")
    private suspend fun connectAccount(uuid: String, notificationInfo: NotificationInfo?) {
        _challenges.update { null }
        notificationManager.pushRoute(uuid)
        val logEnabled = appConfigStore.l()
        _session.update { currentSession ->
            if (currentSession is AccountState.AuditSuccess) {
                currentSession.copy(showAuditLog = logEnabled)
            } else currentSession
        }
        // The nullable cast lets a missing account reach the check below instead of failing here.
        val account = accountManager.c(uuid) as AuthAccount?
        if (account == null || !account.g()) {
            reportLoadingError("account is not valid!")
            return
        }

        // Mark the auth-time steps that are still in progress as completed.
        completeAuthSteps()

        val activity = account.e()
        if (activity == null) {
            reportLoadingError("policy is null!")
            return
        }
        val source = account.c()
        if (source == null) {
            reportLoadingError("authToken is null!")
            return
        }

        // The policy step moves IN_PROGRESS, then COMPLETED or FAILED; a failure stops the flow
        // before push and connection.
        handleConnectionStateChange(AuditStep.APPLYING_CLIENT_POLICY, StepStatus.IN_PROGRESS)
        try {
            accountManager.f(uuid, activity)
            handleConnectionStateChange(AuditStep.APPLYING_CLIENT_POLICY, StepStatus.COMPLETED)
        } catch (e: Exception) {
            handleConnectionStateChange(AuditStep.APPLYING_CLIENT_POLICY, StepStatus.FAILED)
            reportLoadingError("Failed to apply policy: ${e.message}")
            return
        }

        // Throws CancellationException once the view model scope is cancelled, so no later step
        // runs after onCleared.
        viewModelScope.ensureActive()

        // These are the same two flags buildSteps checks, so the push steps exist in the list
        // exactly when this block can run.
        val userWantsPush = account.b().p().a()
        val userAppConfigEnabled = account.b().J().a()

        if (userWantsPush && userAppConfigEnabled) {

            // Register for push notifications only when both push flags of the account config are enabled.

            handleConnectionStateChange(AuditStep.CHECKING_REGISTRATION_STATUS, StepStatus.IN_PROGRESS)

            // A failed status check counts as not registered, so the code falls through to a
            // registration attempt.
            val regStatus: Boolean = try {
                val status = notificationManager.closeRoute(uuid) as Boolean
                log(
                    Severity.Debug,
                    "account (${account.a()}) is ${if (status) "" else "not"} registered for push notifications"
                )
                handleConnectionStateChange(AuditStep.CHECKING_REGISTRATION_STATUS, StepStatus.COMPLETED)
                status
            } catch (err: Exception) {
                log(Severity.Error, "failed to check registration status: ${err.message}")
                handleConnectionStateChange(AuditStep.CHECKING_REGISTRATION_STATUS, StepStatus.FAILED)
                false
            }
            // When already registered, the remaining push steps are marked done here.
            // SUBSCRIBING_TO_TOPICS is only in the list on Android; elsewhere that update matches
            // nothing and changes nothing.
            if (regStatus) {
                handleConnectionStateChange(AuditStep.GETTING_DEVICE_TOKEN, StepStatus.COMPLETED)
                handleConnectionStateChange(AuditStep.REGISTERING_NOTIFICATIONS, StepStatus.COMPLETED)
                handleConnectionStateChange(AuditStep.SUBSCRIBING_TO_TOPICS, StepStatus.COMPLETED)
            } else {
                // Gets stepReporter so it can report the push steps itself; its result is only
                // logged and never stops the connection.
                val whyNot = notificationManager.replaceRoute(
                    uuid,
                    stepReporter
                ) as Boolean
                if (whyNot) {
                    log(Severity.Debug, "account (${account.a()}) is now registered for push!")
                } else {
                    log(
                        Severity.Error,
                        "failed to register for push for account (${account.a()})"
                    )
                }
            }
        }

        viewModelScope.ensureActive()

        // Receives serverSaidFinished from the latest prestart; any exception is reported and
        // navigates back.
        try {
            connectionManager.runConnection(
                activity,
                source,
                account.b(),
                notificationInfo,
                stepReporter,
                serverSaidFinished,
            )
        } catch (err: Exception) {
            reportLoadingError("failed to connect to account: ${err.message}")
        }
    }

    /**
     * Clears challenges so no stale prompt remains, then logs and navigates back; the session
     * value itself is left unchanged.
     */
    private fun reportLoadingError(message: String) {
        _challenges.update { null }
        log(Severity.Error, "loading error: $message")
        navBack()
    }

    /**
     * Routes bridge events; BiometricFailure and OpenOfflineDocuments need no action here.
     */
    private fun onAccountEvent(event: AccountEvent) {
        log(Severity.Debug, "Bridge event: $event")
        when (event) {
            is AccountFailure.ConnectionFailure,
            is AccountFailure.ConnectionInterruption -> handleBridgeError(event as AccountFailure)
            is AccountFailure.BiometricFailure,
            is AccountEvent.OpenOfflineDocuments -> {}
            // Success ends any handover recovery and completes the final workspace step.
            AccountEvent.Success.INSTANCE -> {
                networkHandover = false
                handleConnectionStateChange(
                    AuditStep.CONNECTING_TO_VIRTUAL_WORKSPACE,
                    StepStatus.COMPLETED
                )
            }

            is AccountEvent.UserDisconnect -> {
                // A disconnect while recovering from a network handover keeps the reconnection state.
                if (networkHandover) {
                    // The disconnect is ignored only if the session is still AttemptReconnection;
                    // otherwise it navigates back.
                    val currentSession = _session.value
                    if (currentSession is AccountState.AttemptReconnection) {
                        log(Severity.Debug, "Ignoring UserDisconnect during network handover recovery.")
                        return
                    }
                }
                navBack()
            }
        }
    }

    /**
     * Marks the auth-related audit steps that are still in progress as completed.
     */
    private fun completeAuthSteps() {
        // Only IN_PROGRESS entries change. If AUTHENTICATING is IN_PROGRESS and
        // UPDATING_ACCOUNT_TOKENS is still in its initial state, only AUTHENTICATING becomes
        // COMPLETED.
        val authSteps = setOf(
            AuditStep.ACQUIRING_CLIENT_CERTIFICATE,
            AuditStep.AUTHENTICATING,
            AuditStep.UPDATING_ACCOUNT_TOKENS,
        )
        _session.update { current ->
            if (current is AccountState.AuditSuccess) {
                val updated = current.auditSteps.map { step ->
                    if (step.step in authSteps && step.status == StepStatus.IN_PROGRESS) {
                        step.copy(status = StepStatus.COMPLETED)
                    } else step
                }
                current.copy(auditSteps = updated)
            } else current
        }
    }

    /**
     * Does nothing unless the session is AuditSuccess. Existing entries for the step get the new
     * status. A reorderable step seen for the first time is inserted at findInsertIndex. Any other
     * missing step is ignored, because the map finds no entry to change.
     */
    private fun handleConnectionStateChange(step: AuditStep, status: StepStatus) {
        _session.update { result ->
            if (result is AccountState.AuditSuccess) {
                val existingSteps = result.auditSteps
                val alreadyExists = existingSteps.any { it.step == step }
                val newSteps = when {
                    !alreadyExists && reorderableSteps.contains(step) -> {
                        val insertAt = findInsertIndex(existingSteps, step)
                        existingSteps.toMutableList().apply {
                            add(insertAt, AuditStepState(step, status))
                        }
                    }

                    else -> existingSteps.map { item ->
                        if (item.step == step) item.copy(status = status) else item
                    }
                }
                result.copy(auditSteps = newSteps)
            } else result
        }
    }

    /**
     * Restarts authentication with no resolutions, using H() as the email. The
     * IllegalStateException for a non-AuthAccount is not caught in dispatchEvents.
     */
    private suspend fun handleAccountSelected(uuid: String) {
        val account = accountManager.c(uuid) as? AuthAccount
            ?: throw IllegalStateException("Complete Accounts Only allowed past this point")

        val address = account.b().H().a() as String

        dispatchEvents(
            AuthState.Authentication(
                address,
                account,
                emptyList()
            )
        )
    }


    /**
     * Marks the workspace step failed before replacing the session; after the replacement the
     * session is no longer AuditSuccess and that update would do nothing.
     */
    private fun handleBridgeError(event: AccountFailure) {
        networkHandover = (event as? AccountFailure.ConnectionInterruption)
            ?.reason == ConnectionErrorReason.NETWORK_HANDOVER
        handleConnectionStateChange(
            AuditStep.CONNECTING_TO_VIRTUAL_WORKSPACE,
            StepStatus.FAILED
        )

        // onAccountEvent routes only the connection failures and interruptions here; another
        // failure (a BiometricFailure) gives no name and no screenshot.
        val accountName = when (event) {
            is AccountFailure.ConnectionFailure -> event.accountName
            is AccountFailure.ConnectionInterruption -> event.accountName
            else -> ""
        }
        val screenshot = when (event) {
            is AccountFailure.ConnectionFailure -> event.screenshotData
            is AccountFailure.ConnectionInterruption -> event.screenshotData
            else -> null
        }
        // Only interruptions carry a size; failures use 0 for width and height.
        val width = if (event is AccountFailure.ConnectionInterruption) event.width else 0
        val height = if (event is AccountFailure.ConnectionInterruption) event.height else 0

        // Replaces the whole session and drops the step list, so step updates do nothing until
        // loadAccount builds a new AuditSuccess.
        _session.value = AccountState.AttemptReconnection(
            accountName, screenshot, width, height
        )
    }

    /**
     * Stores the Init arguments, decodes notificationInfo and loads the account, which publishes a
     * fresh step list. It then either publishes NeedBiometric and returns, or starts the precheck.
     */
    private suspend fun initializeSession(
        uuid: String,
        forceRefresh: Boolean,
        session: String?
    ) {
        log(Severity.Debug, "init")
        this.uuid = uuid
        this.forceRefresh = forceRefresh
        this.notificationInfo = session?.let {
            val json = Json {
                jsonProv(this)
            }
            try {
                json.decodeFromString<NotificationInfo>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        val account = loadAccount()
        val authToken = account.c()
        if (authToken != null && account.g()) {
            val forceBio = account.b().D().a()
            // A prompt is requested when D() is false and both h() and e() of the token are true;
            // the flow resumes through PostBiometricPrompt.
            if (!forceBio && authToken.h() && authToken.e()) {
                log(Severity.Debug, "Forcing biometric prompt for ${account.a()} ($uuid)")
                biometricChecked = true
                _session.update { AccountState.NeedBiometric(uuid) }
                return
            }
        }
        biometricChecked = true
        // Only IllegalStateException is turned into a loading error here.
        try {
            startAfterPrecheck(account)
        } catch (e: IllegalStateException) {
            reportLoadingError(e.message ?: "unknown error during startConnection()")
        }
    }

    /**
     * Starts with five fixed steps and adds the push steps only when both flags are on, topic
     * subscription only on Android, and then the two closing steps. With both flags on, Android
     * gets 11 steps, other platforms 10, and 7 when a flag is off.
     */
    @Suppress("DEPRECATION")
    private suspend fun buildSteps(account: AuthAccount): MutableList<AuditStepState> {
        val steps = mutableListOf(
            AuditStepState(AuditStep.ESTABLISHING_SECURE_CONNECTION),
            AuditStepState(AuditStep.ACQUIRING_CLIENT_CERTIFICATE),
            AuditStepState(AuditStep.AUTHENTICATING),
            AuditStepState(AuditStep.UPDATING_ACCOUNT_TOKENS),
            AuditStepState(AuditStep.APPLYING_CLIENT_POLICY),
        )

        val appPush = account.b().p().a()
        val push = account.b().J().a()

        if (appPush && push) {
            steps.add(AuditStepState(AuditStep.CHECKING_REGISTRATION_STATUS))
            steps.add(AuditStepState(AuditStep.GETTING_DEVICE_TOKEN))
            steps.add(AuditStepState(AuditStep.REGISTERING_NOTIFICATIONS))
            if (platformProvider.a() == PlatformType.ANDROID) {
                steps.add(AuditStepState(AuditStep.SUBSCRIBING_TO_TOPICS))
            }
        }

        steps.add(AuditStepState(AuditStep.SIGNING_CONNECTION_CERTIFICATES))
        steps.add(AuditStepState(AuditStep.CONNECTING_TO_VIRTUAL_WORKSPACE))
        return steps
    }

    @Suppress("DEPRECATION")
    private suspend fun loadAccount(): AuthAccount {
        val uuid = this.uuid ?: throw IllegalStateException("uuid is null")

        val account = accountManager.c(uuid) as? AuthAccount
            ?: throw IllegalStateException("Complete Accounts Only allowed past this point")

        val steps = buildSteps(account)
        val name = account.a()
        val login = account.b().d().a() as String
        val method = account.b().A().a() as String
        val authSourceModel = authSourceModelOf(method)
        val logEnabled = appConfigStore.l()
        _session.update {
            AccountState.AuditSuccess(
                AccountCardModel(
                    uuid, name, login, false, account,
                    authSourceModel, forceRefresh
                ),
                steps,
                logEnabled
            )
        }
        return account
    }

    @Suppress("DEPRECATION")
    private suspend fun startAfterPrecheck(account: AuthAccount) {
        if (!biometricChecked) {
            throw IllegalStateException("startConnection called before biometric pre-check")
        }
        toReconnect = true
        val address = account.b().d().a() as String
        handleConnectionStateChange(AuditStep.ESTABLISHING_SECURE_CONNECTION, StepStatus.IN_PROGRESS)
        sendPrestart(address, account)
        connectionManager.reset()
    }

    @Suppress("DEPRECATION")
    private suspend fun sendPrestart(
        uuid: String,
        account: AuthAccount
    ) {
        serverSaidFinished = false
        val address = account.f()
        val login = account.b().H().a() as String
        log(Severity.Debug, "Sending prestart message for account: $address")
        val method = account.b().A().a() as String
        val timeout = account.b().q().a() as Int
        val certPref = account.b().u().a() as Boolean
        val certVal = certPreferenceOf(certPref)
        when (val res = (networkManager.fetchDiscovery(
            address,
            login,
            certVal,
            method,
            timeout
        ))) {
            is ServiceStatus.ServiceStatusSuccess -> {
                serverSaidFinished = res.isShutOff
                if (serverSaidFinished){
                    log(Severity.Info, "Prestart indicates VM was SHUTOFF; enabling extended startup behavior")
                }
                log(Severity.Debug, "Prestart message sent successfully for account: $address")
                handleConnectionStateChange(AuditStep.ESTABLISHING_SECURE_CONNECTION, StepStatus.COMPLETED)
            }

            is ServiceStatus.ServiceStatusError -> {
                serverSaidFinished = false
                log(
                    Severity.Error,
                    "Failed to send prestart message for account: $address - ${res.message}"
                )
                handleConnectionStateChange(AuditStep.ESTABLISHING_SECURE_CONNECTION, StepStatus.FAILED)
            }
        }

        // Both steps stay IN_PROGRESS on the authentication path until completeAuthSteps runs in
        // connectAccount.
        handleConnectionStateChange(AuditStep.ACQUIRING_CLIENT_CERTIFICATE, StepStatus.IN_PROGRESS)
        handleConnectionStateChange(AuditStep.AUTHENTICATING, StepStatus.IN_PROGRESS)

        if (!account.g()) {
            dispatchEvents(
                AuthState.Authentication(
                    uuid,
                    account,
                    emptyList()
                )
            )
            return
        }

        val forceBio = account.b().D().a() as Boolean
        // When D() is false, the three auth steps are completed here and the account launches
        // without authenticating.
        if (!forceBio) {
            handleConnectionStateChange(AuditStep.ACQUIRING_CLIENT_CERTIFICATE, StepStatus.COMPLETED)
            handleConnectionStateChange(AuditStep.AUTHENTICATING, StepStatus.COMPLETED)
            handleConnectionStateChange(AuditStep.UPDATING_ACCOUNT_TOKENS, StepStatus.COMPLETED)
            dispatchEvents(
                AuthState.LaunchAccount(
                    address
                )
            )
            return
        }

        dispatchEvents(
            AuthState.Authentication(
                uuid,
                account,
                emptyList()
            )
        )
    }

    /**
     * Cancels the pending event job and starts the session in the view model scope,
     * navigating back when the connection manager reports it is connected.
     */
    fun start() {
        collectJob?.cancel()
        collectJob = null
        viewModelScope.launch {
            // startSession finishes before isConnected is checked, so the check sees the state it
            // left behind.
            connectionManager.startSession()
            if (connectionManager.isConnected()) {
                navBack()
            }
        }
    }

    /**
     * Each call launches a new coroutine and overwrites collectJob without cancelling the previous
     * one, so events can run at the same time.
     */
    fun dispatchEvents(events: AuthState) {
        collectJob = viewModelScope.launch {
            when (events) {
                is AuthState.Init -> initializeSession(
                    events.uuid,
                    events.usePosterView,
                    events.notificationInfoJson
                )

                is AuthState.Reconnect -> handleAccountSelected(events.uuid)
                is AuthState.OnResume -> {
                    // In BiometricFailure, NeedBiometric or a null session, a resume does nothing.
                    if (toReconnect &&
                        (_session.value is AccountState.AttemptReconnection ||
                                _session.value is AccountState.AuditSuccess)
                    ) {
                        uuid?.let { handleAccountSelected(it) }
                    }
                }

                is AuthState.Authentication -> runAuthentication(
                    events.email,
                    events.account.f(),
                    events.resolutions
                )

                is AuthState.LaunchAccount -> connectAccount(events.uuid, notificationInfo)
                AuthState.AuthenticationFailed.instance -> reportLoadingError("Authentication failed!")
                is AuthState.PostBiometricPrompt -> {
                    log(Severity.Debug, "post bio prompt; success = ${events.success}; message = ${events.message}")
                    // A failed prompt publishes BiometricFailure to the session and to the bridge,
                    // then navigates back; a successful one reloads the account, which resets the
                    // steps, and starts the connection.
                    if (!events.success) {
                        _session.update { AccountState.BiometricFailure(events.message) }
                        teltedorBridge.publishResult(AccountFailure.BiometricFailure(events.message))
                        navBack()
                        return@launch
                    }
                    try {
                        val account = loadAccount()
                        startAfterPrecheck(account)
                    } catch (e: IllegalStateException) {
                        reportLoadingError(e.message ?: "unknown error during startConnection()")
                    }
                }
            }
        }
    }

    // Steps that are inserted between the authentication and token-update steps when first reported.
    private val reorderableSteps = setOf(
        AuditStep.AWAITING_SERVER_STARTUP,
        AuditStep.HANDLING_SERVER_REDIRECT,
        AuditStep.RE_SIGNING_BIOMETRIC_CHALLENGE,
        AuditStep.RETRYING_AUTHENTICATION
    )

    /**
     * Returns an index in the window between AUTHENTICATING and UPDATING_ACCOUNT_TOKENS that keeps
     * reorderable steps in enum order. With the base list, AUTHENTICATING at 2 and UPDATING at 3
     * give an empty window, so the step goes at 3. A missing AUTHENTICATING makes the window start
     * at 0, and a missing UPDATING makes it end at the list size.
     */
    private fun findInsertIndex(
        steps: List<AuditStepState>,
        newStep: AuditStep
    ): Int {
        val authIdx = steps.indexOfFirst { it.step == AuditStep.AUTHENTICATING }
        val authEnd = if (authIdx >= 0) authIdx + 1 else 0
        val updateIdx = steps.indexOfFirst { it.step == AuditStep.UPDATING_ACCOUNT_TOKENS }
        val updateStart = if (updateIdx < 0) steps.size else updateIdx

        for (i in authEnd until updateStart) {
            // The new step goes before the first reorderable step with a larger ordinal; if none
            // has one, it goes at the end of the window.
            if (reorderableSteps.contains(steps[i].step) && steps[i].step.ordinal > newStep.ordinal) {
                return i
            }
        }
        return updateStart
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same function instance that was registered, since bridgeListener is stored
        // once.
        teltedorBridge.removeListener(bridgeListener)
        backNavigationHandler.clear()
    }
}
