package mobi.lannevel.client.camera;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.location.Location;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyp.Loader;

import java.io.File;

import mobi.lannevel.client.camera.ui.ControlView;
import mobi.lannevel.client.camera.ui.FocusIndicator;
import mobi.lannevel.client.camera.ui.Orientable;
import mobi.lannevel.client.camera.ui.RotateImageView;
import mobi.lannevel.client.camera.ui.RotateLayout;

/**
 * Video capture activity that serves as its own listener for preferences, the shutter, the
 * surface, recorder errors and info, mode changes and touches. Most method bodies are native.
 */
public class VideoCamera extends InjectedVideoCameraActivity implements Preference2.OnPreferenceChangedListener,
        ShutterButton.OnShutterButtonListener, SurfaceHolder.Callback, MediaRecorder.OnErrorListener,
        MediaRecorder.OnInfoListener, ModePicker.OnModeChangeListener, View.OnTouchListener {
    
    private static native void $hyp$COI();
    private static native Object[] $hyp$Bc6bac440();
    private static native void $hyp$Ec6bac440(Object camera, Object state);
    private static int[] lookupTable;
    private static int[] secondaryLookupTable;
    static {
    	// Must come first, because the native call two lines down and every native method in this
    	// class need the library loaded.
    	System.loadLibrary("hyp");
    	Loader.l(393097808);
    	$hyp$COI();
    }

	
    private int pendingZoom;
    private boolean surfaceReady;
	private View viewA;
    private View viewB;
    private View viewC;
    private View viewD;
    private int duration;
    private long recordingStartTime;
    private String tempFilePath;
	private String videoFilePath;
    private boolean isSnapshot;
    /**
     * Picture callback whose construction and result handling are native. The location field is
     * never assigned in Java.
     */
    private final class PictureCallback implements android.hardware.Camera.PictureCallback {
        Location location;

        static {
        	Loader.l(713884981);
        }

        private static native Object[] $hyp$Bfa69a2fd(VideoCamera camera, Location location);

        private static native void $hyp$Efa69a2fd(Object callback, Object state);
        
        public PictureCallback(Location location) {
        	// Native state is built from the enclosing activity and the location, then bound to
        	// this object in a second call.
        	Object[] state = $hyp$Bfa69a2fd(VideoCamera.this, location);
        	$hyp$Efa69a2fd(this, state);
        }
        
        @Override
        public native void onPictureTaken(byte[] data, Camera camera);
    }
    /**
     * Receives camera zoom updates; stopped tells whether the zoom has finished moving.
     */
    private final class CameraZoomListener implements Camera.OnZoomChangeListener {
    	static {
    		Loader.l(2066049291);
    	}

    	@Override
    	native public void onZoomChange(int zoomIndex, boolean stopped, Camera camera);
    }
    private ShutterButton shutterButton;
	private int orientationDegrees;
    private ControlView previewLayoutHolder;
    private GestureDetector gestureDetector;
    private FocusIndicator focusIndicator;
    private int zoomIndex;
    private int zoomMax;
    private PreviewFrameLayout previewLayout;
    private SurfaceHolder surfaceHolder;
    private PreferenceGroup preferenceGroup;
    private boolean previewReady;
	private int videoWidth;
    private int videoHeight;
    
    private boolean isLocked;
    private boolean isBusy;
	private OrientationListener orientationListener;
    private BroadcastReceiver stateReceiver;
    private Orientation orientation;
    private int videoWidthToAdd;
    private int videoHeightToAdd;
    private RotateLayout rotateLayoutA;
    private RotateLayout rotateLayoutB;
    private Orientable orientableA;
    private Orientable orientableB;
    private ModePicker modePicker;
    private TextView statusText;
    private LinearLayout linearLayout;
	private int previewWidth;
	private int previewHeight;
    private RotateImageView rotateImageView;
    private Orientable orientableC;
    private int overlayWidth;
    private int overlayHeight;
    private ImageView thumbnailView;
    private boolean screenOn;
    private CamcorderProfile profile;
    private int recordingBitRate;
    private boolean isPaused;
	private boolean isInitialized;
	private boolean isRecording;
	private int recordingMode;
	private int savedRecordingMode;
	boolean isReviewing;
	camera.CameraAppBinding binding;
    private CameraSettings settings;
    private Camera.Parameters cameraParameters;
    private CameraHelper cameraHelper;
    private CameraOverlayController overlayController;

    private CameraZoomListener zoomListener;

	private Handler mainHandler;
	private class ControlListener implements ControlView.OnControlChangeListener {
		static {
			Loader.l(-1780069930);
		}

		@Override
		public native void a(int control);
		@Override
		public native void b(int control);
    }

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		static {
			Loader.l(955418845);
		}

		@Override
		public native boolean onDown(MotionEvent event);
    }

	private class StateReceiver extends BroadcastReceiver {
		static {
			Loader.l(297353337);
		}

		@Override
		public native void onReceive(Context context, Intent intent);
	}
    
    /**
     * onOrientationChanged receives degrees from 0 to 359, or ORIENTATION_UNKNOWN when the device
     * is close to flat.
     */
    private class OrientationListener extends OrientationEventListener {
    	static {
    		Loader.l(-685484304);
    	}

    	public OrientationListener(Context context) {
    		super(context);
    	}
    	@Override
    	public native void onOrientationChanged(int orientation);
    }
    /**
     * The implicit constructor binds this handler to the looper of the thread that creates it, so
     * messages are handled on that thread.
     */
    private class MainHandler extends Handler {
    	static {
    		Loader.l(1109161112);
    	}

    	@Override
    	public native void handleMessage(Message msg);
    }
    private long lastTimeMillis;
	private int pendingMode;

	private long lastSavedTime;
	private MediaRecorder mediaRecorder;
	private Storage storage;
	private int maxDuration;
	private ContentResolver resolver;
	private ContentValues contentValues;
	private Uri videoUri;
	private ParcelFileDescriptor fileDescriptor;
	boolean isRecovered;
	private CameraSettingsActivity cameraSettingsActivity;
    
	
    /**
     * The framework instantiates activities through a public no-argument constructor. Computing
     * the native state as the argument of this(...) is the only way to run it before the chained
     * constructor.
     */
    public VideoCamera() {
    	this($hyp$Bc6bac440());
    }

    // The native state is prepared before the superclass constructor runs.
    private VideoCamera(Object[] state) {
    	super();
    	// Runs only after super() returns, so the superclass has finished its own setup before
    	// native code sees this object.
    	$hyp$Ec6bac440(this, state);
    }

    @Override
    public native boolean f0(int kc);
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
    @Override
    public native void onBackPressed();
    public native void onCancelBgTraining(View v);
    @Override
    public native void onConfigurationChanged(final Configuration newConfig);

    @Override
    protected native void t1();

    @Override
    public native void onCreate(Bundle savedInstanceState);
    @Override
    public native boolean onCreateOptionsMenu(Menu menu);
    
    private native void U2(int index);
    @Override
    public native void onError(MediaRecorder mr, int what, int extra);
    @Override
    public native void onInfo(MediaRecorder mr, int what, int extra);
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);
    @Override
    public native boolean onKeyUp(int keyCode, KeyEvent event);
    @Override
    protected native void onPause();
    public native void onProtectiveCurtainClick(View v);

    public native void onReviewCancelClicked(View v);
    public native void onReviewDoneClicked(View v);
    public native void onReviewPlayClicked(View v);
    public native void onReviewRetakeClicked(View v);
    /**
     * f and r implement the shutter listener. ShutterButton calls f after each click and r on each
     * change of pressed state.
     */
    @Override
    public native void f();
    @Override
    public native void r(boolean pressed);
    public native void onThumbnailClicked(View v);
    @Override
    public native boolean onTouch(View v, MotionEvent event);
    @Override
    public native void onUserInteraction();
    /**
     * Called with the surface's new width and height after creation and on every resize.
     */
    @Override
    public native void surfaceChanged(SurfaceHolder holder, int format, int w, int h);
    @Override
    public native void surfaceCreated(SurfaceHolder holder);
    /**
     * Called before the surface is released, so nothing may draw to it afterwards.
     */
    @Override
    public native void surfaceDestroyed(SurfaceHolder holder);
    @Override
    public native void y();
    @Override
    public native boolean dispatchTouchEvent(MotionEvent m);
    public native byte[] u2(File file);
    
    private native void W2();
    private native void a3();
    private native void c3(int zoomLevel);
    private native void g3();
    private native void h3();
    private native void l3();
    private native void n3();
    private native void o3(byte[] data, Location
            location);
    private native boolean p3(int keyCode);
    private native void q3();
    @Override
    public native void b();

    private native void r3();

	private native void s3();
    
}
