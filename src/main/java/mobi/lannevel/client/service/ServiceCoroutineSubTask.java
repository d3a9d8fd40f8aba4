/*
 * Runs the blocking connect of a pending session request and yields its result code as an Integer.
 * ServiceCoroutineTask hands a new instance to withContext on the IO dispatcher, and that call
 * returns this Integer; the body never suspends, so invokeSuspend finishes in one call.
 */
package mobi.lannevel.client.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.CoroutineScope;

final class ServiceCoroutineSubTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Never advanced here, since the body has no suspension point; any other value means the
     * continuation was resumed out of order.
     */
    int step;
    final CommService service;

    static {
        Loader.l(-1984660924);
    }

    ServiceCoroutineSubTask(CommService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    public final Object B(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ServiceCoroutineSubTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Untyped bridge to B; any argument other than a CoroutineScope and a Continuation throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object p0, Object p1) {
        return B((CoroutineScope) p0, (Continuation) p1);
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new ServiceCoroutineSubTask(service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (step != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        // The code comes from CommService.t: 1 when no request is pending, 2 when the token could
        // not be signed, otherwise what q returned.
        return Integer.valueOf(CommService.f(service));
    }
}
