package mobi.lannevel.client.service;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import base.BaseService;

import kotlin.jvm.internal.DefaultConstructorMarker;

import account.ServerAuthToken;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import activity.ClientAppFocusMonitor;

import analytics.AnalyticsTracker;

import app.diag.DebugLog;
import app.events.EventBus;
import app.network.NetworkQueue;
import app.network.NetworkState;
import app.res.R;

import auth.result.ObservableController;

import app.auth2.AppDispatchers;

import transport.AudioSink;
import transport.DisplaySink;
import channel.ChannelBridge;
import channel.InputChannel;
import channel.SpiceSession;

import app.channel.GrpcSession;

import hyp.Loader;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import credentials.ClientCertConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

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

    private static final String TAG = "CommService";

    /** Id of the notification that keeps the service in the foreground while a session runs. */
    private static final int NOTIFICATION_ID = 1001;

    /** Channel of that notification. */
    private static final String NOTIFICATION_CHANNEL = "comm_service";

    static {
        Loader.l(-653038856);
        sResolver = new AddressResolver(null);
    }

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
         * accessors a to e.
         */
        private ServerAuthToken target;
        private Bundle extras;
        private String action;
        private int flags;
        public NetworkQueue origin;
        private String tag;

        static {
            Loader.l(977343002);
        }

        /**
         * extras holds the connection settings of the account, action the server host, flags the
         * server port, target the server auth token, origin the networks to try and tag the
         * session id.
         */
        public SessionInfo(Bundle extras, String action, int flags,
                ServerAuthToken target, NetworkQueue origin, String tag) {
            this.extras = extras;
            this.action = action;
            this.flags = flags;
            this.target = target;
            this.origin = origin;
            this.tag = tag;
        }

        public final ServerAuthToken a() {
            return target;
        }

        public final Bundle b() {
            return extras;
        }

        public final String c() {
            return action;
        }

        public final int d() {
            return flags;
        }

        public final String e() {
            return tag;
        }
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
        }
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
        public final CommService getService() {
            return CommService.this;
        }
    }

    // -------------------------------------------------------------------------
    // Nested class — AddressResolver
    // -------------------------------------------------------------------------

    public static final class AddressResolver {

        /**
         * The DefaultConstructorMarker argument is never read; this constructor only forwards to the private one.
         */
        public AddressResolver(DefaultConstructorMarker marker) {
            this();
        }

        private AddressResolver() { }

        /**
         * Looks the host up; null when it cannot be resolved. The port only goes into the log.
         */
        public static final InetAddress a(AddressResolver thisObj, String host, int port) {
            try {
                InetAddress address = InetAddress.getByName(host);
                DebugLog.debug(TAG, "%s:%d resolves to %s", host, port, address.getHostAddress());
                return address;
            } catch (Exception e) {
                DebugLog.warn(TAG, e, "Cannot resolve %s:%d", host, port);
                return null;
            }
        }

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
    private DisplaySink display;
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

    private CoroutineScope sessionScope;
    private Job session;

    /** Watches the network of the open session; see E. */
    private Job networkWatch;

    /** True while one of the app's screens is started; see ServiceStateListener. */
    private boolean appActive;

    /** Rate at which the orientation sensors report, as SensorManager.SENSOR_DELAY_*. */
    private int sensorRate = SensorManager.SENSOR_DELAY_UI;

    public CameraAppBinding sessionManager;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    public CommService() {
        gravity = new float[3];
        geomagnetic = new float[3];
        rotationMatrix = new float[9];
        orientation = new float[3];
        pendingMessages = new ArrayList();
        messageQueue = (peer, state, event) -> d(this, peer, state, event);
        stateListener = new ServiceStateListener(this);
    }

    // -------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------

    /**
     * The intent that brings the app's task to the front, as its launcher icon does.
     */
    private final Intent A() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setPackage(getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * Starts forwarding the device orientation, when the sensors exist and a channel takes it.
     */
    private final void B() {
        if (sensorsRegistered || !D() || channel == null) {
            return;
        }
        gravityReady = false;
        sensorManager.registerListener(this, accelerometer, sensorRate);
        sensorManager.registerListener(this, magnetometer, sensorRate);
        sensorsRegistered = true;
        G(Log.DEBUG, TAG, "orientation sensors registered");
    }

    /** True when the device has both sensors the orientation is computed from. */
    private final boolean D() {
        return sensorManager != null && accelerometer != null && magnetometer != null;
    }

    /**
     * The main channel of a session is open: the session has started.
     */
    private final void E(Channel peer, Session peerStore) {
        channelInfo = peer;
        store = peerStore;
        started = true;
        connected = true;
        retryCount = 0;
        r(true);
        S();
        NetworkState current = peerStore.getConfig() != null ? peerStore.getConfig().getCurrent() : null;
        if (current != null) {
            G(Log.INFO, TAG, "session started on " + z(current));
            networkWatch = BuildersKt.launch(sessionScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ServiceSessionTask(current, peer, this, null));
        }
        if (notifier != null) {
            notifier.onSuccessfulConnect(accountName());
        }
        for (Object listener : listenersCopy()) {
            ((CommCallback) listener).onStarted(this);
        }
    }

    /**
     * The main channel of a session has closed: the session is over.
     */
    private final void F(Session peerStore) {
        boolean wasStarted = started;
        started = false;
        connected = false;
        channelInfo = null;
        if (networkWatch != null) {
            networkWatch.cancel(null);
            networkWatch = null;
        }
        if (session != null) {
            session.cancel(null);
            session = null;
        }
        k();
        r(false);
        T();
        if (peerStore != null && peerStore == store) {
            store = null;
            peerStore.close();
        }
        G(Log.INFO, TAG, "session closed" + (wasStarted ? "" : " before it started"));
        e(this, false);
    }

    private final void G(int level, String tag, String message) {
        switch (level) {
            case Log.VERBOSE:
                DebugLog.verbose(tag, message);
                break;
            case Log.DEBUG:
                DebugLog.debug(tag, message);
                break;
            case Log.INFO:
                DebugLog.info(tag, message);
                break;
            case Log.WARN:
                DebugLog.warn(tag, message);
                break;
            default:
                DebugLog.error(tag, message);
                break;
        }
    }

    /**
     * Every channel state change of the session comes here (from the EventBus, through
     * messageQueue), before the listeners hear of it.
     */
    private final void H(Transport request, SpiceChannel.ChannelState channelState,
            SpiceChannel receiver) {
        G(Log.DEBUG, TAG, "channel " + request.getAddress() + ": " + channelState);
        switch (channelState) {
            case SPICE_CHANNEL_OPENED:
                if (request instanceof RpcChannel) {
                    channel = (RpcChannel) request;
                }
                if (request instanceof ProtoChannel) {
                    dispatcher = (ProtoChannel) request;
                }
                if (request instanceof PlaybackChannel) {
                    transport = (PlaybackChannel) request;
                }
                if (request instanceof AudioSink) {
                    endpoint = (AudioSink) request;
                }
                if (request instanceof InputChannel) {
                    transportListener = (InputChannel) request;
                }
                if (request instanceof DisplaySink) {
                    display = (DisplaySink) request;
                }
                if (request instanceof Channel) {
                    E((Channel) request, request.getSession());
                }
                if (channel != null && appActive) {
                    B();
                }
                p(this, request, channelState, receiver);
                break;
            case SPICE_CHANNEL_CLOSED:
                l(request);
                p(this, request, channelState, receiver);
                if (request == channelInfo) {
                    F(request.getSession());
                }
                break;
            case SPICE_CHANNEL_ERROR_CONNECT:
            case SPICE_CHANNEL_ERROR_TLS:
            case SPICE_CHANNEL_ERROR_LINK:
            case SPICE_CHANNEL_ERROR_AUTH:
                p(this, request, channelState, receiver);
                // A main channel that fails before it opens ends the attempt.
                if (request instanceof Channel && channelInfo == null && request.getSession() == store) {
                    F(request.getSession());
                }
                break;
            default:
                p(this, request, channelState, receiver);
                break;
        }
    }

    /**
     * The network of the session changed. The wifi lock is held only while the session runs on
     * an unmetered network.
     */
    final void I(boolean connected, boolean metered) {
        G(Log.DEBUG, TAG, "network connected=" + connected + " metered=" + metered);
        if (wifiLock == null) {
            return;
        }
        if (wakeLockHeld && connected && !metered) {
            if (!wifiLock.isHeld()) {
                wifiLock.acquire();
            }
        } else if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    private final void J(int errorCode, String errorMsg, String errorDetail) {
        G(Log.ERROR, TAG, "error " + errorCode + ": " + errorMsg + (errorDetail != null ? " (" + errorDetail + ")" : ""));
        if (notifier != null) {
            notifier.onUnexpectedDisconnect(accountName(), errorCode, errorMsg);
        }
        for (Object listener : listenersCopy()) {
            ((CommCallback) listener).onError(this, errorCode, errorMsg, errorDetail);
        }
    }

    /**
     * Closes the session, if there is one; its channels close with it.
     */
    private final void K() {
        Session current = store;
        if (current == null) {
            return;
        }
        stopping = true;
        G(Log.INFO, TAG, "closing the session");
        try {
            current.close();
        } finally {
            stopping = false;
        }
    }

    /**
     * Releases what the service holds: sensors, locks and pending jobs.
     */
    private final void N() {
        k();
        r(false);
        if (session != null) {
            session.cancel(null);
            session = null;
        }
        if (networkWatch != null) {
            networkWatch.cancel(null);
            networkWatch = null;
        }
    }

    /**
     * Closes the session once the given time has passed, unless the job is cancelled first.
     */
    private final Job Q(long peerId) {
        return BuildersKt.launch(sessionScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceTimeoutTask(peerId, this, null));
    }

    /**
     * Keeps the service, and with it the session, running while the app is in the background.
     */
    private final void S() {
        if (foreground) {
            return;
        }
        try {
            startService(new Intent(this, CommService.class));
            startForeground(NOTIFICATION_ID, j());
            foreground = true;
        } catch (RuntimeException e) {
            DebugLog.warn(TAG, e, "Cannot run in the foreground");
        }
    }

    private final void T() {
        if (!foreground) {
            return;
        }
        stopForeground(Service.STOP_FOREGROUND_REMOVE);
        foreground = false;
    }

    /**
     * Applies setConnected with its default value for every argument flagged in the mask.
     */
    public static void V(CommService svc, boolean connected,
            int mask, Object marker) {
        if ((mask & 1) != 0) {
            connected = false;
        }
        svc.setConnected(connected);
    }

    /** The channel listener's entry point; see H. */
    public static void d(CommService svc, Transport request,
            SpiceChannel.ChannelState channelState, SpiceChannel receiver) {
        svc.H(request, channelState, receiver);
    }

    /** Tells the listeners the connection has closed. */
    public static final void e(CommService svc, boolean isForeground) {
        for (Object listener : svc.listenersCopy()) {
            ((CommCallback) listener).onForegroundChanged(svc, isForeground);
        }
    }

    /** Connects the pending request; run off the main thread by ServiceCoroutineSubTask. */
    public static final int f(CommService svc) {
        return svc.t();
    }

    /**
     * The connect of the pending request failed with the code t returned. A token that could not
     * be signed has already been reported as a warning; the attempt is then over.
     */
    static void reportConnectFailure(CommService svc, int code) {
        if (code == 2) {
            e(svc, false);
            return;
        }
        SessionInfo info = svc.sessionInfo;
        svc.J(code, "Cannot open the session", info != null ? info.c() + ":" + info.d() : null);
    }

    /** Closes the session; used by the coroutine tasks. */
    public static final void g(CommService svc) {
        svc.K();
    }

    private final Notification j() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(NOTIFICATION_CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    getString(R.string.comm_service_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        String account = accountName();
        PendingIntent deleteIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, NotificationDeleteBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setContentTitle(getString(R.string.comm_service_notification_title))
                .setContentText(account != null ? account : "")
                .setContentIntent(v())
                .setDeleteIntent(deleteIntent)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();
    }

    private final void k() {
        if (!sensorsRegistered) {
            return;
        }
        sensorManager.unregisterListener(this);
        sensorsRegistered = false;
        G(Log.DEBUG, TAG, "orientation sensors unregistered");
    }

    /** Detaches the listeners; they hear nothing more from this service. */
    public final synchronized void clearListeners() {
        pendingMessages.clear();
    }

    /** Forgets a channel that has closed. */
    private final void l(Transport peerOutput) {
        if (peerOutput == channel) {
            k();
            channel = null;
        }
        if (peerOutput == dispatcher) {
            dispatcher = null;
        }
        if (peerOutput == transport) {
            transport = null;
        }
        if (peerOutput == endpoint) {
            endpoint = null;
        }
        if (peerOutput == transportListener) {
            transportListener = null;
        }
        if (peerOutput == display) {
            display = null;
        }
    }

    /**
     * The app has come back to the front: a pending disconnect is dropped and the orientation
     * is forwarded again.
     */
    public final void registerSensors() {
        appActive = true;
        if (session != null) {
            session.cancel(null);
            session = null;
        }
        m(true);
    }

    private final void m(boolean enable) {
        if (enable) {
            B();
        } else {
            k();
        }
    }

    static void access$1000(CommService svc, boolean isForeground, int errorCode, Object extra) {
        V(svc, isForeground, errorCode, extra);
    }

    private static final void p(CommService svc, Transport request,
            SpiceChannel.ChannelState channelState, SpiceChannel receiver) {
        for (Object listener : svc.listenersCopy()) {
            ((CommCallback) listener).onResult(svc, request, channelState, receiver);
        }
    }

    public final synchronized void addListener(CommCallback listener) {
        if (!pendingMessages.contains(listener)) {
            pendingMessages.add(listener);
        }
    }

    /**
     * Opens a session to host:port over the networks given. The options pick the protocol; sni
     * names the server for TLS and biometricToken proves a biometric check where the token asks
     * for one. Returns 0 once the session is under way.
     */
    private final int q(NetworkQueue peerOutput, String peerMessages,
            int transportConfig, String viewerHint, String authToken, SessionOptions options,
            String clientId) {
        Session created;
        if (options.isGrpc()) {
            created = new GrpcSession(peerOutput, peerMessages, transportConfig, viewerHint, authToken,
                    wakeHandler, clientId);
        } else {
            // The SPICE link sends the biometric envelope after the token, separated by a space.
            created = new SpiceSession(peerOutput, peerMessages, transportConfig,
                    sessionInfo != null ? sessionInfo.e() : null,
                    clientId != null ? authToken + " " + clientId : authToken, wakeHandler);
        }
        options.applyTo(created);
        store = created;
        return created.getSessionId();
    }

    /**
     * The app has gone to the background: the orientation is no longer forwarded and the
     * account's disconnect policy decides whether, and when, the session ends.
     */
    public final void P() {
        appActive = false;
        m(false);
        if (store == null || sessionInfo == null) {
            return;
        }
        int minutes = SessionOptions.disconnectDelayMinutes(sessionInfo.b());
        if (minutes == 0) {
            G(Log.INFO, TAG, "app left: disconnecting now");
            K();
        } else if (minutes > 0 && session == null) {
            G(Log.INFO, TAG, "app left: disconnecting in " + minutes + " min");
            session = Q(minutes * 60_000L);
        }
    }

    /** Holds or releases the wake and wifi locks the session runs under. */
    private final void r(boolean held) {
        if (held == wakeLockHeld || wakeLock == null) {
            return;
        }
        wakeLockHeld = held;
        if (held) {
            wakeLock.acquire();
            NetworkState current = store != null && store.getConfig() != null ? store.getConfig().getCurrent() : null;
            I(current != null, current == null || isMetered(current));
        } else {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            I(false, true);
        }
    }

    static void access$1100(CommService svc, boolean isForeground, int errorCode, Object extra) {
        V(svc, isForeground, errorCode, extra);
    }

    /**
     * Sets how often the orientation sensors report (a SensorManager.SENSOR_DELAY_* value).
     */
    public final void setFlag(int rateState) {
        sensorRate = rateState;
        if (sensorsRegistered) {
            k();
            B();
        }
    }

    /**
     * Connects the pending request; returns 0 when the session is under way.
     */
    private final int t() {
        SessionInfo info = sessionInfo;
        if (info == null) {
            return 1;
        }
        retryCount++;
        Bundle extras = info.b() != null ? info.b() : new Bundle();
        SessionOptions options = new SessionOptions(extras);
        wakeHandler = new ClientCertConfig(extras.getString("keystore"), extras.getString("clientCert"));
        ServerAuthToken token = info.a();
        String authToken = extras.getString("auth-token");
        String sni = null;
        String biometric = null;
        if (token != null) {
            sni = token.getSniName();
            authToken = token.getSignedToken(wakeHandler);
            if (authToken == null) {
                for (Object listener : listenersCopy()) {
                    ((CommCallback) listener).onWarning(this, 2, "Cannot sign the session token", null);
                }
                return 2;
            }
            if (token.requiresBiometric()) {
                try {
                    biometric = token.getBiometricEnvelope(extras.getString("clientCert"));
                } catch (Exception e) {
                    DebugLog.error(TAG, e, "Cannot create the biometric envelope");
                }
            }
        }
        AddressResolver.a(sResolver, info.c(), info.d());
        G(Log.INFO, TAG, "connecting to " + info.c() + ":" + info.d() + " (attempt " + retryCount + ")");
        return q(info.origin, info.c(), info.d(), sni, authToken, options, biometric);
    }

    private final PendingIntent v() {
        return PendingIntent.getActivity(this, 0, A(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Marks the session connected or not; false closes it, off the main thread.
     */
    public final void setConnected(boolean connected) {
        this.connected = connected;
        if (!connected && store != null) {
            BuildersKt.launch(sessionScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceFlagTask(this, false, null));
        }
    }

    /** A short description of a network for the log. */
    private final String z(NetworkState state) {
        if (state == null) {
            return "no network";
        }
        NetworkCapabilities caps = state.getCapabilities();
        String kind;
        if (caps == null) {
            kind = "unknown";
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            kind = "wifi";
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            kind = "cellular";
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            kind = "ethernet";
        } else {
            kind = "other";
        }
        return kind + " (" + state.getStatus() + ")";
    }

    /** True while the orientation sensors are being forwarded. */
    public final boolean isSensorActive() {
        return sensorsRegistered;
    }

    public final synchronized void removeListener(CommCallback listener) {
        pendingMessages.remove(listener);
    }

    /**
     * Starts a session for the request; the connect itself runs off the main thread. Returns the
     * number of sessions requested in this process.
     */
    public final int submitRequest(SessionInfo info) {
        sessionInfo = info;
        Bundle extras = info.b() != null ? info.b() : new Bundle();
        SessionOptions options = new SessionOptions(extras);
        config = new TransportConfig(info.c(), info.d(), info.e(), options);
        if (notifier != null) {
            notifier.onConnectionAttempt(accountName(), options.isGrpc() ? "grpc" : "spice");
        }
        sSessionCount++;
        BuildersKt.launch(sessionScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceCoroutineTask(this, null));
        return sSessionCount;
    }

    /**
     * onAccuracyChanged and onSensorChanged are required because the service is itself the
     * SensorEventListener.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        G(Log.VERBOSE, TAG, "sensor " + sensor.getName() + " accuracy " + accuracy);
    }

    /**
     * The IBinder returned here is what bound clients receive; returning null refuses the binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return boundBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppDispatchers dispatchers = stateStore;
        sessionScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null)
                .plus(dispatchers != null ? dispatchers.getMain() : kotlinx.coroutines.Dispatchers.getMain()));
        boundBinder = new LocalBinder();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_LOW_LATENCY, TAG);
            wifiLock.setReferenceCounted(false);
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "client:" + TAG);
            wakeLock.setReferenceCounted(false);
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        binder = new AudioStreamer(this);
        resolver = new RecordAudioStreamer(this);
        EventBus.DEFAULT.subscribe(SpiceChannel.class, messageQueue);
        ChannelBridge.attach(this);
        appActive = ClientAppFocusMonitor.getInstance().addGroupListener(stateListener) > 0;
        G(Log.DEBUG, TAG, "created");
    }

    @Override
    public void onDestroy() {
        G(Log.DEBUG, TAG, "destroyed");
        ClientAppFocusMonitor.getInstance().removeGroupListener(stateListener);
        K();
        N();
        T();
        EventBus.DEFAULT.unsubscribe(SpiceChannel.class, messageQueue);
        ChannelBridge.detach(this);
        if (binder != null) {
            binder.release();
            binder = null;
        }
        if (resolver != null) {
            resolver.release();
            resolver = null;
        }
        if (sessionScope != null) {
            CoroutineScopeKt.cancel(sessionScope, (java.util.concurrent.CancellationException) null);
        }
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        G(Log.DEBUG, TAG, "rebound");
    }

    /**
     * Computes the device orientation from gravity and the magnetic field, and sends it as three
     * little-endian floats (azimuth, pitch, roll in radians) on the RPC channel.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            gravityReady = true;
            return;
        }
        if (type != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        RpcChannel rpc = channel;
        if (!gravityReady || rpc == null
                || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            return;
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        ByteBuffer buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putFloat(orientation[0]).putFloat(orientation[1]).putFloat(orientation[2]);
        rpc.sendBytes(RpcChannel.RpcType.Orientation, buffer.array(), 0, 12);
    }

    /**
     * The int returned tells Android how to treat the service if its process is killed after
     * starting.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A session cannot be resumed by a restarted process, so the service is not restarted.
        return Service.START_NOT_STICKY;
    }

    /**
     * Returning true makes Android call onRebind for later binds instead of onBind.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

    public final AnalyticsTracker u() {
        return notifier;
    }

    public final AppDispatchers w() {
        return stateStore;
    }

    /** The session's display channel, while it is open. */
    public final DisplaySink getDisplaySink() {
        return display;
    }

    /** The session's camera channel, while it is open. */
    public final ProtoChannel getCameraChannel() {
        return dispatcher;
    }

    public final TransportConfig getConfig() {
        return config;
    }

    public final CameraAppBinding y() {
        return sessionManager;
    }

    private ArrayList listenersCopy() {
        synchronized (this) {
            return new ArrayList(pendingMessages);
        }
    }

    private String accountName() {
        SessionInfo info = sessionInfo;
        return info != null && info.b() != null ? info.b().getString("settings_account_arg") : null;
    }

    private static boolean isMetered(NetworkState state) {
        NetworkCapabilities caps = state.getCapabilities();
        return caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }
}
