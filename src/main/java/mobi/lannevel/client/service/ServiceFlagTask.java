/*
 * Closes a session off the main thread for CommService.setConnected(false), which launches this
 * task on sessionScope only while a session exists. Case 0 hands ServiceFlagSubTask to withContext
 * on stateStore's IO dispatcher and returns the suspension marker when that call suspends. The
 * coroutine later resumes in case 1 with the subtask's outcome, which is discarded apart from a
 * failure being rethrown.
 */
package mobi.lannevel.client.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

final class ServiceFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int step;
    final CommService service;
    /**
     * Passed unchanged to ServiceFlagSubTask; only false makes it close the session.
     */
    final boolean enabled;

    static {
        Loader.l(-1261505578);
    }

    ServiceFlagTask(CommService service, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.enabled = enabled;
    }

    public final Object B(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ServiceFlagTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
        return new ServiceFlagTask(service, enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (step) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so that a resume after suspension lands in case 1 rather
                // than starting the close again.
                step = 1;
                // Closing the session joins its channel threads, so it runs on the IO dispatcher.
                Object done = BuildersKt.withContext(service.stateStore.getIo(),
                        new ServiceFlagSubTask(service, enabled, null), this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
