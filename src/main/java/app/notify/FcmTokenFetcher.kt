/*
 * Fetches the Firebase Cloud Messaging registration token on the IO dispatcher and hands it out
 * through the NavigationSource entry point. A debug log marks success and an error log marks
 * failure, each written only when the logger's configured minimum severity allows that level.
 * Callers get the token string, or null when fetching fails.
 */
package app.notify

import app.navigation.contract.NavigationSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger

class FcmTokenFetcher(
    private val log: Logger,
) : NavigationSource {

    /** Suspend until the FCM registration token is available, or null on failure. */
    private suspend fun fetchFcmToken(): String? = withContext(Dispatchers.IO) {
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            val tag = log.tag
            if (log.config.minSeverity <= LogLevel.Debug) {
                log.processLog(LogLevel.Debug, tag, null, "FCM token received")
            }
            token
        } catch (e: Exception) {
            val tag = log.tag
            if (log.config.minSeverity <= LogLevel.Error) {
                log.processLog(LogLevel.Error, tag, e, "Failed to get FCM token")
            }
            null
        }
    }

    override suspend fun handleNavigation(): Any? {
        return fetchFcmToken()
    }
}
