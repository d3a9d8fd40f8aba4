/*
 * Shows a timed series of progress messages while a connection is being made, and publishes each
 * one as a ConnectingState through a StateFlow. start builds an ordered message list, where each
 * entry has a random delay range in seconds. It resumes from a stage saved in SharedPreferences
 * and plays the list in a background coroutine, saving the next stage after each message. During
 * each delay it checks the connection manager and app state once per second, ends the wait early
 * when connected, and fails when the app is back in the home state without a connection. pause
 * cancels that coroutine.
 */
package mobi.lannevel.client.ui.connecting

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import status.ConnectionState
import connecting.ConnectingMessages
import connecting.ConnectingState
import logging.Logger
import connection.ConnectionManager
import dispatchers.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mobi.lannevel.client.DCClientApplication
import failures.Failures.FailureEvent
import spice.SpiceClient
import appstate.AppState
import appstate.ConnectedState
import appstate.HomeState
import kotlin.random.Random

class ConnectingViewModel(
    private val appDispatchers: AppDispatchers,
    private val messages: ConnectingMessages,
    private val connectionManager: ConnectionManager
) : ViewModel() {

    /**
     * Holds the coroutine from the latest start so pause can cancel it.
     */
    private var stageJob: Job? = null

    /**
     * Set only by the per-second checks; once true, later messages wait just 250 ms, and the final
     * result of start depends on it.
     */
    private var connected = false

    private val mutableState = MutableStateFlow(ConnectingState(messages.startingMessage(), false, false, null, false))
    val state: StateFlow<ConnectingState> = mutableState.asStateFlow()

    /**
     * Played in order; an index into this list is the stage number stored under "stage".
     */
    private val connectingMessages = mutableListOf<ConnectingMessage>()

    /**
     * Disconnects and stops the client first, then moves the app state to the failure event and
     * reports it.
     */
    fun abortConnecting() {
        connectionManager.disconnect()
        SpiceClient.instance().stop()
        AppState.instance().transitionTo(FailureEvent.SPICE_CONNECT_FAILURE)
        SpiceClient.instance().report(FailureEvent.SPICE_CONNECT_FAILURE)
    }

    fun pause() {
        Logger.info("ConnectingViewModel", "calling pause...")
        stageJob?.cancel()
    }

    fun start(prefs: SharedPreferences) {
        // This flag only chooses which message fills the fourth slot.
        val pauseConnectedPing = prefs.getBoolean("connectRestart", false)

        connectingMessages.clear()
        // from and until go to Random.nextInt, so until is exclusive: 2 and 4 give a 2 or 3 second
        // wait.
        connectingMessages.add(ConnectingMessage(messages.startingMessage(), from = 2, until = 4))
        connectingMessages.add(ConnectingMessage(messages.earlyMessage(), from = 2, until = 4))
        connectingMessages.add(ConnectingMessage(messages.progressMessage(), from = 5, until = 10))
        connectingMessages.add(
            if (pauseConnectedPing)
                ConnectingMessage(messages.restartWaitMessage(), from = 20, until = 40)
            else
                ConnectingMessage(messages.longWaitMessage(), from = 20, until = 40)
        )
        connectingMessages.add(ConnectingMessage(messages.finalMessage(), from = 5, until = 30))

        // A new install always restarts at stage 0 and ignores any saved stage.
        val stage = if (DCClientApplication.instance.isNewInstall()) {
            0
        } else {
            prefs.getInt("stage", 0)
        }
        Logger.info("ConnectingViewModel", "start called with stage = $stage")
        Logger.info("ConnectingViewModel", "connecting messages size = ${connectingMessages.size}")
        val appState = AppState.instance()
        Logger.info("ConnectingViewModel", "current state = ${appState.currentState()}")
        stageJob = viewModelScope.launch(appDispatchers.background()) {
            // A stage equal to the list size logs nothing, and a larger one only logs; in both
            // cases the loop runs no messages and goes straight to the result check.
            if (stage > connectingMessages.size) {
                Logger.warn("ConnectingViewModel", "stage out of bounds!")
            }
            // The status object is fetched once and reused in every message's debug text.
            val connectingState = connectionManager.status()
            try {
                for (i in stage..connectingMessages.size - 1) {
                    val msg = connectingMessages[i]
                    showMessageAndDelay(msg.message, msg.from, msg.until, "state = ${appState.currentState()}\n connectingState = ${connectingState.state()}")
                    // Saving after each message lets a later start resume at the next message
                    // after a pause.
                    incrementStage(prefs)
                    // Throws if pause cancelled the job, so no further message is shown.
                    ensureActive()
                }
            } catch (e: ConnectionFailedException) {
                Logger.warn("ConnectingViewModel", "failed to connect: ${e.message}")
                // Differs from the timeout failure below only in the third argument.
                mutableState.value = ConnectingState("", true, true, null, false)
                return@launch
            }

            if (!connected) {
                Logger.info("ConnectingViewModel", "after connecting messages, still not connected, failing")
                mutableState.value = ConnectingState("", true, false, null, false)
            } else {
                Logger.info("ConnectingViewModel", "sequence complete,  we are connected!")
                mutableState.value = ConnectingState(messages.finalMessage(), false, true, null, false)
            }
        }
    }

    private fun incrementStage(prefs: SharedPreferences) {
        val currentStage = prefs.getInt("stage", 0)
        // Caps the stored stage at the list size, 5.
        if (currentStage < connectingMessages.size) {
            prefs.edit().putInt("stage", currentStage + 1).commit()
            Logger.info("ConnectingViewModel", "incrementStage: current stage = $currentStage; new stage = ${prefs.getInt("stage", 0)}")
        }
    }

    private suspend fun showMessageAndDelay(msg: String, from: Int, until: Int, debug: String) {
        val appState = AppState.instance()
        mutableState.value = ConnectingState(msg, false, false, debug, false)
        // Example: not connected with from 5 and until 10 gives 5000 to 9000 ms; once connected,
        // the wait is 250 ms.
        val delayTime: Long = if (connected) 250 else 1000L * Random.nextInt(from, until)
        Logger.info("ConnectingViewModel", "delayTime = $delayTime")
        // Random delays are at least 2000 ms, so 250 can only mean the connected case.
        if (delayTime == 250L) {
            delay(delayTime)
        } else {
            val seconds = delayTime / 1000
            Logger.info("ConnectingViewModel", "interrupt-able $seconds seconds delay...")
            // wait one second at a time so the delay can end early on a state change
            for (i in 0 until seconds) {
                delay(1000L)

                val connectionState = connectionManager.status()
                if (connectionState.state() == ConnectionState.connected()) {
                    Logger.info("ConnectingViewModel", "ConnectionManager says we are connected!")
                    connected = true
                    // Ends only this wait; start then moves to the next message, which uses the
                    // short delay.
                    break
                } else {
                    Logger.info("ConnectingViewModel", "ConnectionManager says we are NOT connected!")
                    connected = false
                }

                // interrupt if connected
                val state = appState.currentState()
                // Reaching ConnectedState ends the wait even when the manager has not reported a
                // connection.
                if (state == ConnectedState.instance()) {
                    Logger.info("ConnectingViewModel", "interrupting stage timeout because we are connected!")
                    break
                } else if (state == HomeState.instance() && connected) {
                    Logger.warn("ConnectingViewModel", "Why are we connected and in the home state?")
                } else if (state == HomeState.instance() && !connected) {
                    // fail now
                    Logger.info("ConnectingViewModel", "we're in the home state,  connection failed!!!")
                    // Caught in start, which publishes the failure state and ends the coroutine.
                    throw ConnectionFailedException(connectionManager.failureReason())
                }
            }
        }
    }

    private class ConnectionFailedException(message: String) : Exception(message)

    companion object

    private data class ConnectingMessage(val message: String, val from: Int, val until: Int)
}
