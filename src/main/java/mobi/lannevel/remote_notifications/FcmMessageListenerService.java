package mobi.lannevel.remote_notifications;

import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.DefaultConstructorMarker;

import camera.CameraAppBinding;

import com.google.firebase.messaging.RemoteMessage;

import app.auth2.AppDispatchers;
import app.diag.DebugLog;

import hyp.Loader;

import app.remote.notifications.InjectingMessagingService;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Receives the push messages of the remote notifications: messages are handled off the main
 * thread by ProcessMessageContinuation, and a message's own notification is shown by
 * NotificationContinuation. Only b0 is plain Koin glue.
 */
public final class FcmMessageListenerService extends InjectingMessagingService implements KoinComponent {

    private static final String TAG = "FcmMessageListener";

    public static Companion Companion;
    public static int flags;
    public RemoteNotificationsManager notifier;
    public AppDispatchers appDispatchers;
    public CameraAppBinding cameraAppBinding;
    private CoroutineDispatcher dispatcher;
    private CoroutineScope coroutineScope;

    public FcmMessageListenerService() {
        super();
    }

    /** Entry for ProcessMessageContinuation to show a message's notification; see B. */
    public static final void A(FcmMessageListenerService service, String messageId, String title, String body,
            RemoteMessage.Notification notification, String category, String url, String extra, String sound) {
        service.B(messageId, title, body, notification, category, url, extra, sound);
    }

    /**
     * Shows a notification built from a push message, on the service's dispatcher.
     */
    private final void B(String messageId, String title, String body, RemoteMessage.Notification notification, String category,
            String url, String extra, String sound) {
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationContinuation(this, getApplicationContext(), messageId,
                notification, title, body, category, url, extra, sound, null));
    }

    /** Handles a received message off the main thread. */
    private final void F(RemoteMessage message) {
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessMessageContinuation(message, this, null));
    }

    /**
     * Shows the notification a message carries, if it carries one.
     */
    final void G(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) {
            return;
        }
        java.util.Map<String, String> data = message.getData();
        A(this, message.getMessageId(), notification.getTitle(), notification.getBody(), notification,
                data.get("category"), data.get("url"), data.get("extra"), data.get("sound"));
    }

    public final AppDispatchers C() {
        return appDispatchers;
    }

    public final CameraAppBinding D() {
        return cameraAppBinding;
    }

    public final RemoteNotificationsManager E() {
        return notifier;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dispatcher = appDispatchers != null ? appDispatchers.getIo() : kotlinx.coroutines.Dispatchers.getIO();
        coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(dispatcher));
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(coroutineScope, (java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        DebugLog.debug(TAG, "message %s from %s", message.getMessageId(), message.getFrom());
        F(message);
    }

    /**
     * A new token means every account's push registration must be made again with it: each
     * account with push on drops its old token on the server and registers the new one, off the
     * main thread (it blocks on AccountManager and the network).
     */
    @Override
    public void onNewToken(String token) {
        DebugLog.debug(TAG, "new push token");
        final RemoteNotificationsManager manager = notifier;
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, manager::reregisterAccounts);
    }

    @Override
    public void onSendError(String msgId, Exception error) {
        DebugLog.warn(TAG, error, "push message %s not sent", msgId);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    static {
        Loader.l(1176739755);
        Companion = new Companion(null);
    }

    public static final class Companion {
        static {
            Loader.l(2015342188);
        }

        /**
         * The marker argument is ignored; it only selects this overload over the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
