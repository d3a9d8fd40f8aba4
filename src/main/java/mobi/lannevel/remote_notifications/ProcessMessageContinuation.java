package mobi.lannevel.remote_notifications;

import Hb.p_2;

import com.google.firebase.messaging.Q_2;

import hyp.Loader;
import hyp.Value;

import nd.P_2;

import wb.e_2;

import yb.m_2;

final class ProcessMessageContinuation extends m_2 implements p_2 {
    /**
     * The Java constructor sets only message and service, so these fields start as null or zero.
     */
    Object context;
    Object notification;
    Object messageId;
    Object body;
    Object title;
    Object tag;
    Object channel;
    Object iconRes;
    Object category;
    Object url;
    Object extra;
    Object sound;
    Object response;
    int attempt;
    int index;
    int count;
    Object result;
    Object payload;
    Object token;
    Object label;
    final Q_2 message;
    final FcmMessageListenerService service;
    private static native Object[] $hyp$Be30dacff(Q_2 message, FcmMessageListenerService service, e_2 continuation);

    private static native void $hyp$Ee30dacff(Object target, Object state);

    ProcessMessageContinuation(Q_2 message, FcmMessageListenerService service, e_2 continuation) {
        this.message = message;
        this.service = service;
        Object[] state = $hyp$Be30dacff(message, service, continuation);
        // The state array is shorter than the notification continuation's: index 1 holds the Value
        // and index 3 the completion.
        super(((Value) state[1]).i, (e_2) state[3]);
        $hyp$Ee30dacff(this, state);
    }

    @Override
    public final native e_2 n(Object value, e_2 completion);

    @Override
    public Object N(Object scope, Object continuation) {
        // The casts are unchecked; a scope that is not a P_2 throws ClassCastException.
        return B((P_2) scope, (e_2) continuation);
    }

    @Override
    public final native Object x(Object result);

    public final native Object B(P_2 scope, e_2 continuation);

    static {
        Loader.l(997097590);
    }
}
