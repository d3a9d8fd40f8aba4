package mobi.lannevel.client.camera;

import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.Context;
import android.hardware.Camera;
import android.location.Location;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyp.Loader;

import camera.CameraAppBinding;

import java.util.ArrayList;
import java.util.Formatter;

import mobi.lannevel.client.camera.ui.ControlPanel;
import mobi.lannevel.client.camera.ui.FaceView;
import mobi.lannevel.client.camera.ui.RotatableControl;
import mobi.lannevel.client.camera.ui.RotateImageView;
import mobi.lannevel.client.camera.ui.RotateLayout;
import mobi.lannevel.client.camera.ui.ZoomControl;

import session.ClientSession;

/**
 * Camera screen that implements capture, touch, shutter, surface, mode, face-detection and
 * preference callbacks. Every lifecycle and callback body is native; the Java side declares the
 * state fields and the static bridges that other classes in this package use to reach them.
 */
public class TeltedorCameraAppActivity extends InjectedCameraActivity
        implements CaptureManager.Listener,
        View.OnTouchListener,
        ShutterButton.OnShutterButtonListener,
        SurfaceHolder.Callback,
        ModePicker.OnModeChangeListener,
        Camera.FaceDetectionListener,
        Preference2.OnPreferenceChangedListener,
        StoragePreferences.Listener
{
    private ContentProviderClient contentProviderClient;
    private long lastActionTime;
    private SurfaceHolder surfaceHolder;
    /**
     * Holds the array reference passed to setPictureData, not a copy, so later writes to that
     * array by the caller show up here.
     */
    private byte[] pictureData;
    private ShutterButton shutterButton;
    public long focusTime;
    private GestureDetector gestureDetector;
    public long shutterDelay;
    private boolean captureDone;
    public long displayDelay;
    private boolean focusDone;
    public long callbackDelay;
    private boolean surfaceReady;
    public long saveDuration;
    private View controlBar;
    private CaptureManager captureManager;
    private PreviewFrameLayout previewFrameLayout;
    private String storagePath;
    private View reviewView;
    private Handler handler;
    private PreviewManager previewManager;
    private ControlPanel controlPanel;
    private ThumbnailImage thumbnail;
    private PreferenceGroup preferenceGroup;
    private RotateImageView thumbnailView;
    private int previewWidth;
    private FaceView faceView;
    private int previewHeight;
    private RotateLayout rotateLayout;
    private int pictureWidth;
    private RotatableControl settingControl;
    private int pictureHeight;
    private RotatableControl modeControl;
    private boolean cameraOpened;
    private TextView statusText;
    private ClientSession clientSession;
    private ImageView sceneIcon;
    private boolean receiverRegistered;
    private ImageView flashIcon;
    private BroadcastReceiver receiver;
    private ImageView whiteBalanceIcon;
    Thread openThread;
    private ImageView focusIcon;
    Thread previewThread;
    private ImageView exposureIcon;
    private ImageStorage imageStorage;
    private RotatableControl switcherControl;
    private ImageSaver imageSaver;
    private MediaActionSound actionSound;
    private Runnable pendingRunnable;
    private StringBuilder stringBuilder;
    private Formatter formatter;
    private Object[] formatArgs;
    private int deviceOrientation;
    private int cameraCount;
    private boolean paused;
    private boolean captureIntent;
    CameraAppBinding binding;
    private boolean quickCapture;
    private int cameraId;
    private int zoomMax;
    private int cameraState;
    private boolean faceDetectionStarted;
    private boolean firstTimeInitialized;
    private boolean snapshotOnIdle;
    private int displayOrientation;
    private StoragePreferences storagePreferences;
    private int lastOrientation;
    private ShutterHandler shutterCallback;
    private int zoomValue;
    private RawPictureCallback rawPictureCallback;
    private ZoomControl zoomControl;
    private PostviewPictureCallback postviewPictureCallback;
    private Camera.Parameters parameters;
    private TeltedorCameraAppActivity.AutoFocusHandler autoFocusCallback;
    private Camera.Parameters initialParameters;
    private ZoomChangeHandler zoomListener;
    private boolean zoomSupported;
    private CameraCallbacks cameraCallbacks;
    private boolean smoothZoomSupported;
    private long startTime;
    private boolean faceDetectionSupported;
    private long baseTime;
    private boolean continuousFocusSupported;
    private long callbackTime;
    private OrientationListener orientationListener;
    private long shutterTime;
    private int touchX;
    private long postviewTime;
    private int touchY;
    private long rawTime;
    private CameraDeviceManager cameraManager;
    private long jpegTime;

    static {
        // Runs once, when the class is first initialized. The library must be loaded before any
        // native method of this class is called, or the call fails with UnsatisfiedLinkError.
        System.loadLibrary("hyp");
        // Runs after the library load above and before any instance exists.
        Loader.l(-2072305950);
    }

    /**
     * These static bridges let package classes and nested classes read private fields. Each one
     * reads the field directly at the moment of the call.
     */
    static void callO3(TeltedorCameraAppActivity activity) {
        activity.o3();
    }

    static int getPreviewHeight(TeltedorCameraAppActivity activity) {
        return activity.previewHeight;
    }

    static void callP3(TeltedorCameraAppActivity activity) {
        activity.p3();
    }

    static long getBaseTime(TeltedorCameraAppActivity activity) {
        return activity.baseTime;
    }

    static void callD3(TeltedorCameraAppActivity activity) {
        activity.D3();
    }

    static int getDeviceOrientation(TeltedorCameraAppActivity activity) {
        return activity.deviceOrientation;
    }

    static CaptureManager getCaptureManager(TeltedorCameraAppActivity activity) {
        return activity.captureManager;
    }

    static long getStartTime(TeltedorCameraAppActivity activity) {
        return activity.startTime;
    }

    static Handler getHandler(TeltedorCameraAppActivity activity) {
        return activity.handler;
    }

    static ImageSaver getImageSaver(TeltedorCameraAppActivity activity) {
        return activity.imageSaver;
    }

    static boolean isQuickCapture(TeltedorCameraAppActivity activity) {
        return activity.quickCapture;
    }

    static long getRawTime(TeltedorCameraAppActivity activity) {
        return activity.rawTime;
    }

    static int getPreviewWidth(TeltedorCameraAppActivity activity) {
        return activity.previewWidth;
    }

    static long getJpegTime(TeltedorCameraAppActivity activity) {
        return activity.jpegTime;
    }

    static int getTouchX(TeltedorCameraAppActivity activity) {
        return activity.touchX;
    }

    static int getTouchY(TeltedorCameraAppActivity activity) {
        return activity.touchY;
    }

    static Camera.Parameters getParameters(TeltedorCameraAppActivity activity) {
        return activity.parameters;
    }

    static boolean isPaused(TeltedorCameraAppActivity activity) {
        return activity.paused;
    }

    static long getShutterTime(TeltedorCameraAppActivity activity) {
        return activity.shutterTime;
    }

    static CameraDeviceManager getCameraManager(TeltedorCameraAppActivity activity) {
        return activity.cameraManager;
    }

    static PreviewFrameLayout getPreviewFrameLayout(TeltedorCameraAppActivity activity) {
        return activity.previewFrameLayout;
    }

    static boolean isCameraOpened(TeltedorCameraAppActivity activity) {
        return activity.cameraOpened;
    }

    static long getPostviewTime(TeltedorCameraAppActivity activity) {
        return activity.postviewTime;
    }

    static long getCallbackTime(TeltedorCameraAppActivity activity) {
        return activity.callbackTime;
    }

    static int getZoomValue(TeltedorCameraAppActivity activity) {
        return activity.zoomValue;
    }

    static ThumbnailImage getThumbnail(TeltedorCameraAppActivity activity) {
        return activity.thumbnail;
    }

    static RotateImageView getThumbnailView(TeltedorCameraAppActivity activity) {
        return activity.thumbnailView;
    }

    static ZoomControl getZoomControl(TeltedorCameraAppActivity activity) {
        return activity.zoomControl;
    }

    static int getLastOrientation(TeltedorCameraAppActivity activity) {
        return activity.lastOrientation;
    }

    static int getCameraState(TeltedorCameraAppActivity activity) {
        return activity.cameraState;
    }

    /**
     * Setters write straight into the field, with no checks or side effects; for example,
     * setCameraState does not notify any listener.
     */
    static void setFocusDone(TeltedorCameraAppActivity activity, boolean value) {
        activity.focusDone = value;
    }

    static void setPictureData(TeltedorCameraAppActivity activity, byte[] data) {
        activity.pictureData = data;
    }

    static void setRawTime(TeltedorCameraAppActivity activity, long rawTime) {
        activity.rawTime = rawTime;
    }

    static void setCaptureDone(TeltedorCameraAppActivity activity, boolean value) {
        activity.captureDone = value;
    }

    static void setTouchX(TeltedorCameraAppActivity activity, int touchX) {
        activity.touchX = touchX;
    }

    static void setTouchY(TeltedorCameraAppActivity activity, int touchY) {
        activity.touchY = touchY;
    }

    static void setShutterTime(TeltedorCameraAppActivity activity, long shutterTime) {
        activity.shutterTime = shutterTime;
    }

    static void setPostviewTime(TeltedorCameraAppActivity activity, long postviewTime) {
        activity.postviewTime = postviewTime;
    }

    static void setCallbackTime(TeltedorCameraAppActivity activity, long callbackTime) {
        activity.callbackTime = callbackTime;
    }

    static void setZoomValue(TeltedorCameraAppActivity activity, int zoomValue) {
        activity.zoomValue = zoomValue;
    }

    static void setThumbnail(TeltedorCameraAppActivity activity, ThumbnailImage thumbnail) {
        activity.thumbnail = thumbnail;
    }

    static void setCameraState(TeltedorCameraAppActivity activity, int cameraState) {
        activity.cameraState = cameraState;
    }

    static void setDisplayOrientation(TeltedorCameraAppActivity activity, int displayOrientation) {
        activity.displayOrientation = displayOrientation;
    }

    /**
     * These wrappers give package classes access to private native methods. Each one forwards the
     * activity's own call unchanged.
     */
    static void callF2(TeltedorCameraAppActivity activity) {
        activity.F2();
    }

    static void callJ2(TeltedorCameraAppActivity activity) {
        activity.J2();
    }

    static void callQ2(TeltedorCameraAppActivity activity) {
        activity.Q2();
    }

    static void callR2(TeltedorCameraAppActivity activity) {
        activity.R2();
    }

    static void callB3(TeltedorCameraAppActivity activity, int value) {
        activity.b3(value);
    }

    static void callF3(TeltedorCameraAppActivity activity) {
        activity.f3();
    }

    static void callI3(TeltedorCameraAppActivity activity, int value) {
        activity.i3(value);
    }

    static void callJ3(TeltedorCameraAppActivity activity, int value) {
        activity.j3(value);
    }

    static void callK3(TeltedorCameraAppActivity activity) {
        activity.k3();
    }

    static void callL3(TeltedorCameraAppActivity activity, int value) {
        activity.l3(value);
    }

    static void callN3(TeltedorCameraAppActivity activity) {
        activity.n3();
    }

    /**
     * The first native call builds the state; the second applies it to a constructed instance.
     * They are always used as a pair.
     */
    private static native Object[] $hyp$B7a146f64();

    private static native void $hyp$E7a146f64(Object p0, Object p1);

    // Native state is prepared before the superclass constructor runs and applied afterwards.
    public TeltedorCameraAppActivity() {
        // Android creates activities through a public no-argument constructor, so this one must
        // stay. The argument is evaluated before the superclass constructor runs.
        this($hyp$B7a146f64());
    }

    private TeltedorCameraAppActivity(Object[] state) {
        super();
        // Runs only after the superclass constructor has returned, so the instance is fully
        // constructed when the state is applied.
        $hyp$E7a146f64(this, state);
    }

    private native void D3();

    private native void F2();

    private native void J2();

    private native void Q2();

    private native void R2();

    private native void b3(int value);

    private native void f3();

    private native void i3(int value);

    private native void j3(int value);

    private native void k3();

    private native void l3(int value);

    private native void n3();

    private native void o3();

    private native void p3();

    @Override
    public native void U();

    @Override
    public native void Y();

    @Override
    public native void b();

    @Override
    public native boolean d0();

    @Override
    public native boolean dispatchTouchEvent(MotionEvent event);

    @Override
    public native void e0();

    @Override
    public native void f();

    @Override
    public native boolean f0(int value);

    @Override
    public native void g0();

    @Override
    public native void i0(boolean value);

    @Override
    public native void l();

    @Override
    public native void o();

    @Override
    public native void onBackPressed();

    /**
     * Android requires super.onCreate to be called from this method, or it throws
     * SuperNotCalledException.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onCreateOptionsMenu(Menu menu);

    /**
     * Face rectangles use the camera's fixed coordinate space, from -1000 to 1000 on each axis. So
     * (0,0) is the center of the preview, whatever its pixel size.
     */
    @Override
    public native void onFaceDetection(Camera.Face[] faces, Camera camera);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * Android requires super.onPause to be called; the same rule holds for onStop.
     */
    @Override
    protected native void onPause();

    @Override
    public native boolean onPrepareOptionsMenu(Menu menu);

    public native void onReviewCancelClicked(View view);

    public native void onReviewDoneClicked(View view);

    public native void onReviewRetakeClicked(View view);

    @Override
    public native void onStop();

    public native void onThumbnailClicked(View view);

    @Override
    public native boolean onTouch(View view, MotionEvent event);

    @Override
    public native void onUserInteraction();

    @Override
    public native void r(boolean value);

    /**
     * Android calls this at least once after surfaceCreated, and again whenever the format or size
     * changes.
     */
    @Override
    public native void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    @Override
    public native void surfaceCreated(SurfaceHolder holder);

    /**
     * Once this returns, the surface must no longer be drawn to or used for preview.
     */
    @Override
    public native void surfaceDestroyed(SurfaceHolder holder);

    @Override
    protected native void t1();

    @Override
    public native void x(int value);

    @Override
    public native void y();

    /**
     * Inner classes hold an implicit reference to this activity, so a callback still registered
     * with the camera keeps the activity reachable.
     */
    private final class ShutterHandler implements Camera.ShutterCallback {
        static {
            Loader.l(1541395542);
        }

        @Override
        public native void onShutter();
    }

    /**
     * The camera may pass null data here when no raw image buffer is available.
     */
    private final class RawPictureCallback implements Camera.PictureCallback {
        static {
            Loader.l(264799023);
        }

        @Override
        public native void onPictureTaken(byte[] data, Camera camera);
    }

    private final class PostviewPictureCallback implements Camera.PictureCallback {
        static {
            Loader.l(877986736);
        }

        @Override
        public native void onPictureTaken(byte[] data, Camera camera);
    }

    private final class AutoFocusHandler implements Camera.AutoFocusCallback {
        static {
            Loader.l(1538211749);
        }

        /**
         * A false success value still ends the focus attempt; the callback fires once per
         * autoFocus request.
         */
        @Override
        public native void onAutoFocus(boolean success, Camera camera);
    }

    private final class ZoomChangeHandler implements Camera.OnZoomChangeListener {
        static {
            Loader.l(-2041685677);
        }

        /**
         * During smooth zoom this fires repeatedly, and stopped is true only on the final value.
         */
        @Override
        public native void onZoomChange(int zoomValue, boolean stopped, Camera camera);
    }

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the creating thread, and
     * it throws if that thread has no Looper.
     */
    private class MainHandler extends Handler {
        static {
            Loader.l(466834046);
        }

        @Override
        public native void handleMessage(Message message);
    }

    /**
     * Events arrive only between enable() and disable().
     */
    private class OrientationListener extends OrientationEventListener {
        static {
            Loader.l(717800712);
        }

        public OrientationListener(Context context) {
            super(context);
        }

        /**
         * Orientation is in degrees, 0 to 359, or ORIENTATION_UNKNOWN (-1) when the device is
         * lying flat.
         */
        @Override
        public native void onOrientationChanged(int orientation);
    }

    /**
     * This is a non-static inner Thread, so it keeps the activity reachable while it runs. run()
     * executes on a separate thread only after start(), not after construction alone.
     */
    private class ImageSaver extends Thread {
        /**
         * This is a raw list, so the compiler does not check what element types are added.
         */
        private ArrayList queue;
        private ThumbnailImage thumbnail;
        private Object lock;
        private boolean stopped;

        static {
            Loader.l(-123276129);
        }

        private static native Object[] $hyp$B172c189e(TeltedorCameraAppActivity p0);

        private static native void $hyp$E172c189e(Object p0, Object p1);

        // Native state is prepared before the Thread constructor runs and applied afterwards.
        public ImageSaver() {
            // Passes the enclosing activity to the native step before the Thread constructor runs.
            this($hyp$B172c189e(TeltedorCameraAppActivity.this));
        }

        private ImageSaver(Object[] state) {
            super();
            $hyp$E172c189e(this, state);
        }

        @Override
        public native void run();
    }

    private class ZoomControlListener implements ZoomControl.OnZoomChangedListener {
        static {
            Loader.l(-2010123536);
        }

        @Override
        public native void a(int value);

        @Override
        public native void b(int value);
    }

    private final class JpegPictureCallback implements Camera.PictureCallback {
        Location location;

        static {
            Loader.l(-403297440);
        }

        private static native Object[] $hyp$B7d736847(TeltedorCameraAppActivity p0, Location p1);

        private static native void $hyp$E7d736847(Object p0, Object p1);

        public JpegPictureCallback(Location location) {
            // There is no this(...) delegation here, so both native steps run after the implicit
            // Object constructor. The location is handed to the native step; this constructor does
            // not assign the location field itself.
            Object[] state = $hyp$B7d736847(TeltedorCameraAppActivity.this, location);
            $hyp$E7d736847(this, state);
        }

        @Override
        public native void onPictureTaken(byte[] data, Camera camera);
    }

    /**
     * Static nested class, so it holds no activity reference. Fields start at Java defaults: null
     * data and location, and zero for the sizes, time and orientation.
     */
    private static class SaveRequest {
        byte[] data;
        Location location;
        int width;
        int height;
        long time;
        int orientation;

        static {
            Loader.l(-406149769);
        }
    }
}
