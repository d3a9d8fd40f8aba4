/*
 * Registers and unregisters an account's device for push notifications, and checks whether it is
 * registered, against an endpoint chosen from the account's settings. Each of the three account
 * operations loads the account, reads its token and settings, gets a device token from
 * deviceTokenProvider, makes one AuthApi call and reduces the outcome to a Boolean, logging
 * failures instead of throwing them. Registration also reports progress to an optional
 * StepListener through three AuditSteps in a fixed order. The account settings are the shared
 * state: registration writes senderId, deviceToken and pushNotificationsUserId, and the status
 * check refuses to run until pushNotificationsUserId holds a value. The remaining route methods
 * forward to channelManager or notificationsBridge.
 */
package app.notify

import app.account.AccountManager2
import endpoint.endpointFor
import logging.LogLevel
import logging.Logger
import model.Account2
import app.navigation.contract.ChannelListener
import app.navigation.contract.NavigationCallbacks
import app.navigation.contract.NavigationHost
import app.navigation.contract.NavigationListener
import app.navigation.contract.NavigationRouter
import app.navigation.contract.NavigationSource
import app.network2.AuthApi
import app.network2.PushRegistrationResult
import app.network2.PushRegistrationStatusResult
import app.network2.SenderIdMessageResult
import app.platform.PlatformInfo
import app.platform.PlatformType
import connection.setup.AuditStep
import connection.setup.StepListener

/**
 * Holds no mutable state of its own; everything that persists between calls is written to
 * account.settings, so calls for different accounts do not share data here.
 */
