/*
 * Connects the session request that CommService.submitRequest has just stored; submitRequest
 * launches this task on the service's sessionScope. The blocking work moves to the IO dispatcher
 * through ServiceCoroutineSubTask. The Integer it yields comes back to this coroutine's own
 * dispatcher, where a nonzero code goes to CommService.reportConnectFailure. step records that the
 * withContext call has been made, so a resumed call goes straight to reading its result.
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

final class ServiceCoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int step;
    final CommService service;

    static {
        Loader.l(1868428340);
    }

    ServiceCoroutineTask(CommService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    public final Object B(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ServiceCoroutineTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
        return new ServiceCoroutineTask(service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (step) {
            case 0:
                ResultKt.throwOnFailure(result);
                // service.stateStore is used here with no fallback, so it has to be set before
                // submitRequest launches this task.
                step = 1;
                // The connect blocks, so it runs on the IO dispatcher.
                Object connected = BuildersKt.withContext(service.stateStore.getIo(),
                        new ServiceCoroutineSubTask(service, null), this);
                if (connected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return connected;
                }
                result = connected;
                break;
            // Reached after withContext suspended: result holds the subtask's Integer, or a
            // failure that throwOnFailure rethrows.
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        int code = ((Integer) result).intValue();
        // Code 2 ends the attempt without an error, because the warning was already sent. Any
        // other nonzero code reaches the listeners' onError with host:port.
        if (code != 0) {
            CommService.reportConnectFailure(service, code);
        }
        return Unit.INSTANCE;
    }
}
