package app.connecting

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AppDispatchers
import app.command.CommandController
import app.diag.DebugLog
import app.intent.CentralCommand
import app.network.ConnectionManager
import app.state.AccountHomeState
import app.state.UserExperienceStateMachine
import app.state.WaitingForConnectingUIState
import connection.states.ConnectedState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mobi.lannevel.client.DCClientApplication
import kotlin.random.Random

class ConnectingViewModel internal constructor(
    private val appDispatchers: AppDispatchers,
    private val messages: ConnectingStrings,
    private val connectionManager: ConnectionManager,
) : ViewModel() {

    private val mutableState: MutableStateFlow<ConnectingViewState> = MutableStateFlow(
        ConnectingViewState(messages.initialMessage(), false, false, "")
    )
    val state: StateFlow<ConnectingViewState> =
        mutableState.asStateFlow()
    /**
     * Rebuilt by every start(). Its size, always five, caps the stored stage.
     */
    private val connectingMessages = ArrayList<ConnectingViewModel.ConnectingMessage>()
    private var connectJob: Job? = null
    private var connected = false

    /**
     * Equality and hash cover all three fields, as a data class would.
     */
    private class ConnectingMessage internal constructor(val message: String, val from: Int, val until: Int) {

        override fun toString(): String {
            return "ConnectingMessage(message=$message, from=$from, until=$until)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConnectingMessage) return false

            if (message != other.message) return false
            if (from != other.from) return false
            if (until != other.until) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + from
            result = 31 * result + until
            return result
        }

    }

    /**
     * Runs a single connecting stage: shows its message and waits a random,
     * interruptible delay between [from] and [until] seconds.
     */
    private suspend fun runConnectingStep(message: String, from: Int, until: Int, reason: String) {
        val mgr = UserExperienceStateMachine.getInstance()

        // first update the view state with this stage's message
        mutableState.value = ConnectingViewState(message, false, false, reason)

        // we want the delay time to be interruptible so we
        // basically spin for the max amount, but we check the flag.
        // when it is set, we stop.
        val delayTime = if (this.connected) {
            0L
        } else {
            // nextInt excludes until, so (2, 4) yields 2000 or 3000 ms and (40, 60) yields 40–59
            // s.
            Random.nextInt(from, until) * 1000L
        }

        DebugLog.debug(LOG_TAG, "delayTime = $delayTime")
        // Once connected, the remaining stages only flash their message and do not wait.
        if (delayTime == 0L) { // run it once through
            delay(delayTime)
        } else {
            val delaySeconds = delayTime / 1000L
            DebugLog.debug(LOG_TAG, "interrupt-able $delaySeconds seconds delay...")
            // Connection is polled once a second, so it is noticed up to a second late. Each delay
            // also lets pause() cancel mid-stage.
            for (i in 0 until delaySeconds) {
                delay(1000L)
                if (connectionManager.stateMachine.state == ConnectedState.getInstance()) {
                    DebugLog.debug(LOG_TAG, "ConnectionManager says we are connected!")
                    this.connected = true
                    break
                } else {
                    DebugLog.debug(
                        LOG_TAG,
                        "Waiting for connection..."
                    )

                    // the user state may change while we're still in our spinner loop -
                    // we can end the stage once it reaches the target state.
                    val lastState = mgr.state
                    // Ends only this stage's wait. connected stays false, so later stages still
                    // wait.
                    if (lastState == WaitingForConnectingUIState.getInstance()) {
                        DebugLog.debug(
                            LOG_TAG,
                            "interrupting stage timeout because we are connected!"
                        )
                        break
                    }

                    // Only logs; the wait continues.
                    if (lastState == AccountHomeState.getInstance()) {
                        if (!connected) {
                            DebugLog.debug(
                                LOG_TAG,
                                "we're in the home state,  connection failed!!!"
                            )
                        } else {
                            DebugLog.error(
                                LOG_TAG,
                                "Why are we connected and in the home state?"
                            )
                        }
                    }
                }
            }

            // we're done here.  Whatever the state is,  the caller advances the stage
        }
    }

    /**
     * Cancels the connect attempt: reports a connecting timeout to the command controller
     * and the UX state machine and resets the connection state machine.
     */
    fun cancel() {
        // The connection manager hears of the cancel before the timeout error is sent out, and its
        // state machine is reset last.
        connectionManager.onConnectCancelled()
        CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.CONNECTING_TIMEOUT)

        val mgr = UserExperienceStateMachine.getInstance()
        mgr.cancel(CentralCommand.ConnectionError.CONNECTING_TIMEOUT)
        connectionManager.stateMachine.reset()
    }

    /**
     * This is simply called when we need to pause our time spent in the connect loop.
     */
    fun pause() {
        DebugLog.debug(LOG_TAG, "calling pause...")
        // Stages already finished stay committed in prefs, so the next start() resumes after them.
        connectJob?.cancel()
    }

    private fun incrementStage(pref: SharedPreferences) {
        val stage = pref.getInt(STAGE_KEY, 0)
        // Stops counting at the number of stages, so a stored stage never exceeds five.
        if (stage < connectingMessages.size) {
            // commit() writes synchronously, so the read-back in the log below sees the new value.
            pref.edit().putInt(STAGE_KEY, stage + 1).commit()
            DebugLog.debug(LOG_TAG,
                    "incrementStage: current stage = " + stage + "; new stage = " + pref.getInt(
                        STAGE_KEY,
                        0
                    )
                )
        }
    }

    /**
     * Builds the list of stage messages and launches the coroutine that walks through them,
     * updating the view state.
     */
    fun start(prefs: SharedPreferences) {
        // Only changes the fourth stage's message; its 40–60 s timing is the same.
        val connectRestart = prefs.getBoolean("connectRestart", false)

        // come up with our set of stages
        connectingMessages.clear()
        connectingMessages.add(ConnectingMessage(messages.initialMessage(), 2, 4))
        connectingMessages.add(ConnectingMessage(messages.secondMessage(), 2, 4))
        connectingMessages.add(ConnectingMessage(messages.thirdMessage(), 5, 10))

        connectingMessages.add(
            if (connectRestart) {
                ConnectingMessage(messages.restartMessage(), 40, 60)
            } else {
                ConnectingMessage(messages.longWaitMessage(), 40, 60)
            }
        )
        connectingMessages.add(ConnectingMessage(messages.finalMessage(), 50, 90))

        // figure out where we left off based on our preferences
        val stage = if (DCClientApplication.isAfterRegistration) {
            0
        } else {
            prefs.getInt(STAGE_KEY, 0)
        }
        DebugLog.debug(LOG_TAG, "start called with stage = $stage")
        DebugLog.debug(LOG_TAG, "connecting messages size = " + connectingMessages.size)
        val uxStateMachine = UserExperienceStateMachine.getInstance()
        DebugLog.debug(LOG_TAG, "current state = " + uxStateMachine.state)
        DebugLog.debug(LOG_TAG, "cx mgr current state = " + connectionManager.stateMachine.state)
        // Stored so pause() can cancel the whole sequence.
        connectJob = viewModelScope.launch(appDispatchers.io) {
            /**
             * Checks to see if the UX state machine is in the right state to proceed to the next fragment.
             */
            fun isInTargetState(uxStateMachine: UserExperienceStateMachine): Boolean {
                return uxStateMachine.state == WaitingForConnectingUIState.getInstance()
            }

            if (stage > connectingMessages.size) {
                DebugLog.error(LOG_TAG, "stage out of bounds!")
            }
            // the connecting state machine is looked up anew every time start() runs
            val cxStateMachine = connectionManager.stateMachine
            // A stored stage of 5, with every stage done, skips the loop and goes straight to the
            // connection check.
            var i = stage
            while (i <= connectingMessages.size - 1) {
                val msg = connectingMessages[i++]
                val nm = "state = " + uxStateMachine.state + "\n connectingState = " + cxStateMachine.state
                runConnectingStep(msg.message, msg.from, msg.until, nm)
                // Reached only when a stage finishes. A stage cancelled inside its delay is not
                // counted and is shown again on the next start().
                incrementStage(prefs)

                // Stops between stages once pause() has cancelled the job.
                ensureActive()
            }

            // first check if we're connected - we should be, we're connecting
            if (!connected) {
                DebugLog.error(
                    LOG_TAG,
                    "after connecting messages, still not connected, failing"
                )

                // report the failure to the view
                mutableState.value = ConnectingViewState("", true, false, "")
                return@launch
            }

            // we're connected, so we sit on this UX state machine state until we get to the
            // WaitingForConnectingUIState... however,  if it takes too long, we need to just bug out

            // Maximum wait time is 15 seconds
            val now = System.currentTimeMillis()
            val maxWaitTime = 15000 // 15 seconds
            while (!isInTargetState(uxStateMachine) && System.currentTimeMillis() - now < maxWaitTime) {
                DebugLog.debug(
                    LOG_TAG,
                    "spinning current state = "  + uxStateMachine.state
                )
                delay(1000)
            }
            // Checked again after the loop, so reaching the target on the last poll still counts
            // as success.
            val failed = !isInTargetState(uxStateMachine) // took too long to change state to await auth...

            if (!failed) {
                DebugLog.debug(LOG_TAG, "We're in the right state!!!")
            }
            if (failed) {
                DebugLog.error(
                    LOG_TAG,
                    "failed to get to the right state despite being connected!!!"
                )
            } else {
                DebugLog.debug(
                    LOG_TAG,
                    "sequence complete,  we are connected!"
                )
            }

            // connected,  our message ... let's go to the last step!
            mutableState.value = ConnectingViewState(messages.finalMessage(), failed, true, "")
        }
    }

    companion object {
        private const val LOG_TAG = "ConnectingViewModel"
        private const val STAGE_KEY = "stage"
    }
}
