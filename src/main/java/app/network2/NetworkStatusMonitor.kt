/*
 * Reports whether the device has a validated network as a Flow of Availability, driven by
 * ConnectivityManager default-network callbacks. Each collection gets its own callbackFlow, which
 * emits the current status at once and re-reads the active network's capabilities on every
 * callback instead of using the callback arguments. Output is debounced for one second and
 * deduplicated, so a burst of callbacks collapses into at most one changed value. isAvailable
 * takes a separate path and reads only the global airplane-mode setting.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import app.network2.ServiceStatus2.Availability
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.LogLevel
import logging.Logger

class NetworkStatusMonitor(private val context: Context, private val log: Logger) : ServiceStatus2 {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns Unavailable when there is no active network or its capabilities can't be read, so a
     * null at either step never throws.
     */
    private fun currentStatus(): Availability {
        val activeNetwork =
            connectivityManager.activeNetwork ?: return Availability.Unavailable
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return Availability.Unavailable
        return if (capabilities.hasInternetCapability()) Availability.Available
        else Availability.Unavailable
    }

    private fun publishStatus(producerScope: ProducerScope<Availability>) {
        // trySend doesn't suspend, so it can be called from the ConnectivityManager callback
        // thread; if the channel is closed or its buffer is full, the value is dropped without an
        // error.
        producerScope.trySend(currentStatus())
    }

    /**
     * All five overrides ignore their arguments and republish a fresh status read. They differ
     * only in the log text, so any event on the default network can trigger an emission.
     */
    private inner class NetworkStateCallback(private val producerScope: ProducerScope<Availability>) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val tag = log.tag
            if (log.config.minLevel <= LogLevel.Debug) {
                log.processLog(LogLevel.Debug, tag, null, "ConnectivityManager.NetworkCallback: available")
            }
            publishStatus(producerScope)
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            super.onBlockedStatusChanged(network, blocked)
            val tag = log.tag
            if (log.config.minLevel <= LogLevel.Debug) {
                log.processLog(
                    LogLevel.Debug,
                    tag,
                    null,
                    "ConnectivityManager.NetworkCallback: onBlockedStatusChanged",
                )
            }
            publishStatus(producerScope)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            val tag = log.tag
            if (log.config.minLevel <= LogLevel.Debug) {
                log.processLog(
                    LogLevel.Debug,
                    tag,
                    null,
                    "ConnectivityManager.NetworkCallback: onCapabilitiesChanged",
                )
            }
            publishStatus(producerScope)
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            val tag = log.tag
            if (log.config.minLevel <= LogLevel.Debug) {
                log.processLog(
                    LogLevel.Debug,
                    tag,
                    null,
                    "ConnectivityManager.NetworkCallback: onLinkPropertiesChanged",
                )
            }
            publishStatus(producerScope)
        }

        /**
         * The fresh read here yields Unavailable only if the active network, or its validation, is
         * gone when the read happens.
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            val tag = log.tag
            if (log.config.minLevel <= LogLevel.Debug) {
                log.processLog(LogLevel.Debug, tag, null, "ConnectivityManager.NetworkCallback: unavailable")
            }
            publishStatus(producerScope)
        }
    }

    /**
     * debounce(1000) waits for 1000 ms without a new value. For example, Unavailable followed by
     * Available 300 ms later emits only Available, and distinctUntilChanged then drops it if it
     * equals the last emitted value.
     */
    override fun getStatus(): Flow<Availability> = callbackFlow {
            val callback = NetworkStateCallback(this)
            // Publish the current state right away...
            publishStatus(this)
            // ...And any changes
            connectivityManager.registerDefaultNetworkCallback(callback)
            // awaitClose keeps the producer open until collection stops and then unregisters the
            // callback, so each active collection holds exactly one registration.
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }
        .debounce(1000)
        .distinctUntilChanged()

    /**
     * Reads AIRPLANE_MODE_ON with a default of 0 and returns true when the stored value is
     * non-zero; ConnectivityManager isn't consulted.
     */
    override fun isAvailable(): Boolean =
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) !=
                    0

    // Only a validated network counts as available.
    private fun NetworkCapabilities.hasInternetCapability(): Boolean {
        // The system sets VALIDATED only after its own connectivity check passes, so a network
        // that is connected but unverified reports Unavailable.
        return hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    companion object
}
