package mobi.lannevel.client.camera;

import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import hyp.Loader;

import app.res.IdRes;
import app.res.R;

import camera.CameraAppBinding;

import java.util.ArrayList;
import java.util.Formatter;

import mobi.lannevel.client.camera.ui.ControlPanel;
import mobi.lannevel.client.camera.ui.FaceView;
import mobi.lannevel.client.camera.ui.RotatableControl;
import mobi.lannevel.client.camera.ui.RotateImageView;
import mobi.lannevel.client.camera.ui.RotateLayout;
import mobi.lannevel.client.camera.ui.ZoomControl;
import mobi.lannevel.client.the_informant.endpoints.camera.RemoteCameraService;

import session.ClientSession;

/**
 * Camera screen that implements capture, touch, shutter, surface, mode, face-detection and
 * preference callbacks. The static bridges let other classes in this package reach its state.
 * Pictures go to the app's picture folder, or back to the caller of an image capture.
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
        // Runs once, when the class is first initialized, before any instance exists.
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
     * These wrappers give package classes access to private methods. Each one forwards the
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

    /** Values of cameraState. */
    private static final int PREVIEW_STOPPED = 0;
    private static final int IDLE = 1;
    private static final int FOCUSING = 2;
    private static final int SNAPSHOT_IN_PROGRESS = 3;

    /** Messages of the main handler. */
    private static final int MSG_FIRST_TIME_INIT = 1;
    private static final int MSG_CLEAR_SCREEN_DELAY = 2;
    private static final int MSG_RESTART_PREVIEW = 3;
    private static final int MSG_CAMERA_OPENED = 4;
    private static final int MSG_CAMERA_OPEN_FAILED = 5;
    private static final int MSG_THUMBNAIL_READY = 6;

    /** The screen stays on this long after the last interaction. */
    private static final long SCREEN_DELAY_MS = 2 * 60 * 1000;

    public TeltedorCameraAppActivity() {
        super();
        handler = new MainHandler();
        cameraManager = new CameraDeviceManager();
        shutterCallback = new ShutterHandler();
        rawPictureCallback = new RawPictureCallback();
        postviewPictureCallback = new PostviewPictureCallback();
        autoFocusCallback = new AutoFocusHandler();
        zoomListener = new ZoomChangeHandler();
        stringBuilder = new StringBuilder();
        formatter = new Formatter(stringBuilder);
        formatArgs = new Object[1];
        deviceOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
        cameraState = PREVIEW_STOPPED;
    }

    /** The rest of the set-up, once the preview runs for the first time. */
    private void D3() {
        if (firstTimeInitialized || paused) {
            return;
        }
        orientationListener.enable();
        imageSaver = new ImageSaver();
        imageSaver.start();
        Q2();
        n3();
        J2();
        firstTimeInitialized = true;
    }

    /** Releases the device camera. */
    private void F2() {
        Camera camera = cameraManager.getCamera();
        if (camera != null) {
            camera.setZoomChangeListener(null);
            camera.setFaceDetectionListener(null);
        }
        cameraManager.release();
        cameraOpened = false;
        cameraState = PREVIEW_STOPPED;
    }

    /** Checks the free space of the picture folder and tells the user when it is short. */
    private void J2() {
        long available = CameraStorage.getAvailableBytes(this);
        if (available < 0) {
            i0(false);
        } else if (available < 50_000_000L) {
            l();
        } else {
            i0(true);
        }
    }

    /** Shows the newest picture of the folder on the thumbnail button. */
    private void Q2() {
        if (thumbnail == null) {
            java.io.File last = imageStorage.getLastPicture();
            if (last != null) {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inSampleSize = 16;
                android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(last.getPath(), options);
                if (bitmap != null) {
                    thumbnail = new ThumbnailImage(bitmap, last);
                }
            }
        }
        thumbnailView.setBitmap(thumbnail != null ? thumbnail.getBitmap() : null);
    }

    /**
     * Opens the device camera; runs on openThread, then hands over to the main thread.
     */
    private void R2() {
        try {
            Camera camera = cameraManager.open(cameraId);
            initialParameters = camera.getParameters();
            cameraOpened = true;
            handler.sendEmptyMessage(MSG_CAMERA_OPENED);
        } catch (RuntimeException e) {
            handler.sendEmptyMessage(MSG_CAMERA_OPEN_FAILED);
        }
    }

    /** Sets the camera state; the controls take touches only while the camera is idle. */
    private void b3(int value) {
        cameraState = value;
        boolean idle = value == IDLE;
        shutterButton.setEnabled(idle || value == FOCUSING);
        controlPanel.setEnabled(idle);
        zoomControl.setEnabled(idle);
    }

    /** Shows the picture just taken, for the caller to accept or retake. */
    private void f3() {
        if (pictureData != null) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
            ((ImageView) reviewView.findViewById(IdRes.reviewImage)).setImageBitmap(bitmap);
        }
        reviewView.setVisibility(View.VISIBLE);
        controlBar.setVisibility(View.GONE);
        shutterButton.setVisibility(View.GONE);
    }

    /** Turns the controls so they read upright at the device orientation. */
    private void i3(int value) {
        lastOrientation = value;
        modeControl.setOrientation(value);
        settingControl.setOrientation(value);
        switcherControl.setOrientation(value);
        rotateLayout.setOrientation(value);
    }

    /** Zooms to this index. */
    private void j3(int value) {
        Camera camera = cameraManager.getCamera();
        if (camera == null || !zoomSupported || value == zoomValue) {
            return;
        }
        zoomValue = Math.max(0, Math.min(value, zoomMax));
        if (smoothZoomSupported) {
            camera.startSmoothZoom(zoomValue);
        } else {
            parameters.setZoom(zoomValue);
            camera.setParameters(parameters);
        }
    }

    /** Clears what the last focus or capture left on the screen. */
    private void k3() {
        faceView.clear();
        statusText.setText(null);
        focusDone = false;
    }

    /** Switches to the camera with this id; -1 takes the next one. */
    private void l3(int value) {
        int next = value < 0 ? (cameraId + 1) % Math.max(cameraCount, 1) : value;
        if (next == cameraId || paused) {
            return;
        }
        p3();
        F2();
        cameraId = next;
        openThread = new Thread(new CameraActivityRunnable(this));
        openThread.start();
    }

    /** Prepares the zoom slider for the open camera. */
    private void n3() {
        zoomSupported = parameters != null && parameters.isZoomSupported();
        smoothZoomSupported = parameters != null && parameters.isSmoothZoomSupported();
        zoomControl.setVisibility(zoomSupported ? View.VISIBLE : View.GONE);
        if (zoomSupported) {
            zoomMax = parameters.getMaxZoom();
            zoomValue = parameters.getZoom();
            zoomControl.setZoomMax(zoomMax);
            zoomControl.setZoomIndex(zoomValue);
            zoomControl.setOnZoomChangeListener(new ZoomControlListener());
            cameraManager.getCamera().setZoomChangeListener(zoomListener);
        }
    }

    /** Sets the camera up for the surface and starts the preview. */
    private void o3() {
        Camera camera = cameraManager.getCamera();
        if (camera == null || !surfaceReady || paused) {
            return;
        }
        if (cameraState != PREVIEW_STOPPED) {
            p3();
        }
        parameters = camera.getParameters();
        Camera.Size picture = parameters.getPictureSize();
        pictureWidth = picture.width;
        pictureHeight = picture.height;
        Camera.Size preview = PreviewManager.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(),
                (double) pictureWidth / pictureHeight);
        if (preview != null) {
            previewWidth = preview.width;
            previewHeight = preview.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
            previewFrameLayout.setAspectRatio((double) previewWidth / previewHeight);
        }
        continuousFocusSupported = parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        if (continuousFocusSupported) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        new CameraSettings(this).apply(parameters);
        camera.setParameters(parameters);
        displayOrientation = CameraDeviceManager.getDisplayOrientation(Orientation.getDisplayRotation(this), cameraId);
        camera.setDisplayOrientation(displayOrientation);
        faceView.setDisplayOrientation(displayOrientation);
        faceView.setMirror(CameraDeviceManager.getInfo(cameraId).facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (java.io.IOException e) {
            statusText.setText(R.string.camera_error);
            return;
        }
        camera.startPreview();
        startTime = System.currentTimeMillis();
        focusDone = false;
        captureDone = false;
        b3(IDLE);
        e0();
        if (!firstTimeInitialized) {
            handler.sendEmptyMessage(MSG_FIRST_TIME_INIT);
        } else {
            n3();
        }
    }

    /** Stops the preview. */
    private void p3() {
        Camera camera = cameraManager.getCamera();
        if (camera != null && cameraState != PREVIEW_STOPPED) {
            g0();
            camera.cancelAutoFocus();
            camera.stopPreview();
        }
        b3(PREVIEW_STOPPED);
    }

    /** CaptureManager.Listener: starts an auto-focus run. */
    @Override
    public void U() {
        Camera camera = cameraManager.getCamera();
        if (camera == null || cameraState != IDLE || continuousFocusSupported) {
            return;
        }
        focusTime = System.currentTimeMillis();
        b3(FOCUSING);
        camera.autoFocus(autoFocusCallback);
    }

    /** CaptureManager.Listener: cancels a running auto-focus. */
    @Override
    public void Y() {
        Camera camera = cameraManager.getCamera();
        if (camera != null && cameraState == FOCUSING) {
            camera.cancelAutoFocus();
            b3(IDLE);
        }
        snapshotOnIdle = false;
    }

    /** Preference2.OnPreferenceChangedListener: the user asked to restore the defaults. */
    @Override
    public void b() {
        new CameraSettings(this).reset();
        y();
    }

    /** CaptureManager.Listener: takes the picture; false when the camera cannot take one now. */
    @Override
    public boolean d0() {
        Camera camera = cameraManager.getCamera();
        if (camera == null || cameraState == SNAPSHOT_IN_PROGRESS || cameraState == PREVIEW_STOPPED
                || storagePath == null) {
            return false;
        }
        snapshotOnIdle = false;
        captureDone = true;
        int rotation = CameraDeviceManager.getJpegRotation(cameraId, deviceOrientation);
        parameters.setRotation(rotation);
        camera.setParameters(parameters);
        baseTime = System.currentTimeMillis();
        shutterTime = 0;
        b3(SNAPSHOT_IN_PROGRESS);
        camera.takePicture(shutterCallback, rawPictureCallback, postviewPictureCallback,
                new JpegPictureCallback(null));
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** CaptureManager.Listener: starts the face detection, where the camera has it. */
    @Override
    public void e0() {
        Camera camera = cameraManager.getCamera();
        faceDetectionSupported = parameters != null && parameters.getMaxNumDetectedFaces() > 0;
        if (camera != null && faceDetectionSupported && !faceDetectionStarted) {
            camera.setFaceDetectionListener(this);
            camera.startFaceDetection();
            faceDetectionStarted = true;
        }
    }

    /** ShutterButton: the shutter was clicked. */
    @Override
    public void f() {
        if (paused || reviewView.getVisibility() == View.VISIBLE) {
            return;
        }
        // Without auto-focus, or once focus is done, the picture is taken now; otherwise as soon
        // as the running focus ends.
        if (continuousFocusSupported || focusDone || cameraState == IDLE) {
            d0();
        } else if (cameraState == FOCUSING) {
            snapshotOnIdle = true;
        }
    }

    /** ModePicker: switches to the video camera. */
    @Override
    public boolean f0(int value) {
        if (value != ModePicker.MODE_VIDEO || cameraState == SNAPSHOT_IN_PROGRESS) {
            return false;
        }
        Intent intent = new Intent(this, VideoCamera.class);
        intent.setAction(captureIntent ? android.provider.MediaStore.ACTION_VIDEO_CAPTURE : null);
        startActivity(intent);
        finish();
        return true;
    }

    /** CaptureManager.Listener: stops the face detection. */
    @Override
    public void g0() {
        Camera camera = cameraManager.getCamera();
        if (camera != null && faceDetectionStarted) {
            camera.stopFaceDetection();
            faceDetectionStarted = false;
        }
        faceView.clear();
    }

    /** StoragePreferences.Listener: the picture folder can be written (true) or not. */
    @Override
    public void i0(boolean value) {
        storagePath = value ? imageStorage.getDirectory().getPath() : null;
        statusText.setText(value ? null : getString(R.string.camera_no_storage));
        shutterButton.setEnabled(value && cameraState != PREVIEW_STOPPED);
    }

    /** StoragePreferences.Listener: the picture folder is running out of space. */
    @Override
    public void l() {
        storagePath = imageStorage.getDirectory().getPath();
        statusText.setText(R.string.camera_low_storage);
    }

    /** CaptureManager.Listener: applies the touched focus area to the camera. */
    @Override
    public void o() {
        Camera camera = cameraManager.getCamera();
        if (camera == null || parameters == null || parameters.getMaxNumFocusAreas() == 0) {
            return;
        }
        // The touch is mapped onto the camera's -1000..1000 coordinates.
        int x = touchX * 2000 / Math.max(previewFrameLayout.getWidth(), 1) - 1000;
        int y = touchY * 2000 / Math.max(previewFrameLayout.getHeight(), 1) - 1000;
        android.graphics.Rect area = new android.graphics.Rect(Math.max(x - 100, -1000), Math.max(y - 100, -1000),
                Math.min(x + 100, 1000), Math.min(y + 100, 1000));
        java.util.List<Camera.Area> areas = new ArrayList<>();
        areas.add(new Camera.Area(area, 1000));
        parameters.setFocusAreas(areas);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            continuousFocusSupported = false;
        }
        camera.setParameters(parameters);
    }

    /** Back leaves the review first. */
    @Override
    public void onBackPressed() {
        if (reviewView.getVisibility() == View.VISIBLE) {
            onReviewRetakeClicked(reviewView);
        } else if (cameraState != SNAPSHOT_IN_PROGRESS) {
            super.onBackPressed();
        }
    }

    /**
     * Android requires super.onCreate to be called from this method, or it throws
     * SuperNotCalledException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_still);
        Intent intent = getIntent();
        captureIntent = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
        quickCapture = intent.getBooleanExtra("android.intent.extra.quickCapture", false);
        cameraCount = CameraDeviceManager.getNumberOfCameras();
        cameraId = 0;
        imageStorage = new ImageStorage(this);
        actionSound = new MediaActionSound();
        previewFrameLayout = findViewById(IdRes.previewFrame);
        SurfaceView preview = findViewById(IdRes.cameraPreview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        preview.setOnTouchListener(this);
        faceView = findViewById(IdRes.faceView);
        shutterButton = findViewById(IdRes.shutterButton);
        shutterButton.setOnShutterButtonListener(this);
        thumbnailView = findViewById(IdRes.thumbnail);
        zoomControl = findViewById(IdRes.zoomControl);
        controlPanel = findViewById(IdRes.controlBar);
        controlBar = controlPanel;
        reviewView = findViewById(IdRes.reviewBar);
        statusText = findViewById(IdRes.cameraStatus);
        rotateLayout = findViewById(IdRes.statusRotate);
        ModePicker modePicker = findViewById(IdRes.modePicker);
        modePicker.setCurrentMode(ModePicker.MODE_CAMERA);
        modePicker.setOnModeChangeListener(this);
        modeControl = modePicker;
        settingControl = zoomControl;
        switcherControl = thumbnailView;
        flashIcon = findViewById(IdRes.flashIcon);
        // Only the capture for another app shows its result for review; the mode stays still.
        if (captureIntent) {
            modePicker.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.GONE);
        }
        orientationListener = new OrientationListener(this);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
        receiver = new ActivityReceiver(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (cameraCount > 1) {
            menu.add(0, 1, 0, R.string.camera_switch).setOnMenuItemClickListener(new MenuItemClickListener(this));
        }
        return true;
    }

    /**
     * Face rectangles use the camera's fixed coordinate space, from -1000 to 1000 on each axis. So
     * (0,0) is the center of the preview, whatever its pixel size.
     */
    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        faceView.setFaces(faces);
    }

    /** The camera and volume keys take a picture; the focus key focuses. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
                if (event.getRepeatCount() == 0) {
                    r(true);
                }
                return true;
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getRepeatCount() == 0) {
                    f();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
                r(false);
                return true;
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Android requires super.onPause to be called; the same rule holds for onStop.
     */
    @Override
    protected void onPause() {
        paused = true;
        joinOpenThread();
        p3();
        F2();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        handler.removeMessages(MSG_FIRST_TIME_INIT);
        handler.removeMessages(MSG_RESTART_PREVIEW);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(cameraState == IDLE);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** The caller does not want the picture: nothing is returned. */
    public void onReviewCancelClicked(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The caller takes the picture: it is written to the caller's EXTRA_OUTPUT, or returned as a
     * small bitmap when the caller named no place.
     */
    public void onReviewDoneClicked(View view) {
        if (pictureData == null) {
            onReviewCancelClicked(view);
            return;
        }
        android.net.Uri output = getIntent().getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (java.io.OutputStream out = getContentResolver().openOutputStream(output)) {
                out.write(pictureData);
                setResult(RESULT_OK);
            } catch (java.io.IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            ThumbnailImage small = ThumbnailImage.fromJpeg(pictureData, 0, 8, null);
            setResult(RESULT_OK, new Intent("inline-data").putExtra("data", small != null ? small.getBitmap() : null));
        }
        finish();
    }

    /** Back to the preview for another picture. */
    public void onReviewRetakeClicked(View view) {
        pictureData = null;
        reviewView.setVisibility(View.GONE);
        controlBar.setVisibility(View.VISIBLE);
        shutterButton.setVisibility(View.VISIBLE);
        o3();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (imageSaver != null) {
            imageSaver.finish();
            imageSaver = null;
            firstTimeInitialized = false;
        }
        actionSound.release();
        actionSound = new MediaActionSound();
    }

    /** Opens the last picture in a viewer of the user's choice. */
    public void onThumbnailClicked(View view) {
        if (thumbnail == null || thumbnail.getFile() == null || cameraState == SNAPSHOT_IN_PROGRESS) {
            return;
        }
        pictureData = null;
        ImageView image = reviewView.findViewById(IdRes.reviewImage);
        image.setImageBitmap(android.graphics.BitmapFactory.decodeFile(thumbnail.getFile().getPath()));
        reviewView.setVisibility(View.VISIBLE);
        controlBar.setVisibility(View.GONE);
        shutterButton.setVisibility(View.GONE);
    }

    /** A touch on the preview focuses at that point. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || cameraState != IDLE) {
            return true;
        }
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        o();
        U();
        return true;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        lastActionTime = System.currentTimeMillis();
        keepScreenOn();
    }

    /** ShutterButton: the shutter was pressed (focus) or released. */
    @Override
    public void r(boolean value) {
        if (paused || captureIntent && pictureData != null) {
            return;
        }
        if (value) {
            U();
        } else if (!captureDone && !snapshotOnIdle) {
            Y();
        }
    }

    /**
     * Android calls this at least once after surfaceCreated, and again whenever the format or size
     * changes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
        surfaceReady = true;
        if (cameraOpened && cameraState == PREVIEW_STOPPED && reviewView.getVisibility() != View.VISIBLE) {
            o3();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    /**
     * Once this returns, the surface must no longer be drawn to or used for preview.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        p3();
    }

    /** The screen has come to the front: the camera is opened off the main thread. */
    @Override
    protected void t1() {
        paused = false;
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
            registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        if (reviewView.getVisibility() != View.VISIBLE) {
            openThread = new Thread(new CameraActivityRunnable(this));
            openThread.start();
        }
        if (firstTimeInitialized) {
            orientationListener.enable();
        }
        keepScreenOn();
    }

    /** CaptureManager.Listener: plays the sound with this id. */
    @Override
    public void x(int value) {
        actionSound.play(value == CaptureManager.SOUND_FOCUS_COMPLETE
                ? MediaActionSound.FOCUS_COMPLETE : MediaActionSound.SHUTTER_CLICK);
    }

    /** Preference2.OnPreferenceChangedListener: a setting changed, the camera takes it now. */
    @Override
    public void y() {
        Camera camera = cameraManager.getCamera();
        if (camera != null && parameters != null) {
            new CameraSettings(this).apply(parameters);
            camera.setParameters(parameters);
        }
    }

    private void keepScreenOn() {
        handler.removeMessages(MSG_CLEAR_SCREEN_DELAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.sendEmptyMessageDelayed(MSG_CLEAR_SCREEN_DELAY, SCREEN_DELAY_MS);
    }

    private void joinOpenThread() {
        if (openThread != null) {
            try {
                openThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            openThread = null;
        }
    }

    /**
     * Inner classes hold an implicit reference to this activity, so a callback still registered
     * with the camera keeps the activity reachable.
     */
    private final class ShutterHandler implements Camera.ShutterCallback {
        static {
            Loader.l(1541395542);
        }

        @Override
        public void onShutter() {
            shutterTime = System.currentTimeMillis();
            shutterDelay = shutterTime - baseTime;
        }
    }

    /**
     * The camera may pass null data here when no raw image buffer is available.
     */
    private final class RawPictureCallback implements Camera.PictureCallback {
        static {
            Loader.l(264799023);
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            rawTime = System.currentTimeMillis();
        }
    }

    private final class PostviewPictureCallback implements Camera.PictureCallback {
        static {
            Loader.l(877986736);
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            postviewTime = System.currentTimeMillis();
        }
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
        public void onAutoFocus(boolean success, Camera camera) {
            callbackTime = System.currentTimeMillis();
            focusDone = true;
            if (cameraState == FOCUSING) {
                b3(IDLE);
            }
            if (success) {
                x(CaptureManager.SOUND_FOCUS_COMPLETE);
            }
            // The focus state stays on the screen a moment, then is cleared.
            handler.postDelayed(new ClearRunnable(TeltedorCameraAppActivity.this), 3000);
            if (snapshotOnIdle) {
                d0();
            }
        }
    }

    private final class ZoomChangeHandler implements Camera.OnZoomChangeListener {
        static {
            Loader.l(-2041685677);
        }

        /**
         * During smooth zoom this fires repeatedly, and stopped is true only on the final value.
         */
        @Override
        public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
            TeltedorCameraAppActivity.this.zoomValue = zoomValue;
            zoomControl.setZoomIndex(zoomValue);
            if (stopped && parameters != null) {
                parameters.setZoom(zoomValue);
            }
        }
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
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_FIRST_TIME_INIT:
                    D3();
                    break;
                case MSG_CLEAR_SCREEN_DELAY:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case MSG_RESTART_PREVIEW:
                    o3();
                    break;
                case MSG_CAMERA_OPENED:
                    post(new ResumeRunnable(TeltedorCameraAppActivity.this));
                    break;
                case MSG_CAMERA_OPEN_FAILED:
                    statusText.setText(R.string.camera_error);
                    shutterButton.setEnabled(false);
                    break;
                case MSG_THUMBNAIL_READY:
                    thumbnail = (ThumbnailImage) message.obj;
                    Q2();
                    break;
                default:
                    break;
            }
        }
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
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            int rounded = Orientation.round(orientation, deviceOrientation);
            if (rounded != deviceOrientation) {
                deviceOrientation = rounded;
                // The controls turn against the device, so they stay upright for the user.
                i3((360 - rounded + Orientation.getDisplayRotation(TeltedorCameraAppActivity.this)) % 360);
            }
        }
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

        public ImageSaver() {
            super("ImageSaver");
            queue = new ArrayList();
            lock = new Object();
        }

        /** Queues a picture to be written. */
        void addImage(byte[] data, Location location, int width, int height, int orientation) {
            SaveRequest request = new SaveRequest();
            request.data = data;
            request.location = location;
            request.width = width;
            request.height = height;
            request.time = System.currentTimeMillis();
            request.orientation = orientation;
            synchronized (lock) {
                queue.add(request);
                lock.notifyAll();
            }
        }

        /** Writes what is queued, then ends. */
        void finish() {
            synchronized (lock) {
                stopped = true;
                lock.notifyAll();
            }
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            while (true) {
                SaveRequest request;
                synchronized (lock) {
                    while (queue.isEmpty() && !stopped) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (queue.isEmpty()) {
                        return;
                    }
                    request = (SaveRequest) queue.remove(0);
                }
                java.io.File file = imageStorage.save(request.data, request.time);
                saveDuration = System.currentTimeMillis() - request.time;
                if (file != null) {
                    // The picture already carries its rotation; the thumbnail is turned the same way.
                    thumbnail = ThumbnailImage.fromJpeg(request.data, request.orientation, 16, file);
                    handler.obtainMessage(MSG_THUMBNAIL_READY, thumbnail).sendToTarget();
                    // The virtual device, whose camera this screen is, gets the picture.
                    startService(new Intent(TeltedorCameraAppActivity.this, RemoteCameraService.class)
                            .setData(android.net.Uri.fromFile(file)).putExtra(RemoteCameraService.EXTRA_CAMERA, cameraId)
                            .putExtra(RemoteCameraService.EXTRA_WIDTH, request.width).putExtra(RemoteCameraService.EXTRA_HEIGHT, request.height));
                }
            }
        }
    }

    private class ZoomControlListener implements ZoomControl.OnZoomChangedListener {
        static {
            Loader.l(-2010123536);
        }

        @Override
        public void a(int value) {
            j3(value);
        }

        @Override
        public void b(int value) {
            Camera camera = cameraManager.getCamera();
            if (value == ZoomControl.ZOOM_STOP && smoothZoomSupported && camera != null) {
                camera.stopSmoothZoom();
            }
        }
    }

    private final class JpegPictureCallback implements Camera.PictureCallback {
        Location location;

        static {
            Loader.l(-403297440);
        }

        public JpegPictureCallback(Location location) {
            this.location = location;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            jpegTime = System.currentTimeMillis();
            displayDelay = jpegTime - shutterTime;
            x(CaptureManager.SOUND_SHUTTER);
            cameraState = PREVIEW_STOPPED;
            faceDetectionStarted = false;
            if (captureIntent) {
                pictureData = data;
                if (quickCapture) {
                    onReviewDoneClicked(reviewView);
                } else {
                    f3();
                }
                return;
            }
            if (imageSaver != null) {
                imageSaver.addImage(data, location, pictureWidth, pictureHeight,
                        CameraDeviceManager.getJpegRotation(cameraId, deviceOrientation));
            }
            // The preview stops with the capture; it restarts after a short look at the result.
            handler.sendEmptyMessageDelayed(MSG_RESTART_PREVIEW, 300);
        }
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
