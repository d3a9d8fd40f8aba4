package app.pointer

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Fails the pending pointer-event wait of [job] once [duration] milliseconds have passed. */
internal class DelayedResumeLambda(
    private val duration: Long,
    private val job: SuspendingPointerInputModifierNode.PointerInputJob,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The two waits add up to duration. Below 8 the first delay returns at once, so at least 8
        // ms always pass.
        delay(duration - 8)
        delay(8)

        // A null continuation means no wait is pending, so nothing is failed.
        job.continuation?.resumeWithException(PointerEventTimeoutException(duration))
    }
}

/** Forwards a cancellation cause to [job]. */
internal class CancelResumeHandler(private val job: SuspendingPointerInputModifierNode.PointerInputJob) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel(cause)
    }
}
