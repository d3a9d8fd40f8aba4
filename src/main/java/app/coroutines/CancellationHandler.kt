/*
 * Wraps one e_2 receiver as a three-argument function that forwards to its
 * onCancellationImplDoNotCall. invoke casts the first argument to Throwable and the third to
 * CoroutineContext, passes the second through unchanged, and returns Unit. An argument of the
 * wrong type fails with ClassCastException.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import app.coroutines.e_2

// Bound reference to e_2.onCancellationImplDoNotCall.
private class CancellationHandler(receiver: e_2) :
    FunctionReferenceImpl(
        3,
        receiver,
        e_2::class.java,
        "onCancellationImplDoNotCall",
        "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0
    ), Function3<Any?, Any?, Any?, Any?> {

    fun onCancellation(p1: Throwable, p2: Any?, p3: CoroutineContext) {
        (this.receiver as e_2).onCancellationImplDoNotCall(p1, p2, p3)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        onCancellation(p1 as Throwable, p2, p3 as CoroutineContext)
        return Unit
    }
}
