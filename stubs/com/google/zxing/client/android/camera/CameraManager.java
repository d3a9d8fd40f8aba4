package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the camera manager of ZXing's Android app (com.google.zxing.client.android.camera),
 * which is not a published library. It holds the members the QR scan screen calls: it opens a
 * back-facing android.hardware.Camera on a SurfaceHolder, runs the preview, hands single preview
 * frames to a decode handler, works out the framing rectangle and builds luminance sources from
 * the frames.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private static final int MIN_FRAME_WIDTH = 240;
    private static final int MIN_FRAME_HEIGHT = 240;
    private static final int MAX_FRAME_WIDTH = 1200;
    private static final int MAX_FRAME_HEIGHT = 675;

    private final Context context;
    private Camera camera;
    private Point screenResolution;
    private Point previewResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;
    private int requestedCameraId = -1;
    private int requestedFramingRectWidth;
    private int requestedFramingRectHeight;
    private Handler previewHandler;
    private int previewMessage;
    /** Clockwise rotation of the preview on screen, in degrees. */
    private int displayOrientation;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera unused) {
            Handler handler = previewHandler;
            Point resolution = previewResolution;
            if (handler != null && resolution != null) {
                handler.obtainMessage(previewMessage, resolution.x, resolution.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera (the manual id if one was set, otherwise the first back-facing one) and
     * shows its preview in the holder's surface.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            int cameraId = requestedCameraId >= 0 ? requestedCameraId : findBackCamera();
            theCamera = cameraId >= 0 ? Camera.open(cameraId) : null;
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
            displayOrientation = findDisplayOrientation(cameraId);
            theCamera.setDisplayOrientation(displayOrientation);
        }
        Camera.Parameters parameters = theCamera.getParameters();
        screenResolution = findScreenResolution();
        previewResolution = findBestPreviewSize(parameters, screenResolution);
        parameters.setPreviewSize(previewResolution.x, previewResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            theCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Some drivers refuse a parameter set; the camera keeps working with its defaults.
        }
        theCamera.setPreviewDisplay(holder);
        if (requestedFramingRectWidth > 0 && requestedFramingRectHeight > 0) {
            setManualFramingRect(requestedFramingRectWidth, requestedFramingRectHeight);
            requestedFramingRectWidth = 0;
            requestedFramingRectHeight = 0;
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
        previewing = false;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    /** Turns the torch on or off when the camera has one. */
    public synchronized void setTorch(boolean newSetting) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode) && !mode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Sends the next preview frame to the handler as a message with the given what, the preview
     * width and height as arg1 and arg2 and the frame bytes as obj.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** The screen area to aim the barcode at: 5/8 of the screen, centred. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null || screenResolution == null) {
                return null;
            }
            int width = findDesiredDimension(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);
            int height = findDesiredDimension(screenResolution.y, MIN_FRAME_HEIGHT, MAX_FRAME_HEIGHT);
            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - height) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
        }
        return framingRect;
    }

    /** The framing rectangle in preview-frame coordinates. */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null || previewResolution == null || screenResolution == null) {
                return null;
            }
            Rect rect = new Rect();
            if (displayOrientation == 90 || displayOrientation == 270) {
                // The frames are turned against the screen: screen x runs along the frame's y.
                rect.left = frame.top * previewResolution.x / screenResolution.y;
                rect.right = frame.bottom * previewResolution.x / screenResolution.y;
                rect.top = frame.left * previewResolution.y / screenResolution.x;
                rect.bottom = frame.right * previewResolution.y / screenResolution.x;
            } else {
                rect.left = frame.left * previewResolution.x / screenResolution.x;
                rect.right = frame.right * previewResolution.x / screenResolution.x;
                rect.top = frame.top * previewResolution.y / screenResolution.y;
                rect.bottom = frame.bottom * previewResolution.y / screenResolution.y;
            }
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    public synchronized void setManualCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    /** Sets a framing rectangle of the given size in screen pixels, centred. */
    public synchronized void setManualFramingRect(int width, int height) {
        if (screenResolution == null) {
            requestedFramingRectWidth = width;
            requestedFramingRectHeight = height;
            return;
        }
        width = Math.min(width, screenResolution.x);
        height = Math.min(height, screenResolution.y);
        int leftOffset = (screenResolution.x - width) / 2;
        int topOffset = (screenResolution.y - height) / 2;
        framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
        framingRectInPreview = null;
    }

    /** The luminance of the frame area inside the framing rectangle, or null before the camera is open. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    private static int findBackCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < count; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return id;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /** The rotation that shows the camera's frames upright on the current display. */
    private int findDisplayOrientation(int cameraId) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = manager.getDefaultDisplay().getRotation() * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private Point findScreenResolution() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        Display display = manager.getDefaultDisplay();
        display.getSize(size);
        return size;
    }

    /** The supported preview size whose aspect ratio is closest to the screen's, preferring larger ones. */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = parameters.getPreviewSize();
        if (sizes == null || sizes.isEmpty()) {
            return new Point(current.width, current.height);
        }
        boolean portrait = screen.x < screen.y;
        double screenRatio = portrait ? (double) screen.y / screen.x : (double) screen.x / screen.y;
        Camera.Size best = null;
        double bestDistortion = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height < 480 * 320) {
                continue;
            }
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double distortion = Math.abs(ratio - screenRatio);
            if (best == null || distortion < bestDistortion - 0.01
                    || (Math.abs(distortion - bestDistortion) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDistortion = distortion;
            }
        }
        if (best == null) {
            best = current;
        }
        return new Point(best.width, best.height);
    }

    private static int findDesiredDimension(int resolution, int hardMin, int hardMax) {
        int dim = 5 * resolution / 8;
        if (dim < hardMin) {
            return hardMin;
        }
        return Math.min(dim, hardMax);
    }
}
