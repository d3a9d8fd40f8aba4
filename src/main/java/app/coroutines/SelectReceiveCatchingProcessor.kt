/*
 * A single shared instance, bound to no receiver, that calls processResultSelectReceiveCatching on
 * whichever e_2 arrives as the first argument. It passes the other two arguments unchanged and
 * returns the result as is.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionReferenceImpl
import app.coroutines.e_2

// Unbound reference to e_2.processResultSelectReceiveCatching.
private object SelectReceiveCatchingProcessor :
    FunctionReferenceImpl(
        3,
        e_2::class.java,
        "processResultSelectReceiveCatching",
        "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0
    ), Function3<Any?, Any?, Any?, Any?> {

    fun processSelectReceiveCatching(p1: e_2, p2: Any?, p3: Any?): Any? =
        p1.processResultSelectReceiveCatching(p2, p3)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        processSelectReceiveCatching(p1 as e_2, p2, p3)
}
