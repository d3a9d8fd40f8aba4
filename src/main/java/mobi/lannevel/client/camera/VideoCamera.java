/*
 * Records video from a camera preview shown on a surface, keeping each file with a thumbnail or,
 * for a video capture request, offering it for review and return to the caller. W2 opens the
 * camera and starts the preview once the surface is ready and the screen is not paused. g3 builds
 * a recorder through n3 and starts it, and h3 stops it, releases it with s3 and locks the camera
 * again. onPause tears all of this down, and a main handler drives the recording clock, the
 * shutter re-enable and the screen-off delay.
 */
package mobi.lannevel.client.camera;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.os.SystemClock;
import android.provider.MediaStore;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hyp.Loader;

import app.res.IdRes;
import app.res.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import mobi.lannevel.client.camera.ui.ControlView;
import mobi.lannevel.client.camera.ui.FocusIndicator;
import mobi.lannevel.client.camera.ui.Orientable;
import mobi.lannevel.client.camera.ui.RotateImageView;
import mobi.lannevel.client.camera.ui.RotateLayout;

/**
 * Video capture activity that serves as its own listener for preferences, the shutter, the
 * surface, recorder errors and info, mode changes and touches. Videos go to the app's picture
 * folder, or back to the caller of a video capture.
 */
public class VideoCamera extends InjectedVideoCameraActivity implements Preference2.OnPreferenceChangedListener,
        ShutterButton.OnShutterButtonListener, SurfaceHolder.Callback, MediaRecorder.OnErrorListener,
        MediaRecorder.OnInfoListener, ModePicker.OnModeChangeListener, View.OnTouchListener {
    
    private static int[] lookupTable;
    private static int[] secondaryLookupTable;
    static {
    	Loader.l(393097808);
    }

	
    private int pendingZoom;
    /**
     * Set by surfaceChanged and cleared by surfaceDestroyed; W2 does nothing while it is false.
     */
    private boolean surfaceReady;
	private View viewA;
    private View viewB;
    private View viewC;
    private View viewD;
    /**
     * Length of the last recording in milliseconds, measured on the uptime clock by h3.
     */
    private int duration;
    /**
     * Uptime when the recorder started; r3 and h3 subtract it to get the elapsed time.
     */
    private long recordingStartTime;
    /**
     * Path handed to the recorder by n3. It becomes videoFilePath only when h3 stops cleanly, and
     * the file is deleted otherwise.
     */
    private String tempFilePath;
	/**
	 * The last video kept. Review, play, done and cancel act on this file, and null means there is
	 * none.
	 */
	private String videoFilePath;
    /**
     * True from a snapshot request until its picture callback runs, so only one snapshot is
     * pending at a time.
     */
    private boolean isSnapshot;
    /**
     * Picture callback for a picture taken while recording; the picture is saved with its
     * location.
     */
    private final class PictureCallback implements android.hardware.Camera.PictureCallback {
        /**
         * Passed on to o3 with the picture; ControlListener creates this callback with null.
         */
        Location location;

        static {
        	Loader.l(713884981);
        }

        public PictureCallback(Location location) {
        	this.location = location;
        }
        
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        	// o3 clears isSnapshot, so a new snapshot can be asked for once this returns.
        	o3(data, location);
        }
    }
    /**
     * Tracks smooth zoom progress so zoomIndex follows the camera, and writes the final level into
     * the cached parameters once the zoom stops.
     */
    private final class CameraZoomListener implements Camera.OnZoomChangeListener {
    	static {
    		Loader.l(2066049291);
    	}

    	@Override
    	public void onZoomChange(int zoomIndex, boolean stopped, Camera camera) {
    		VideoCamera.this.zoomIndex = zoomIndex;
    		if (stopped && cameraParameters != null) {
    			cameraParameters.setZoom(zoomIndex);
    		}
    	}
    }
    private ShutterButton shutterButton;
	/**
	 * Rotation for the on-screen views in degrees, 0 to 359, computed by OrientationListener from
	 * the device angle and the display rotation.
	 */
	private int orientationDegrees;
    private ControlView previewLayoutHolder;
    private GestureDetector gestureDetector;
    private FocusIndicator focusIndicator;
    /**
     * Current zoom step, kept between 0 and zoomMax by c3 and updated by the smooth zoom callback.
     */
    private int zoomIndex;
    /**
     * Highest zoom step, read in W2 only when the camera supports zoom; otherwise it stays 0.
     */
    private int zoomMax;
    private PreviewFrameLayout previewLayout;
    private SurfaceHolder surfaceHolder;
    private PreferenceGroup preferenceGroup;
    /**
     * True between a successful startPreview in W2 and the next a3 or l3. W2 returns early while
     * it is set, so the preview is never started twice.
     */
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
    /**
     * Chosen in W2 and handed to the recorder in n3, so W2 must have run before a recording
     * starts.
     */
    private CamcorderProfile profile;
    private int recordingBitRate;
    /**
     * Set in onPause and cleared in t1. While it is set, W2, U2, f and Back do nothing.
     */
    private boolean isPaused;
	private boolean isInitialized;
	private boolean isRecording;
	/**
	 * 1 when started with a video capture intent, 0 otherwise. Mode 1 hides the mode picker and
	 * the thumbnail and goes to review after each recording.
	 */
	private int recordingMode;
	private int savedRecordingMode;
	/**
	 * True while the review bar shows; it blocks the shutter and keeps the preview from restarting
	 * until retake clears it.
	 */
	boolean isReviewing;
	camera.CameraAppBinding binding;
    private CameraSettings settings;
    private Camera.Parameters cameraParameters;
    private CameraHelper cameraHelper;
    private CameraOverlayController overlayController;

    private CameraZoomListener zoomListener;

	/**
	 * Created early in onCreate, because the screen-on delay, the shutter lockout and the
	 * recording clock all post to it.
	 */
	private Handler mainHandler;
	private class ControlListener implements ControlView.OnControlChangeListener {
		static {
			Loader.l(-1780069930);
		}

		/** Control 0 takes a picture while recording; control 1 switches the camera. */
		@Override
		public void a(int control) {
			Camera camera = cameraHelper.getCamera();
			// A snapshot needs a running recording, an open camera that supports video snapshots
			// and no other snapshot pending.
			if (control == 0 && isRecording && camera != null && !isSnapshot
					&& cameraParameters != null && cameraParameters.isVideoSnapshotSupported()) {
				isSnapshot = true;
				camera.takePicture(null, null, new PictureCallback(null));
			} else if (control == 1) {
				// -1 makes U2 move on to the next camera in turn.
				U2(-1);
			}
		}
		/** A long press on a control zooms in (0) or out (1) one step. */
		@Override
		public void b(int control) {
			// c3 clamps the step to 0..zoomMax, so pressing past either end stays at that end.
			c3(control == 0 ? zoomIndex + 1 : zoomIndex - 1);
		}
    }

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		static {
			Loader.l(955418845);
		}

		@Override
		public boolean onDown(MotionEvent event) {
			// dispatchTouchEvent ignores the detector's result, so this only records the time of
			// each touch down.
			lastTimeMillis = System.currentTimeMillis();
			return false;
		}
    }

	private class StateReceiver extends BroadcastReceiver {
		static {
			Loader.l(297353337);
		}

		/** The storage changed: a recording stops when it goes away. */
		@Override
		public void onReceive(Context context, Intent intent) {
			// Runs on the mount, unmount and low-storage broadcasts registered in t1. A negative
			// space reading stops a recording, and any reading below the threshold shows the
			// low-storage text.
			if (storage.getAvailableSpace() < 0 && isRecording) {
				h3();
			}
			if (storage.getAvailableSpace() < Storage.LOW_STORAGE_THRESHOLD) {
				statusText.setText(R.string.camera_low_storage);
			}
		}
	}
    
    private class OrientationListener extends OrientationEventListener {
    	static {
    		Loader.l(-685484304);
    	}

    	public OrientationListener(Context context) {
    		super(context);
    	}
    	@Override
    	public void onOrientationChanged(int orientation) {
    		// The views are rotated only when update reports a change.
    		if (VideoCamera.this.orientation.update(orientation)) {
    			// If getDegrees gives 90 and the display rotation is 0, this is (360 - 90 + 0) %
    			// 360 = 270.
    			orientationDegrees = (360 - VideoCamera.this.orientation.getDegrees()
    					+ Orientation.getDisplayRotation(VideoCamera.this)) % 360;
    			orientableA.setOrientation(orientationDegrees);
    			orientableB.setOrientation(orientationDegrees);
    			orientableC.setOrientation(orientationDegrees);
    			rotateLayoutA.setOrientation(orientationDegrees);
    			overlayController.setOrientation(orientationDegrees);
    		}
    	}
    }
    private class MainHandler extends Handler {
    	static {
    		Loader.l(1109161112);
    	}

    	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
    			// Each tick posts r3, which redraws the time and schedules the next tick one
    			// second later.
    			case MSG_UPDATE_RECORD_TIME:
    				post(new VideoCameraTaskA(VideoCamera.this));
    				break;
    			case MSG_CLEAR_SCREEN_DELAY:
    				// Lets the screen turn off once the delay set by keepScreenOnAwhile has
    				// passed.
    				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    				break;
    			case MSG_ENABLE_SHUTTER:
    				// Ends the 500 ms lockout that f sets after each shutter click.
    				shutterButton.setEnabled(true);
    				break;
    			default:
    				break;
    		}
    	}
    }
    /**
     * Time of the last touch down, set by GestureListener.
     */
    private long lastTimeMillis;
	private int pendingMode;

	/**
	 * Wall-clock time of the last kept recording. 0 means none so far, which makes W2 load a
	 * thumbnail from disk and onThumbnailClicked refuse to review.
	 */
	private long lastSavedTime;
	private MediaRecorder mediaRecorder;
	private Storage storage;
	/**
	 * Limit in milliseconds, from the caller's EXTRA_DURATION_LIMIT in seconds; 0 means the limit
	 * from the settings applies.
	 */
	private int maxDuration;
	private ContentResolver resolver;
	private ContentValues contentValues;
	private Uri videoUri;
	private ParcelFileDescriptor fileDescriptor;
	boolean isRecovered;
	private CameraSettingsActivity cameraSettingsActivity;
    
	
    /**
     * The framework instantiates activities through a public no-argument constructor.
     */
    public VideoCamera() {
    	super();
    }

    /** Messages of the main handler. */
    private static final int MSG_UPDATE_RECORD_TIME = 1;
    private static final int MSG_CLEAR_SCREEN_DELAY = 2;
    private static final int MSG_ENABLE_SHUTTER = 3;

    /** The screen stays on this long after the last interaction, unless recording. */
    private static final long SCREEN_DELAY_MS = 2 * 60 * 1000;

    /** The camera in use. */
    private int cameraId;

    /** Switches to the next camera; used by the options menu. */
    static void switchCamera(VideoCamera camera) {
        // -1 makes U2 pick the camera after the current one.
        camera.U2(-1);
    }

    /** ModePicker: switches to the still camera. */
    @Override
    public boolean f0(int kc) {
        // Only a switch to the still camera outside a recording is handled; returning false
        // refuses the change.
        if (kc != ModePicker.MODE_CAMERA || isRecording) {
            return false;
        }
        Intent intent = new Intent(this, TeltedorCameraAppActivity.class);
        startActivity(intent);
        // This screen is closed, so only the still camera screen remains.
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the player of a review: the review stays up.
        isReviewing = viewA.getVisibility() == View.VISIBLE;
    }

    /** Back stops a recording, then leaves a review, then the screen. */
    @Override
    public void onBackPressed() {
        // While paused, Back does nothing, not even leave the screen.
        if (isPaused) {
            return;
        }
        if (isRecording) {
            h3();
        } else if (isReviewing) {
            // Leaving a review works like retake: the preview comes back and the screen stays
            // open.
            onReviewRetakeClicked(viewA);
        } else {
            super.onBackPressed();
        }
    }

    /** Dismisses the message over the preview. */
    public void onCancelBgTraining(View v) {
        overlayController.hide();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is reapplied only to a running preview; W2 sets it each time a preview
        // starts.
        if (previewReady) {
            Camera camera = cameraHelper.getCamera();
            if (camera != null) {
                camera.setDisplayOrientation(CameraDeviceManager.getDisplayOrientation(Orientation.getDisplayRotation(this), cameraId));
            }
        }
    }

    /** The screen has come to the front: the camera is opened and the preview started. */
    @Override
    protected void t1() {
        isPaused = false;
        // The curtain covers the preview until W2 starts it and hides the curtain.
        viewD.setVisibility(View.VISIBLE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        // Paired with unregisterReceiver in onPause.
        registerReceiver(stateReceiver, filter);
        orientationListener.enable();
        // During a review the preview stays off; retake restarts it through W2.
        if (!isReviewing) {
            // Posted rather than called, so W2 runs on a later message. It still returns early
            // until the surface is ready, and surfaceChanged then starts the preview.
            mainHandler.post(new VideoCameraTaskB(this));
        }
        keepScreenOnAwhile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_video);
        mainHandler = new MainHandler();
        settings = new CameraSettings(this);
        storage = new Storage(this);
        resolver = getContentResolver();
        cameraHelper = new CameraHelper();
        orientation = new Orientation();
        zoomListener = new CameraZoomListener();
        overlayController = new CameraOverlayController(this, R.layout.camera_overlay);
        // A video capture request selects mode 1, which returns the file to the caller.
        recordingMode = MediaStore.ACTION_VIDEO_CAPTURE.equals(getIntent().getAction()) ? 1 : 0;
        // Seconds from the caller become milliseconds; a missing extra gives 0, which means no
        // caller limit.
        maxDuration = getIntent().getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0) * 1000;
        previewLayout = findViewById(IdRes.previewFrame);
        SurfaceView preview = findViewById(IdRes.cameraPreview);
        surfaceHolder = preview.getHolder();
        // surfaceChanged, not this method, starts the preview once the surface has a size.
        surfaceHolder.addCallback(this);
        preview.setOnTouchListener(this);
        shutterButton = findViewById(IdRes.shutterButton);
        shutterButton.setOnShutterButtonListener(this);
        shutterButton.setImageResource(android.R.drawable.presence_video_online);
        shutterButton.setContentDescription(getString(R.string.camera_record));
        rotateImageView = findViewById(IdRes.thumbnail);
        thumbnailView = rotateImageView;
        modePicker = findViewById(IdRes.modePicker);
        modePicker.setCurrentMode(ModePicker.MODE_VIDEO);
        modePicker.setOnModeChangeListener(this);
        statusText = findViewById(IdRes.recordingTime);
        linearLayout = findViewById(IdRes.controlBar);
        previewLayoutHolder = findViewById(IdRes.cameraControls);
        previewLayoutHolder.setOnControlChangeListener(new ControlListener());
        viewA = findViewById(IdRes.reviewBar);
        viewB = findViewById(IdRes.reviewPlay);
        viewC = findViewById(IdRes.reviewImage);
        viewD = findViewById(IdRes.protectiveCurtain);
        rotateLayoutA = findViewById(IdRes.statusRotate);
        orientableA = rotateImageView;
        orientableB = modePicker;
        orientableC = previewLayoutHolder;
        // A caller's capture has no mode switch and no thumbnail.
        if (recordingMode == 1) {
            modePicker.setVisibility(View.GONE);
            rotateImageView.setVisibility(View.GONE);
        }
        gestureDetector = new GestureDetector(this, new GestureListener());
        orientationListener = new OrientationListener(this);
        stateReceiver = new StateReceiver();
        isInitialized = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The switch item only appears when there is more than one camera.
        if (CameraDeviceManager.getNumberOfCameras() > 1) {
            menu.add(0, 1, 0, R.string.camera_switch).setOnMenuItemClickListener(new MenuItemClickListener(this));
        }
        return true;
    }

    /** Switches to the camera with this index; -1 takes the next one. */
    private void U2(int index) {
        int count = CameraDeviceManager.getNumberOfCameras();
        // This wraps around: with 2 cameras and cameraId 1, next is (1 + 1) % 2 = 0. Math.max
        // keeps the divisor at least 1 when no camera is reported.
        int next = index < 0 ? (cameraId + 1) % Math.max(count, 1) : index;
        // Switching is refused during a recording, while paused, or when the target is the current
        // camera.
        if (next == cameraId || isRecording || isPaused) {
            return;
        }
        // The preview stops and the camera is released before the id changes, so W2 opens the new
        // camera.
        a3();
        l3();
        cameraId = next;
        W2();
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // h3 runs only for an active recording; the failure text shows in either case.
        if (isRecording) {
            h3();
        }
        statusText.setText(R.string.camera_recording_failed);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // Only reaching the duration or file size limit is handled; other info codes are ignored.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            if (isRecording) {
                h3();
            }
            Toast.makeText(this, R.string.camera_max_duration, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts, so holding a key does not toggle the
        // recording over and over.
        if (event.getRepeatCount() == 0 && p3(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The releases of the keys that p3 handles are consumed as well.
        if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Set first, so a W2 posted or triggered during the teardown returns at once.
        isPaused = true;
        if (isRecording) {
            // The recording is stopped and saved before l3 releases the camera it uses.
            h3();
        }
        // a3 stops the preview, then l3 releases the camera; t1 later reopens it through W2.
        a3();
        l3();
        orientationListener.disable();
        unregisterReceiver(stateReceiver);
        // Pending clock ticks are dropped.
        mainHandler.removeMessages(MSG_UPDATE_RECORD_TIME);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    /** The curtain covers the preview while the camera opens; touches on it are swallowed. */
    public void onProtectiveCurtainClick(View v) {
        // nothing to do until the preview shows
    }

    /** The caller does not want the video: nothing is returned, and the file is removed. */
    public void onReviewCancelClicked(View v) {
        if (videoFilePath != null) {
            new File(videoFilePath).delete();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The caller takes the video: it is copied to the caller's EXTRA_OUTPUT, or its file is
     * returned when the caller named no place.
     */
    public void onReviewDoneClicked(View v) {
        // With no video to return, this acts as cancel.
        if (videoFilePath == null) {
            onReviewCancelClicked(v);
            return;
        }
        File file = new File(videoFilePath);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            // Try-with-resources closes the stream even when the copy fails.
            try (java.io.OutputStream out = resolver.openOutputStream(output)) {
                byte[] data = u2(file);
                // u2 returns an empty array on a read error, so any length mismatch is treated as
                // a failure and reported as RESULT_CANCELED.
                if (data.length != file.length()) {
                    throw new IOException("Could not read " + file);
                }
                out.write(data);
                setResult(RESULT_OK, new Intent().setData(output));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            // Without EXTRA_OUTPUT, the caller gets a file Uri to the kept video.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        finish();
    }

    /** Plays the video under review. */
    public void onReviewPlayClicked(View v) {
        if (videoFilePath == null) {
            return;
        }
        // Plays in the review view, which the cast requires to be a VideoView.
        android.widget.VideoView player = (android.widget.VideoView) viewC;
        player.setVideoPath(videoFilePath);
        player.start();
    }

    /** Back to the preview for another video; the one under review is removed. */
    public void onReviewRetakeClicked(View v) {
        // Only a caller's capture deletes the file; in mode 0 the video stays in storage.
        if (recordingMode == 1 && videoFilePath != null) {
            new File(videoFilePath).delete();
        }
        videoFilePath = null;
        isReviewing = false;
        viewA.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        shutterButton.setVisibility(View.VISIBLE);
        // W2 restarts the preview that q3 stopped.
        W2();
    }

    @Override
    public void f() {
        // The shutter toggles: it starts a recording when none is running and stops the current
        // one otherwise, and does nothing while paused or reviewing.
        if (isPaused || isReviewing || isBusy) {
            return;
        }
        if (isRecording) {
            h3();
        } else {
            g3();
        }
        // A second click too soon after the first is ignored.
        shutterButton.setEnabled(false);
        // MSG_ENABLE_SHUTTER turns the button back on after 500 ms.
        mainHandler.sendEmptyMessageDelayed(MSG_ENABLE_SHUTTER, 500);
    }

    /** A video does not focus on a half-press; nothing to do. */
    @Override
    public void r(boolean pressed) {
    }

    /** Shows the last video for review. */
    public void onThumbnailClicked(View v) {
        // Review needs a video kept in this session, since only h3 sets lastSavedTime.
        if (isRecording || lastSavedTime == 0 || videoFilePath == null) {
            return;
        }
        q3();
    }

    /** A touch on the preview focuses there, where the camera can. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Camera camera = cameraHelper.getCamera();
        // Only lifting a finger on a running preview, outside a recording and in auto focus mode,
        // starts a focus; its result is not awaited.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && camera != null && previewReady && !isRecording
                && cameraParameters != null && Camera.Parameters.FOCUS_MODE_AUTO.equals(cameraParameters.getFocusMode())) {
            camera.autoFocus(null);
        }
        // Returning true claims the whole gesture, so the ACTION_UP reaches this listener.
        return true;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // During a recording the flag set in g3 keeps the screen on, so no delay is restarted.
        if (!isRecording) {
            keepScreenOnAwhile();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        surfaceHolder = holder;
        // This is the first point where the surface can take a preview. W2 starts it unless the
        // screen is paused, reviewing or already previewing.
        surfaceReady = true;
        if (!isPaused && !isReviewing && !previewReady) {
            W2();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The recorder draws to this surface, so a recording is stopped before the preview is torn
        // down.
        if (isRecording) {
            h3();
        }
        // Only the preview stops; the camera stays open until onPause or a camera switch releases
        // it.
        a3();
    }

    /** Preference2.OnPreferenceChangedListener: a setting changed, the preview takes it now. */
    @Override
    public void y() {
        // The preview restarts so W2 reads the quality and parameters again; during a recording, a
        // change waits until W2 next runs.
        if (!isRecording && previewReady) {
            a3();
            W2();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent m) {
        // Every touch passes through the detector before normal dispatch; the detector's result is
        // ignored.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(m);
        }
        return super.dispatchTouchEvent(m);
    }

    /** Reads the whole file. */
    public byte[] u2(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // Loops because read may return fewer bytes than asked. A -1 ends the loop early and
            // leaves the rest of the array zero.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            // A read error gives an empty array, which onReviewDoneClicked sees as a length
            // mismatch.
            return new byte[0];
        }
    }

    /** Opens the camera, if needed, and starts the preview. */
    void W2() {
        // The preview starts only with a surface, outside a pause, and only once, so callers may
        // call this whenever the state might allow it.
        if (!surfaceReady || isPaused || previewReady) {
            return;
        }
        Camera camera;
        try {
            // If the camera fails to open, the shutter is disabled, an error shows and
            // previewReady stays false.
            camera = cameraHelper.open(cameraId);
        } catch (RuntimeException e) {
            statusText.setText(R.string.camera_error);
            shutterButton.setEnabled(false);
            return;
        }
        int quality = settings.getVideoQuality();
        // Falls back to low quality when the chosen quality has no profile for this camera.
        profile = CamcorderProfile.hasProfile(cameraId, quality) ? CamcorderProfile.get(cameraId, quality)
                : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
        videoWidth = profile.videoFrameWidth;
        videoHeight = profile.videoFrameHeight;
        recordingBitRate = profile.videoBitRate;
        cameraParameters = camera.getParameters();
        // The preview size is picked to match the video frame ratio; for example, a 1280x720
        // profile asks for about 1.78.
        Camera.Size preview = PreviewManager.getOptimalPreviewSize(cameraParameters.getSupportedPreviewSizes(),
                (double) videoWidth / videoHeight);
        if (preview != null) {
            previewWidth = preview.width;
            previewHeight = preview.height;
            cameraParameters.setPreviewSize(previewWidth, previewHeight);
            // The layout is reshaped to the preview size, and setAspectRatio inverts the ratio in
            // portrait.
            previewLayout.setAspectRatio((double) previewWidth / previewHeight);
        }
        // Continuous video focus is chosen when the camera lists it among its focus modes.
        if (cameraParameters.getSupportedFocusModes() != null
                && cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        settings.apply(cameraParameters);
        camera.setParameters(cameraParameters);
        camera.setDisplayOrientation(CameraDeviceManager.getDisplayOrientation(Orientation.getDisplayRotation(this), cameraId));
        if (cameraParameters.isZoomSupported()) {
            zoomMax = cameraParameters.getMaxZoom();
            camera.setZoomChangeListener(zoomListener);
        }
        // The surface is attached before startPreview. If attaching fails, the preview is not
        // started and previewReady stays false.
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            statusText.setText(R.string.camera_error);
            return;
        }
        camera.startPreview();
        previewReady = true;
        // The curtain hides once the preview runs.
        viewD.setVisibility(View.GONE);
        shutterButton.setEnabled(true);
        // A thumbnail is loaded from disk only outside a capture request and before any video is
        // kept in this session. It comes from the newest .mp4 in the storage folder, or is cleared
        // when there is none.
        if (lastSavedTime == 0 && recordingMode == 0) {
            ThumbnailImage last = null;
            File[] videos = storage.getDirectory().listFiles((dir, name) -> name.endsWith(".mp4"));
            if (videos != null && videos.length > 0) {
                // Sorted newest first by modification time.
                java.util.Arrays.sort(videos, (x, z) -> Long.compare(z.lastModified(), x.lastModified()));
                last = ThumbnailImage.fromVideo(videos[0]);
            }
            rotateImageView.setBitmap(last != null ? last.getBitmap() : null);
        }
    }

    /** Stops the preview. */
    private void a3() {
        Camera camera = cameraHelper.getCamera();
        if (camera != null && previewReady) {
            camera.stopPreview();
        }
        // Cleared even when there is no camera, so W2 can run again.
        previewReady = false;
    }

    /** Zooms to this level. */
    private void c3(int zoomLevel) {
        Camera camera = cameraHelper.getCamera();
        if (camera == null || cameraParameters == null || !cameraParameters.isZoomSupported()) {
            return;
        }
        // Clamped: with zoomMax 10, a request of 11 gives 10 and -1 gives 0.
        zoomIndex = Math.max(0, Math.min(zoomLevel, zoomMax));
        // Smooth zoom reports its progress through zoomListener; otherwise the level is applied at
        // once.
        if (cameraParameters.isSmoothZoomSupported()) {
            camera.startSmoothZoom(zoomIndex);
        } else {
            cameraParameters.setZoom(zoomIndex);
            camera.setParameters(cameraParameters);
        }
    }

    /** Starts recording into a new file. */
    private void g3() {
        // Low storage is checked first, so no file or recorder is created.
        if (storage.getAvailableSpace() < Storage.LOW_STORAGE_THRESHOLD) {
            statusText.setText(R.string.camera_low_storage);
            return;
        }
        if (!previewReady) {
            return;
        }
        // n3 leaves mediaRecorder null when no camera is open, and a failed prepare releases it to
        // null too.
        n3();
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.start();
        } catch (RuntimeException e) {
            // On a start failure the recorder is released, the camera is locked again for the
            // preview and the new file is removed.
            s3();
            Camera camera = cameraHelper.getCamera();
            if (camera != null) {
                camera.lock();
            }
            if (tempFilePath != null) {
                new File(tempFilePath).delete();
            }
            statusText.setText(R.string.camera_recording_failed);
            return;
        }
        isRecording = true;
        // Uptime is used for the elapsed time, so changes to the wall clock do not affect it.
        recordingStartTime = SystemClock.uptimeMillis();
        modePicker.setEnabled(false);
        // The screen stays on for the whole recording, and the pending screen-off message is
        // cancelled.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mainHandler.removeMessages(MSG_CLEAR_SCREEN_DELAY);
        statusText.setVisibility(View.VISIBLE);
        // Starts the once-a-second time display.
        r3();
    }

    /** Stops recording and keeps the file. */
    void h3() {
        if (!isRecording) {
            return;
        }
        boolean saved = true;
        try {
            // The listeners are removed before stop, so no late error or info callback reaches h3
            // during the stop.
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // A stop right after the start leaves no usable file.
            saved = false;
        }
        isRecording = false;
        // From uptime: a start at 10000 and a stop at 73500 give 63500 ms.
        duration = (int) (SystemClock.uptimeMillis() - recordingStartTime);
        s3();
        // The camera was unlocked for the recorder; it is locked again for the preview.
        Camera camera = cameraHelper.getCamera();
        if (camera != null) {
            camera.lock();
        }
        modePicker.setEnabled(true);
        mainHandler.removeMessages(MSG_UPDATE_RECORD_TIME);
        statusText.setVisibility(View.GONE);
        keepScreenOnAwhile();
        // After a failed stop the partial file is deleted and nothing is kept.
        if (!saved) {
            if (tempFilePath != null) {
                new File(tempFilePath).delete();
            }
            return;
        }
        // The temporary path becomes the kept video only after a clean stop.
        videoFilePath = tempFilePath;
        lastSavedTime = System.currentTimeMillis();
        ThumbnailImage thumbnail = ThumbnailImage.fromVideo(new File(videoFilePath));
        rotateImageView.setBitmap(thumbnail != null ? thumbnail.getBitmap() : null);
        // A caller's capture goes straight to review.
        if (recordingMode == 1) {
            q3();
        }
    }

    /** Closes the camera. */
    private void l3() {
        Camera camera = cameraHelper.getCamera();
        if (camera != null) {
            // The zoom listener is detached before the camera is released.
            camera.setZoomChangeListener(null);
        }
        cameraHelper.release();
        // A released camera has no preview, so W2 may open one again.
        previewReady = false;
    }

    /** Sets a recorder up for the open camera and a new file. */
    private void n3() {
        Camera camera = cameraHelper.getCamera();
        if (camera == null) {
            return;
        }
        tempFilePath = storage.newVideoFile(System.currentTimeMillis()).getPath();
        // The camera must be unlocked before the recorder can use it; each failure path and h3
        // lock it again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: camera and sources, then the profile, then limits,
        // output and preview, and prepare last.
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setProfile(profile);
        // A caller's limit wins, so EXTRA_DURATION_LIMIT 30 gives 30000 ms; otherwise the setting
        // applies.
        int limit = maxDuration > 0 ? maxDuration : settings.getMaxDurationMs();
        mediaRecorder.setMaxDuration(limit);
        mediaRecorder.setOutputFile(tempFilePath);
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        // The rotation hint is taken from the device angle when the recording is set up.
        mediaRecorder.setOrientationHint(CameraDeviceManager.getJpegRotation(cameraId, orientation.getDegrees()));
        mediaRecorder.setOnErrorListener(this);
        mediaRecorder.setOnInfoListener(this);
        try {
            mediaRecorder.prepare();
        } catch (IOException | RuntimeException e) {
            // A failed prepare releases the recorder and leaves mediaRecorder null, so g3 stops
            // there.
            s3();
            camera.lock();
            statusText.setText(R.string.camera_recording_failed);
        }
    }

    /** Writes a picture taken while recording next to the videos. */
    private void o3(byte[] data, Location
            location) {
        // Cleared first, so another snapshot can be asked for even when no data arrived.
        isSnapshot = false;
        if (data != null) {
            new ImageStorage(this).save(data, System.currentTimeMillis());
        }
    }

    /** The camera and volume keys start and stop the recording. */
    private boolean p3(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // These keys are handled exactly like a shutter click.
                f();
                return true;
            default:
                return false;
        }
    }

    /** Shows the video just recorded for review. */
    private void q3() {
        isReviewing = true;
        // The preview stays stopped while reviewing; retake restarts it.
        a3();
        viewA.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        shutterButton.setVisibility(View.GONE);
    }

    /** Preference2.OnPreferenceChangedListener: the user asked to restore the default settings. */
    @Override
    public void b() {
        // After the reset, y restarts the preview so the default settings take effect.
        settings.reset();
        y();
    }

    /** Shows how long the recording runs, once a second while it runs. */
    void r3() {
        // The tick chain ends once the recording is over.
        if (!isRecording) {
            return;
        }
        // For example, 75 seconds in shows 1:15; the US locale keeps the digits ASCII.
        long seconds = (SystemClock.uptimeMillis() - recordingStartTime) / 1000;
        statusText.setText(String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        // The next tick goes through MSG_UPDATE_RECORD_TIME, so removing that message stops the
        // clock.
        mainHandler.sendEmptyMessageDelayed(MSG_UPDATE_RECORD_TIME, 1000);
    }

	/** Releases the recorder. */
	void s3() {
		if (mediaRecorder != null) {
			// reset comes before release, and mediaRecorder becomes null, so a repeated call does
			// nothing.
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

    /**
     * Restarts the two-minute countdown: any pending clear is dropped, the screen flag is set and
     * a new clear is scheduled.
     */
    private void keepScreenOnAwhile() {
        mainHandler.removeMessages(MSG_CLEAR_SCREEN_DELAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mainHandler.sendEmptyMessageDelayed(MSG_CLEAR_SCREEN_DELAY, SCREEN_DELAY_MS);
    }
    
}
