/*
 * Keeps Android notification channels in step with the accounts from AccountManager2. Each
 * account's primary value becomes a channel group id and the prefix of every channel id in that
 * group. Its secondary value becomes the group's display name and fills the channel descriptions.
 * Because channel ids have the form "primary:suffix", navigateTo can find an account's active
 * notifications by that prefix, or else by the account extra stored on the notification.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import app.account.AccountManager2
import app.navigation.contract.NavigationHost
import logging.LogLevel
import logging.Logger

/**
 * Manages notification channel groups and channels per account.
 *
 * [navigateUp] creates a channel group with its channels for every account,
 * [navigateBack] deletes a channel group and [navigateTo] cancels the active
 * notifications that belong to an account.
 */
class NotificationChannels(
    applicationContext: Context,
    private val log: Logger,
    private val accountManager: AccountManager2,
) : NavigationHost {

    /**
     * Kept for string lookups and for the package name used in the custom sound URI.
     */
    private val context = applicationContext
    private val notificationManager: NotificationManager =
        applicationContext.getSystemService(NotificationManager::class.java)

    /**
     * Channels are created again on each call, and Android allows that for existing ids: it
     * updates their name and description but keeps the importance and sound that were first set.
     */
    override suspend fun navigateUp() {
        for (account in accountManager.getAccounts()) {
            val secondary = account.data.secondary.read()
            val primary = account.data.primary.read()
            val tag = log.tag
            if (log.config.minSeverity <= LogLevel.Debug) {
                log.processLog(LogLevel.Debug, tag, null, "Initializing notification channels for $secondary")
            }
            createChannelGroupAndChannels(primary, secondary)
        }
    }

    override suspend fun navigateBack(groupId: String) {
        // On Android, deleting a group also deletes every channel inside it.
        notificationManager.deleteNotificationChannelGroup(groupId)
    }

    override suspend fun navigateTo(accountId: String) {
        // Find the account whose primary value matches to get its secondary value
        val accounts = accountManager.getAccounts()
        // When no account's primary value equals accountId, secondary stays null, and only the
        // channel-prefix test can match below.
        val secondary = accounts.find { it.data.primary.read() == accountId }
            ?.data?.secondary?.read()

        // Cancel the active notifications that belong to this account
        for (sbn in notificationManager.activeNotifications) {
            val channelId = sbn.notification.channelId
            val notifAccountId = sbn.notification.extras?.getString("teltedor.accountId")
            // The trailing colon keeps the match exact: for accountId "a1", channel "a1:alarm"
            // matches but "a10:alarm" does not.
            val matchesChannel = channelId?.startsWith("$accountId:") == true
            // The null check stops notifications that lack the extra from matching when no account
            // was found.
            val matchesExtra = secondary != null && notifAccountId == secondary
            if (matchesChannel || matchesExtra) {
                // Cancelling needs the tag as well as the id, because a notification posted with a
                // tag is keyed by both.
                notificationManager.cancel(sbn.tag, sbn.id)
            }
        }
    }

    private fun createChannelGroupAndChannels(groupId: String, groupName: String) {
        val tag = log.tag
        if (log.config.minSeverity <= LogLevel.Debug) {
            log.processLog(LogLevel.Debug, tag, null, "Creating notification channels for $groupName ($groupId)")
        }

        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(groupId, groupName)
        )

        // Five channels per account. Only "low" lowers its importance; the others keep the default
        // IMPORTANCE_HIGH. Each description is formatted with groupName.
        val channels = listOf(
            ChannelConfig(
                idSuffix = "low",
                nameRes = R.string.connecting_label,
                descRes = context.getString(R.string.retry_label, groupName),
                importance = NotificationManager.IMPORTANCE_LOW,
                soundType = -1,
            ),
            ChannelConfig(
                idSuffix = "normal",
                nameRes = R.string.reconnect_label,
                descRes = context.getString(R.string.ok_label, groupName),
            ),
            ChannelConfig(
                idSuffix = "alarm",
                nameRes = R.string.settings_label,
                descRes = context.getString(R.string.error_title, groupName),
                soundType = RingtoneManager.TYPE_ALARM,
                usageType = AudioAttributes.USAGE_ALARM,
            ),
            ChannelConfig(
                idSuffix = "call",
                nameRes = R.string.permission_rationale,
                descRes = context.getString(R.string.error_message, groupName),
                usageType = AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING,
                customSoundRes = NotificationResIds.titleResId,
            ),
            ChannelConfig(
                idSuffix = "message",
                nameRes = R.string.disconnected_label,
                descRes = context.getString(R.string.cancel_label, groupName),
            ),
        )

        // Ids join the group id and the suffix, so group "a1" yields "a1:low", "a1:normal",
        // "a1:alarm", "a1:call" and "a1:message".
        val androidChannels = channels.map { config ->
            NotificationChannel(
                "$groupId:${config.idSuffix}",
                context.getString(config.nameRes),
                config.importance,
            ).apply {
                description = config.descRes
                group = groupId
                // The "low" channel fails both tests and gets no explicit sound. The other four
                // pass and get a sound with matching audio attributes.
                if (config.importance > NotificationManager.IMPORTANCE_LOW && config.soundType != -1) {
                    // Only the "call" channel has a custom resource, so its URI points into this
                    // app's package. "alarm" uses the default alarm ringtone, and the rest use the
                    // default notification tone.
                    val soundUri: Uri = if (config.customSoundRes != null) {
                        Uri.parse("android.resource://${context.packageName}/${config.customSoundRes}")
                    } else {
                        RingtoneManager.getDefaultUri(config.soundType)
                    }
                    setSound(
                        soundUri,
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(config.usageType)
                            .build(),
                    )
                }
            }
        }

        // Registers all five channels in one call after the group exists, so their group reference
        // resolves.
        notificationManager.createNotificationChannels(androidChannels)
    }

    /**
     * soundType -1 means no explicit sound. descRes holds text that is already formatted, not a
     * resource id.
     */
    private data class ChannelConfig(
        val idSuffix: String,
        val nameRes: Int,
        val descRes: String,
        val importance: Int = NotificationManager.IMPORTANCE_HIGH,
        val soundType: Int = RingtoneManager.TYPE_NOTIFICATION,
        val usageType: Int = AudioAttributes.USAGE_NOTIFICATION,
        val customSoundRes: Int? = null,
    )
}