class NotificationsRegistrar(
    private val log: Logger,
    private val networkManager: AuthApi,
    private val accountManager: AccountManager2,
    private val deviceTokenProvider: NavigationSource,
    private val channelManager: NavigationHost,
    private val subscriptionManager: NavigationCallbacks,
    private val notificationsBridge: NavigationListener,
    private val platformProvider: PlatformInfo
) : NavigationRouter {
    override fun addListener(listener: ChannelListener) {
        // Listener registration is handed straight to notificationsBridge; this class never calls
        // the listener itself.
        notificationsBridge.observe(listener)
    }

    /**
     * Returns true only if every step succeeds: both enable flags are on, a token exists, the
     * Android sender id fetch works, a device token is obtained, the server accepts the
     * registration and the topic subscription does not throw.
     */
    override suspend fun replaceRoute(accountId: String, listener: StepListener?): Boolean {
        val accountResult = accountManager.loadAccount(accountId)
        // The cast throws ClassCastException for any other Account2 type, so such accounts fail
        // with an exception rather than a false result.
        val account = accountResult as Account2.AuthAccount

        // Extract data needed for notification registration
        val userId = account.settings.userId.read()
        val pushNotificationsEnable = account.settings.pushNotificationsEnable.read()

        // The policy flag is checked before the user flag, so when both are off only the policy
        // warning is logged; neither case reports a step to the listener.
        if (!pushNotificationsEnable) {
            logMessage(
                LogLevel.Warn,
                log.tag,
                null,
                "Notifications are disabled by policy for this account!"
            )
            return false
        }

        val notificationEnable = account.settings.notificationEnable.read()
        if (!notificationEnable) {
            logMessage(
                LogLevel.Warn,
                log.tag,
                null,
                "Notifications are disabled by user for this account!"
            )
            return false
        }

        val token = account.token
        // A missing token also returns before any step starts, so the listener sees no
        // onStepStarted call.
        if (token == null) {
            logMessage(
                LogLevel.Error,
                log.tag,
                null,
                "Account token is null"
            )
            return false
        }

        val accessToken = token.accessToken
        val idToken = token.idToken
        val refreshToken = token.refreshToken
        val expiresInSeconds = token.expiresIn
        val anoncatToken = account.accountId

        // Create endpoint from the account setting
        val endpointFlag =
            account.settings.endpointFlag.read()
        val endpoint = endpointFor(endpointFlag)

        // The device token step starts here, before the Android branch, so a failure in the sender
        // id fetch is reported as a GETTING_DEVICE_TOKEN failure.
        listener?.onStepStarted(AuditStep.GETTING_DEVICE_TOKEN)

        // Only Android fetches a sender id; every other platform goes straight to the device token
        // request.
        if (this.platformProvider.type == PlatformType.ANDROID) {
            val response = try {
                networkManager.requestUserInfo(
                    accountId = accountId,
                    userId = userId,
                    endpoint = endpoint,
                    accessToken = refreshToken,
                    expiresInSeconds = expiresInSeconds,
                    anoncatToken = accessToken,
                    idToken = idToken
                )
            } catch (e: Exception) {
                logMessage(
                    LogLevel.Error,
                    log.tag,
                    e,
                    "Failed to get senderId"
                )
                listener?.onStepFailed(AuditStep.GETTING_DEVICE_TOKEN)
                return false
            }

            // The when has no else branch, so it covers both SenderIdMessageResult cases shown;
            // any other result type would fall through to the device token request.
            when (response) {
                is SenderIdMessageResult.Success -> {
                    val senderId = response.senderId
                    logMessage(
                        LogLevel.Debug,
                        log.tag,
                        null,
                        "Got senderId: $senderId"
                    )

                    // The sender id is stored in the account settings before deviceTokenProvider
                    // is called.
                    account.settings.senderId.write(
                        senderId
                    )
                }

                is SenderIdMessageResult.Error -> {
                    logMessage(
                        LogLevel.Error,
                        log.tag,
                        null,
                        "Failed to get senderId: ${response.message} : ${response.details}"
                    )
                    listener?.onStepFailed(AuditStep.GETTING_DEVICE_TOKEN)
                    return false
                }
            }
        }

        // Get the device token using the deviceTokenProvider
        val deviceToken = try {
            // A thrown exception and a null token are handled as separate cases but lead to the
            // same log text and the same step failure.
            deviceTokenProvider.handleNavigation()
        } catch (e: Exception) {
            logMessage(
                LogLevel.Error,
                log.tag,
                e,
                "Failed to get device token"
            )
            listener?.onStepFailed(AuditStep.GETTING_DEVICE_TOKEN)
            return false
        }

        if (deviceToken == null) {
            logMessage(
                LogLevel.Error,
                log.tag,
                null,
                "Failed to get device token"
            )
            listener?.onStepFailed(AuditStep.GETTING_DEVICE_TOKEN)
            return false
        }

        logMessage(
            LogLevel.Debug,
            log.tag,
            null,
            "Registering with push notifications token $deviceToken"
        )
        // The step completes before the device token is written to settings, so a failure in that
        // write is not reported to the listener.
        listener?.onStepCompleted(AuditStep.GETTING_DEVICE_TOKEN)

        // Save the device token to the account
        account.settings.deviceToken.write(deviceToken)

        // Device token step and registration step are reported in sequence; a listener sees
        // started, completed, then the next started.
        listener?.onStepStarted(AuditStep.REGISTERING_NOTIFICATIONS)


        // Unlike the sender id call, this call passes each token under its matching parameter
        // name, and uses the account id as anoncatToken.
        val response = try {
            networkManager.requestPasswordGrant(
                accountId = accountId,
                anoncatToken = anoncatToken,
                userId = userId,
                endpoint = endpoint,
                accessToken = accessToken,
                idToken = idToken,
                refreshToken = refreshToken,
                expiresInSeconds = expiresInSeconds,
                deviceToken = deviceToken
            )
        } catch (e: Exception) {
            logMessage(
                LogLevel.Error,
                log.tag,
                e,
                "Failed to register for push notifications"
            )
            listener?.onStepFailed(AuditStep.REGISTERING_NOTIFICATIONS)
            return false
        }

        // Handle the result
        when (response) {
            is PushRegistrationResult.PushRegistrationSuccess -> {
                logMessage(
                    LogLevel.Debug,
                    log.tag,
                    null,
                    "Successfully registered: ${response.message}"
                )
                // Parse userId from response message if present
                if (response.message.contains("userId:")) {
                    // For a message like "ok, userId: 42, more", substringAfter gives "42, more"
                    // and substringBefore gives "42". If the text is "userId:42" with no space,
                    // substringAfter finds no match and returns the whole message, so "userId:42"
                    // is stored. If the message has no "userId:" at all, any earlier stored value
                    // is kept.
                    val userId = response.message.substringAfter("userId: ").substringBefore(",")
                    account.settings.pushNotificationsUserId.write(userId)
                    logMessage(
                        LogLevel.Debug,
                        log.tag,
                        null,
                        "found push notifications userId: $userId"
                    )
                }
            }

            is PushRegistrationResult.PushRegistrationError -> {
                logMessage(
                    LogLevel.Error,
                    log.tag,
                    null,
                    "Failed to register: ${response.error} : ${response.errorDescription}"
                )
                listener?.onStepFailed(AuditStep.REGISTERING_NOTIFICATIONS)
                return false
            }
        }
        // Registration counts as complete even when no push user id was parsed.
        listener?.onStepCompleted(AuditStep.REGISTERING_NOTIFICATIONS)
        listener?.onStepStarted(AuditStep.SUBSCRIBING_TO_TOPICS)

        try {
            // A thrown exception is the only failure signal from the subscription call; the device
            // token and push user id written above are left in place.
            subscriptionManager.onNavigate()
            listener?.onStepCompleted(AuditStep.SUBSCRIBING_TO_TOPICS)
        } catch (e: Exception) {
            logMessage(
                LogLevel.Error,
                log.tag,
                e,
                "Failed to subscribe to topics"
            )
            listener?.onStepFailed(AuditStep.SUBSCRIBING_TO_TOPICS)
            return false
        }

        return true
    }

    /**
     * Mirrors registration without the enable-flag checks, the Android sender id step or listener
     * reporting; every failure returns false.
     */
    override suspend fun openRoute(accountId: String): Boolean {
        val accountResult = accountManager.loadAccount(accountId)
        val account = accountResult as Account2.AuthAccount

        // Extract data needed for notification unregistration
        val userId = account.settings.userId.read()

        val token = account.token
        if (token == null) {
            logMessage(
                LogLevel.Error,
                log.tag,
                null,
                "Account token is null"
            )
            return false
        }

        val accessToken = token.accessToken
        val idToken = token.idToken
        val refreshToken = token.refreshToken
        val expiresInSeconds = token.expiresIn
        val anoncatToken = account.accountId

        // Create endpoint from the account setting
        val endpointFlag =
            account.settings.endpointFlag.read()
        val endpoint = endpointFor(endpointFlag)

        // This try covers the device token request, the network call and onBack, so an exception
        // from any of them is logged as an unregistration failure.
        try {
            // Get the device token using the deviceTokenProvider
            val deviceToken = deviceTokenProvider.handleNavigation()

            if (deviceToken == null) {
                logMessage(
                    LogLevel.Error,
                    log.tag,
                    null,
                    "Failed to get device token"
                )
                return false
            }

            logMessage(
                LogLevel.Debug,
                log.tag,
                null,
                "Unregistering with push notifications token $deviceToken"
            )

            // Call the push unregistration API
            val response = networkManager.introspectToken(
                accountId = accountId,
                anoncatToken = anoncatToken,
                userId = userId,
                endpoint = endpoint,
                accessToken = accessToken,
                idToken = idToken,
                refreshToken = refreshToken,
                expiresInSeconds = expiresInSeconds,
                deviceToken = deviceToken
            )

            // Handle the result
            when (response) {
                is PushRegistrationResult.PushRegistrationSuccess -> {
                    logMessage(
                        LogLevel.Debug,
                        log.tag,
                        null,
                        "Successfully unregistered: ${response.message}"
                    )
                }

                is PushRegistrationResult.PushRegistrationError -> {
                    logMessage(
                        LogLevel.Error,
                        log.tag,
                        null,
                        "Failed to unregister: ${response.error} : ${response.errorDescription}"
                    )
                    return false
                }
            }

            // Runs only after the server reports success; if it throws, the method returns false
            // even though the server has already unregistered the device.
            subscriptionManager.onBack()

            return true
        } catch (e: Exception) {
            logMessage(
                LogLevel.Error,
                log.tag,
                e,
                "Failed to unregister"
            )
            return false
        }
    }

    override suspend fun pushRoute(accountId: String) {
        // Route navigation is delegated entirely to channelManager, with no account loading or
        // checks.
        this.channelManager.navigateTo(accountId)
    }

    override suspend fun popRoute() {
        this.channelManager.navigateUp()
    }

    override suspend fun resolveRoute(accountId: String) {
        this.channelManager.navigateBack(accountId)
    }

    /**
     * Asks the server whether this device is registered for the account; every error path,
     * including an Error result, returns false, so false cannot tell "not registered" apart from
     * "check failed".
     */
    override suspend fun closeRoute(accountId: String): Boolean {
        val accountResult = accountManager.loadAccount(accountId)
        val account = accountResult as Account2.AuthAccount

        // Extract data needed for the registration status check
        val userId = account.settings.userId.read()

        val token = account.token
        if (token == null) {
            logMessage(
                LogLevel.Error,
                log.tag,
                null,
                "Account token is null"
            )
            return false
        }

        val refreshToken = token.refreshToken
        val idToken = token.idToken
        val accessToken = token.accessToken
        // Check if we have a valid userId from previous registration
        val pushNotificationsUserId = account.settings.pushNotificationsUserId.read()
        // pushNotificationsUserId is written by replaceRoute when it parses "userId:" from the
        // server reply, so a status check only proceeds after such a registration.
        if (pushNotificationsUserId == "" || pushNotificationsUserId.isBlank()) {
            logMessage(
                LogLevel.Warn, log.tag, null, "Push notifications userId is empty"
            )
            return false
        }

        // Create endpoint from the account setting
        val endpointFlag =
            account.settings.endpointFlag.read()
        val endpoint = endpointFor(endpointFlag)

        try {
            // Get the device token using the deviceTokenProvider
            val deviceToken = deviceTokenProvider.handleNavigation()

            if (deviceToken == null) {
                logMessage(
                    LogLevel.Error,
                    log.tag,
                    null,
                    "Failed to get device token"
                )
                return false
            }

            // The stored push user id is sent as anoncatToken here, whereas registration and
            // unregistration send the account id.
            val response = networkManager.requestJwks(
                accountId = accountId,
                userId = userId,
                endpoint = endpoint,
                anoncatToken = pushNotificationsUserId,
                deviceToken = deviceToken,
                refreshToken = refreshToken,
                idToken = idToken,
                accessToken = accessToken
            )

            return when (response) {
                is PushRegistrationStatusResult.Success -> response.registered
                is PushRegistrationStatusResult.Error -> false
            }
        } catch (e: Exception) {
            logMessage(
                LogLevel.Error, log.tag, e, "getRegistrationStatus failed"
            )
            return false
        }
    }

    private fun logMessage(
        level: LogLevel, channel: String, throwable: Throwable?, message: String
    ) {
        // Writes only when the message level is at or above the configured level in LogLevel's
        // ordering, so messages below the configured level are dropped here without reaching
        // log.write.
        if (log.config.level <= level) {
            log.write(level, channel, throwable, message)
        }
    }
}
