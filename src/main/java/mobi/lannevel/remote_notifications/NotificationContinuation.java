package mobi.lannevel.remote_notifications;

import Hb.p_2;

import android.content.Context;

import com.google.firebase.messaging.Q_2;

import hyp.Loader;
import hyp.Value;

import nd.P_2;

import wb.e_2;

import yb.m_2;

final class NotificationContinuation extends m_2 implements p_2 {
    int label;
    final FcmMessageListenerService service;
    final Context context;
    final String messageId;
    final String title;
    final String body;
    final String category;
    final String url;
    final String extra;
    final String sound;
    final Q_2.b_2 notification;
    private static native Object[] $hyp$B5a2a9f20(FcmMessageListenerService service, Context context, String messageId, Q_2.b_2 notification, String title, String body, String category, String url, String extra, String sound, e_2 continuation);

    private static native void $hyp$E5a2a9f20(Object target, Object state);

    /**
     * All fields are assigned before super() runs.
     */
    NotificationContinuation(FcmMessageListenerService service, Context context, String messageId, Q_2.b_2 notification, String title, String body, String category, String url, String extra, String sound, e_2 continuation) {
        this.service = service;
        this.context = context;
        this.messageId = messageId;
        this.notification = notification;
        this.title = title;
        this.body = body;
        this.category = category;
        this.url = url;
        this.extra = extra;
        this.sound = sound;
        Object[] state = $hyp$B5a2a9f20(service, context, messageId, notification, title, body, category, url, extra, sound, continuation);
        // The state array must hold a Value at index 1, whose int goes to the superclass, and an
        // e_2 at index 11. A missing or wrongly typed entry throws before construction finishes.
        super(((Value) state[1]).i, (e_2) state[11]);
        $hyp$E5a2a9f20(this, state);
    }

    @Override
    public final native e_2 n(Object value, e_2 completion);

    @Override
    public Object N(Object scope, Object continuation) {
        // Both casts are unchecked, so a scope that is not a P_2 throws ClassCastException.
        return B((P_2) scope, (e_2) continuation);
    }

    @Override
    public final native Object x(Object result);

    public final native Object B(P_2 scope, e_2 continuation);

    static {
        Loader.l(1392869574);
    }
}
