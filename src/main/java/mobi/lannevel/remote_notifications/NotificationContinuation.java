/*
 * Builds and posts one system notification from the fields of a push message, and is launched by
 * FcmMessageListenerService.B in the service's coroutine scope. The service passes the message
 * values in; create copies them into a fresh instance, and invokeSuspend runs to the end in one
 * pass without suspending. That pass makes sure the "push" channel exists, picks what a tap opens,
 * adds the optional category, sound and extra, then posts the notification under the message's tag
 * or id.
 */
package mobi.lannevel.remote_notifications;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.res.R;

import com.google.firebase.messaging.RemoteMessage;

import hyp.Loader;

import kotlinx.coroutines.CoroutineScope;



final class NotificationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private static final String CHANNEL_ID = "push";

    /**
     * Run-once guard: 0 before the body runs, set to 1 as it starts, so a second resume throws.
     */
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
    /**
     * May be null; only its tag is read, to key the posted notification.
     */
    final RemoteMessage.Notification notification;
    /**
     * Every field is set from the arguments.
     */
    NotificationContinuation(FcmMessageListenerService service, Context context, String messageId, RemoteMessage.Notification notification, String title, String body, String category, String url, String extra, String sound, Continuation continuation) {
        super(2, continuation);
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
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance holding every captured value and bound to the given
        // completion.
        return new NotificationContinuation(service, context, messageId, notification, title, body, category, url, extra, sound, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Both casts are unchecked, so a scope that is not a CoroutineScope throws ClassCastException.
        return B((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        label = 1;
        // The channel is created only when missing, so later messages reuse it as it stands.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A link opens in the browser; otherwise the tap opens the app.
        Intent tap = url != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        // Tap is null when there is no url and the package has no launch intent; the notification
        // is then posted with no content intent.
        if (tap != null) {
            // The context is the application context, not an activity, so the started activity
            // needs a new task.
            tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every notification uses request code 0; different urls still give different
            // PendingIntents because intent equality compares the data URI.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE));
        }
        if (category != null) {
            builder.setCategory(category);
        }
        // Only the exact value "default" turns on the default sound; any other value, such as a
        // sound name, adds no sound.
        if ("default".equals(sound)) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        if (extra != null) {
            Bundle extras = new Bundle();
            extras.putString("teltedor.extra", extra);
            builder.addExtras(extras);
        }
        // With tag "x" on two messages the second replaces the first; with no tag, each message id
        // gets its own notification (id 0).
        String tag = notification != null ? notification.getTag() : null;
        manager.notify(tag != null ? tag : messageId, 0, builder.build());
        return Unit.INSTANCE;
    }

    /**
     * Makes a fresh instance and runs its body at once with Unit as the result, returning Unit.
     */
    public final Object B(CoroutineScope scope, Continuation continuation) {
        return ((NotificationContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    static {
        Loader.l(1392869574);
    }
}
