// ProducerCoroutine is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fixes overflow to SUSPEND and start to DEFAULT, with no completion handler. The default capacity
 * 0 makes a rendezvous channel, so each send waits for a receiver.
 */
fun <E> produce(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    return produceImpl(scope, context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block)
}

fun <E> produceImpl(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)

    // Combines the scope's context with context, so a Job in the scope becomes the producer's
    // parent.
    val newContext = scope.newCoroutineContext(context)

    return ProducerCoroutine<E>(newContext, channel).apply {
        // Registered before start, so the handler is attached even if the block finishes at once.
        onCompletion?.let { invokeOnCompletion(it) }
        // The coroutine itself is the receiver, so block sends into channel through this
        // ProducerScope.
        this.start(start, this, block)
    }
}

// Suspends until the channel is closed, then always runs the given block.
suspend fun produceAwaitClose(channel: ProducerScope<*>, block: () -> Unit) {
    // Throws IllegalStateException unless the caller runs as this producer coroutine itself.
    check(coroutineContext[Job] === channel) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            channel.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs whether the channel was closed or the waiting coroutine was cancelled.
        block()
    }
}
