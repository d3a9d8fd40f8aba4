/*
 * Watches the network a started session runs on. CommService.E launches this task on sessionScope
 * when the session's config reports a current network and keeps the Job in networkWatch; F and N
 * cancel it. The coroutine collects the network's state flow into a ServiceSessionCallback tied to
 * the session's main channel. That callback updates the wifi lock through CommService.I and closes
 * the channel when the network is lost.
 */
package mobi.lannevel.client.service;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.CoroutineScope;

import app.network.NetworkState;

import transport.Channel;

final class ServiceSessionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int step;
    final NetworkState state;
    /**
     * The main channel that E stored as channelInfo, the one whose CLOSED state makes H end the
     * session through F.
     */
    final Channel channel;
    final CommService service;

    static {
        Loader.l(1533157763);
    }

    ServiceSessionTask(NetworkState state, Channel channel, CommService service, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.channel = channel;
        this.service = service;
    }

    public final Object B(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ServiceSessionTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
        return new ServiceSessionTask(state, channel, service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (step) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before collecting, so that the coroutine resumes in case 1 rather than
                // subscribing a second time.
                step = 1;
                // Every change of the network's properties reaches the callback.
                Object collected = state.getStateFlow().collect(new ServiceSessionCallback(channel, service), this);
                if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collected;
                }
                break;
            // Cancelling networkWatch resumes here with a CancellationException, which
            // throwOnFailure rethrows, ending the coroutine.
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A state flow never completes, so collect returns only by throwing.
        throw new KotlinNothingValueException();
    }
}
