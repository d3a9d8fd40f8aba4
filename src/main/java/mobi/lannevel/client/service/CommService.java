package mobi.lannevel.client.service;

import base.BaseService;

import Ib.k_2;

import account.ServerAuthToken;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import analytics.AnalyticsTracker;

import app.network.NetworkQueue;
import network.NetworkState;

import auth.result.ObservableController;

import dispatch.AppDispatchers;

import transport.AudioSink;
import channel.InputChannel;

import hyp.Loader;

import java.net.InetAddress;
import java.util.ArrayList;

import cert.ClientCertConfig;

import nd.C0_2;
import nd.P_2;

import transport.Channel;
import channel.PlaybackChannel;
import transport.ProtoChannel;
import transport.RpcChannel;
import transport.Session;
import transport.Transport;
import transport.TransportConfig;

import prefs.ClientVersionConstants;

import spice.channel.ChannelListener;
import spice.channel.SpiceChannel;

import camera.CameraAppBinding;

import options.SessionOptions;

/**
 * Android service handling background network communication and session management.
 */
public final class CommService extends BaseService
        implements SensorEventListener, ClientVersionConstants {

    // -------------------------------------------------------------------------
    // Native initialisation
    // -------------------------------------------------------------------------

    static {
        // The native library must be loaded before any native method here runs, including the
        // initialiser two lines down; otherwise the first native call throws UnsatisfiedLinkError.
        System.loadLibrary("hyp");
        // Registers the class with the loader before its own native initialiser runs; the argument
        // is passed through as it stands.
        Loader.l(-653038856);
        $hyp$COI();
    }

    /**
     * Static native initialiser, run once from the static block above.
     */
    private static native void $hyp$COI();

    /**
     * Builds the starting field values for a new instance; the constructor passes the returned
     * array straight to $hyp$E375637c9.
     */
    private static native Object[] $hyp$B375637c9();

    /**
     * Writes the values from $hyp$B375637c9 into thisObj; the two calls must stay paired and in
     * this order.
     */
    private static native void $hyp$E375637c9(Object thisObj, Object values);

    // -------------------------------------------------------------------------
    // Nested interface — CommCallback
    // -------------------------------------------------------------------------

    public interface CommCallback {
        /**
         * Listener type accepted by i and O; every callback receives the service that raised it.
         */
        void onForegroundChanged(CommService svc, boolean isForeground);
        void onStarted(CommService svc);
        void onResult(CommService svc, Transport response, SpiceChannel.ChannelState state,
                SpiceChannel channel);
        /**
         * onError and onWarning share one shape: a numeric code plus message and extra strings.
         */
        void onError(CommService svc, int code, String message, String extra);
        void onWarning(CommService svc, int code, String message, String extra);
    }

    // -------------------------------------------------------------------------
    // Nested class — SessionInfo
    // -------------------------------------------------------------------------

    public static final class SessionInfo {

        /**
         * Every field except origin is private and can be read from outside only through the
         * native accessors a to e.
         */
        private ServerAuthToken target;
        private Bundle extras;
        private String action;
        private int flags;
        public NetworkQueue origin;
        private String tag;

        static {
            Loader.l(977343002);
            $hyp$COI();
        }

        public SessionInfo(Bundle extras, String action, int flags,
                ServerAuthToken target, NetworkQueue origin, String tag) {
            // The same two-step construction as CommService: the native pair builds the values and
            // then assigns them, so no field is set in Java.
            Object[] _state = $hyp$B1f038950(extras, action, flags, target, origin, tag);
            $hyp$E1f038950(this, _state);
        }

        private static native Object[] $hyp$B1f038950(Bundle extras, String action, int flags,
                ServerAuthToken target, NetworkQueue origin, String tag);

        private static native void $hyp$COI();

        private static native void $hyp$E1f038950(Object thisObj, Object values);

        public final native ServerAuthToken a();
        public final native Bundle b();
        public final native String c();
        public final native int d();
        public final native String e();
    }

    // -------------------------------------------------------------------------
    // Nested class — Tables
    // -------------------------------------------------------------------------

    public static abstract class Tables {
        /**
         * Nothing in the Java code here assigns these arrays; they stay null unless native code
         * sets them.
         */
        public static int[] codes;
        public static int[] ids;

        static {
            Loader.l(1760994193);
            $hyp$COI();
        }

        private static native void $hyp$COI();
    }

    // -------------------------------------------------------------------------
    // Nested class — LocalBinder
    // -------------------------------------------------------------------------

    public final class LocalBinder extends Binder {
        static {
            // Unlike the other nested classes, this block registers the class without calling a
            // native initialiser.
            Loader.l(649738776);
        }

        /**
         * Returns a CommService; as an inner class, the binder keeps a reference to its enclosing
         * service.
         */
        public final native CommService a();
    }

    // -------------------------------------------------------------------------
    // Nested class — AddressResolver
    // -------------------------------------------------------------------------

    public static final class AddressResolver {

        /**
         * The k_2 argument is never read; this constructor only forwards to the private one.
         */
        public AddressResolver(k_2 marker) {
            this();
        }

        private AddressResolver() { }

        /**
         * A static native that takes the instance explicitly as thisObj; host and port are passed
         * as given.
         */
        public static final native InetAddress a(AddressResolver thisObj, String host, int port);

        static {
            Loader.l(198776543);
        }
    }

    // -------------------------------------------------------------------------
    // Static fields
    // -------------------------------------------------------------------------

    public static AddressResolver sResolver;
    /**
     * Public and static, so one value is shared by every service instance in the process.
     */
    public static int sSessionCount;

    // -------------------------------------------------------------------------
    // Instance fields
    // -------------------------------------------------------------------------

    private SessionInfo sessionInfo;
    private TransportConfig config;
    private RpcChannel channel;
    private ProtoChannel dispatcher;
    private Channel channelInfo;
    private PlaybackChannel transport;
    private AudioSink endpoint;
    private InputChannel transportListener;
    private AudioStreamer binder;
    private RecordAudioStreamer resolver;
    private Session store;
    private ClientCertConfig wakeHandler;
    private WifiManager wifiManager;
    private WifiManager.WifiLock wifiLock;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private boolean sensorsRegistered;

    public AppDispatchers stateStore;

    private float[] gravity;
    private float[] geomagnetic;
    private float[] rotationMatrix;
    private float[] orientation;
    private boolean gravityReady;

    private ObservableController tracker;
    private boolean wakeLockHeld;
    private IBinder boundBinder;

    public AnalyticsTracker notifier;

    private boolean foreground;
    private boolean started;
    private boolean connected;
    private boolean stopping;

    private PowerManager.WakeLock wakeLock;
    private int retryCount;
    private ArrayList pendingMessages;
    private ChannelListener messageQueue;

    private ServiceStateListener stateListener;

    private P_2 sessionScope;
    private C0_2 session;

    public CameraAppBinding sessionManager;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    public CommService() {
        // Fields are filled by the native builder and assigner pair, not by Java initialisers.
        Object[] _state = $hyp$B375637c9();
        $hyp$E375637c9(this, _state);
    }

    // -------------------------------------------------------------------------
    // Native method declarations
    // -------------------------------------------------------------------------

    private final native Intent A();

    private final native void B();

    private final native boolean D();

    private final native void E(Channel peer, Session peerStore);

    private final native void F(Session peerStore);

    private final native void G(int level, String tag, String message);

    private final native void H(Transport request, SpiceChannel.ChannelState channelState,
            SpiceChannel receiver);

    private final native void I(boolean connected, boolean metered);

    private final native void J(int errorCode, String errorMsg, String errorDetail);

    private final native void K();

    private final native void N();

    private final native C0_2 Q(long peerId);

    private final native void S();

    private final native void T();

    /**
     * V, access$1000 and access$1100 share one signature and take the service explicitly instead
     * of using this.
     */
    public static native void V(CommService svc, boolean isForeground,
            int errorCode, Object extra);

    public static native void d(CommService svc, Transport request,
            SpiceChannel.ChannelState channelState, SpiceChannel receiver);

    public static final native void e(CommService svc, boolean isForeground);

    public static final native int f(CommService svc);

    public static final native void g(CommService svc);

    private final native Notification j();

    private final native void k();

    public final native void L();

    private final native void l(Transport peerOutput);

    public final native void M();

    private final native void m(boolean enable);

    static native void access$1000(CommService svc, boolean isForeground, int errorCode, Object extra);

    private static final native void p(CommService svc, Transport request,
            SpiceChannel.ChannelState channelState, SpiceChannel receiver);

    public final native void i(CommCallback listener);

    /**
     * Returns an int, as o does; o's SessionInfo carries a NetworkQueue, Strings and an int, the
     * same kinds of values q takes.
     */
    private final native int q(NetworkQueue peerOutput, String peerMessages,
            int transportConfig, String viewerHint, String authToken, SessionOptions options,
            String clientId);

    public final native void P();

    private final native void r(boolean held);

    static native void access$1100(CommService svc, boolean isForeground, int errorCode, Object extra);

    public final native void R(int rateState);

    private final native int t();

    private final native PendingIntent v();

    public final native void U(boolean connected);

    private final native String z(NetworkState state);

    public final native boolean C();

    public final native void O(CommCallback listener);

    public final native int o(SessionInfo info);

    /**
     * onAccuracyChanged and onSensorChanged are required because the service is itself the
     * SensorEventListener.
     */
    @Override
    public native void onAccuracyChanged(Sensor sensor, int accuracy);

    /**
     * The IBinder returned here is what bound clients receive; returning null refuses the binding.
     */
    @Override
    public native IBinder onBind(Intent intent);

    @Override
    public native void onCreate();

    @Override
    public native void onDestroy();

    @Override
    public native void onRebind(Intent intent);

    @Override
    public native void onSensorChanged(SensorEvent event);

    /**
     * The int returned tells Android how to treat the service if its process is killed after
     * starting.
     */
    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    /**
     * Returning true makes Android call onRebind for later binds instead of onBind.
     */
    @Override
    public native boolean onUnbind(Intent intent);

    public final native AnalyticsTracker u();

    public final native AppDispatchers w();

    public final native TransportConfig x();

    public final native CameraAppBinding y();

}
