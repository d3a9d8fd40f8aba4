/*
 * Closes the service's session when built with enabled false and does nothing when enabled is
 * true. ServiceFlagTask runs it through withContext on the IO dispatcher. Its body never suspends,
 * so invokeSuspend finishes in one call and step is never advanced.
 */
package mobi.lannevel.client.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.CoroutineScope;

final class ServiceFlagSubTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int step;
    final CommService service;
    /**
     * Copied from ServiceFlagTask, which gets it from CommService.setConnected; that method
     * launches the task only with false.
     */
    final boolean enabled;

    static {
        Loader.l(-2134730509);
    }

    ServiceFlagSubTask(CommService service, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.enabled = enabled;
    }

    public final Object B(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ServiceFlagSubTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
        return new ServiceFlagSubTask(service, enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (step != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        // Disconnected: the session is closed.
        if (!enabled) {
            // CommService.g calls K, which returns at once when no session is open. Otherwise it
            // closes the session with the stopping flag raised until close returns or throws.
            CommService.g(service);
        }
        return Unit.INSTANCE;
    }
}
