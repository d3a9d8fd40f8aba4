/*
 * Sends one element from non-suspending code and reports the outcome as a ChannelResult.
 */
package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

// Tries a non-suspending send first and blocks the thread on send() only when that fails.
@OptIn(InternalCoroutinesApi::class)
fun awaitResult(sendChannel: SendChannel<Any?>, element: Any?): ChannelResult<Unit> {
    val result = sendChannel.trySend(element)

    return when {
        result.isFailure -> {
            // Blocks the calling thread until a receiver or free buffer space takes the element.
            runBlocking {

                try {
                    sendChannel.send(element)
                    ChannelResult.success(Unit)
                }
                catch (t: Throwable) {
                    // A closed or cancelled channel makes send throw. That exception becomes a
                    // closed result instead of propagating.
                    ChannelResult.closed<Unit>(t)
                }
            }
        }
        else -> ChannelResult.success(Unit)
    }
}
