/*
 * Wraps one e_2 receiver as a three-argument function that forwards to its
 * onCancellationChannelResultImplDoNotCall. invoke casts the arguments to Throwable, ChannelResult
 * and CoroutineContext in that order and returns Unit. The ChannelResult cast cannot check its
 * erased type argument, and any other mismatched argument fails with ClassCastException.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.ChannelResult
import app.coroutines.e_2

// Bound reference to e_2.onCancellationChannelResultImplDoNotCall.
private class ChannelResultCancelHandler(receiver: e_2) :
    FunctionReferenceImpl(
        3,
        receiver,
        e_2::class.java,
        "onCancellationChannelResultImplDoNotCall",
        "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0
    ), Function3<Any?, Any?, Any?, Any?> {

    fun onCancellationChannelResult(p1: Throwable, p2: ChannelResult<Any?>, p3: CoroutineContext) {
        (this.receiver as e_2).onCancellationChannelResultImplDoNotCall(p1, p2, p3)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        onCancellationChannelResult(p1 as Throwable, p2 as ChannelResult<Any?>, p3 as CoroutineContext)
        return Unit
    }
}
