/*
 * Ends the session after a delay once the app has left the foreground. CommService.P launches this
 * task through Q with the account's disconnect delay in milliseconds and keeps the Job in its
 * session field. registerSensors cancels it when the app comes back, and F and N cancel it too.
 */
package mobi.lannevel.client.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.DelayKt;

import kotlinx.coroutines.CoroutineScope;

final class ServiceTimeoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int step;
    /**
     * In milliseconds: P passes minutes * 60_000L, so a 5-minute policy gives 300000. P schedules
     * this only for a positive minute count.
     */
    final long timeout;
    final CommService service;

    static {
        Loader.l(2078213260);
    }

    ServiceTimeoutTask(long timeout, CommService service, Continuation continuation) {
        super(2, continuation);
        this.timeout = timeout;
        this.service = service;
    }

    public final Object B(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ServiceTimeoutTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
        return new ServiceTimeoutTask(timeout, service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (step) {
            case 0:
                ResultKt.throwOnFailure(result);
                step = 1;
                // delay suspends without holding a thread; a cancel during the wait resumes the
                // coroutine in case 1 with a CancellationException.
                Object waited = DelayKt.delay(timeout, this);
                if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return waited;
                }
                break;
            case 1:
                // Rethrowing that cancellation here keeps a cancelled timeout from reaching
                // CommService.g.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The time ran out before the job was cancelled: the session ends.
        CommService.g(service);
        return Unit.INSTANCE;
    }
}
