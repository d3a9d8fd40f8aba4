package mobi.lannevel.remote_notifications;

import Ib.k_2;

import camera.CameraAppBinding;

import com.google.firebase.messaging.Q_2;

import app.auth2.AppDispatchers;

import hyp.Loader;

import app.remote.notifications.InjectingMessagingService;

import nd.A_2;
import nd.P_2;

/**
 * Every message, token and send-error callback and all three dependency getters are native. Only
 * b0 has a Java body.
 */
public final class FcmMessageListenerService extends InjectingMessagingService implements lj.a_2 {

    private static native Object[] $hyp$Bd2d46f48();

    private static native void $hyp$COI();

    private static native void $hyp$Ed2d46f48(Object target, Object state);

    public static Companion Companion;
    public static int flags;
    public RemoteNotificationsManager notifier;
    public AppDispatchers appDispatchers;
    public CameraAppBinding cameraAppBinding;
    private A_2 dispatcher;
    private P_2 coroutineScope;

    public FcmMessageListenerService() {
        // The native state is taken before super() and handed back after it, so native setup spans
        // the superclass constructor.
        Object[] state = $hyp$Bd2d46f48();
        super();
        $hyp$Ed2d46f48(this, state);
    }

    public static final native void A(FcmMessageListenerService service, String messageId, String title, String body,
            Q_2.b_2 notification, String category, String url, String extra, String sound);

    private final native void B(String messageId, String title, String body, Q_2.b_2 notification, String category,
            String url, String extra, String sound);

    private final native void F(Q_2 message);

    private final native void G(Q_2 message);

    public final native AppDispatchers C();

    public final native CameraAppBinding D();

    public final native RemoteNotificationsManager E();

    @Override
    public native void onCreate();

    @Override
    public native void onDestroy();

    @Override
    public native void s(Q_2 message);

    @Override
    public native void u(String token);

    @Override
    public native void v(String msgId, Exception error);

    @Override
    public kj.a_2 b0() {
        return lj.a_2.a_3.a(this);
    }

    static {
        // The library must load before Loader.l and $hyp$COI run, or the first native call fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("hyp");
        Loader.l(1176739755);
        $hyp$COI();
    }

    public static final class Companion {
        static {
            Loader.l(2015342188);
        }

        /**
         * The marker argument is ignored; it only selects this overload over the private one.
         */
        public Companion(k_2 marker) {
            this();
        }

        private Companion() {
        }

    }
}
