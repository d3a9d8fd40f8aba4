/*
 * A single shared instance, bound to no receiver, that calls registerSelectForReceive on the e_2
 * given as the first argument. The second argument is cast to SelectInstance and the third is
 * passed through. invoke always returns Unit.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance
import app.coroutines.e_2

// Unbound reference to e_2.registerSelectForReceive.
private object SelectReceiveRegistrar : FunctionReferenceImpl(
    3,
    e_2::class.java,
    "registerSelectForReceive",
    "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), Function3<Any?, Any?, Any?, Any?> {

    fun registerSelectReceive(p1: e_2, p2: SelectInstance<*>, p3: Any?) {
        p1.registerSelectForReceive(p2, p3)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        registerSelectReceive(p1 as e_2, p2 as SelectInstance<*>, p3)
        return Unit
    }
}
