package mobi.lannevel.client.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.diag.DebugLog;

/**
 * Starts and stops the camera preview, and picks the preview and picture sizes.
 */
public class PreviewManager {
    private static final String TAG = "PreviewManager";
    private static final double ASPECT_TOLERANCE = 0.05;

    private boolean previewing;

    /**
     * Shows the preview of this camera on the holder's surface (a null holder starts it without a
     * surface; the surface is set once it exists).
     */
    public void start(Camera camera, SurfaceHolder holder, int displayOrientation) {
        if (previewing) {
            stop(camera);
        }
        camera.setDisplayOrientation(displayOrientation);
        setDisplay(camera, holder);
        camera.startPreview();
        previewing = true;
    }

    public void setDisplay(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            DebugLog.warn(TAG, e, "setPreviewDisplay failed");
        }
    }

    public void stop(Camera camera) {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * The preview size of this width/height ratio that comes closest to the screen's height, or
     * the size closest in height when none has the ratio.
     */
    public static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int targetHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (targetHeight <= 0) {
            targetHeight = sizes.get(0).height;
        }
        Camera.Size optimal = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimal = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        if (optimal == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimal = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimal;
    }

    /** The largest of these sizes, by area. */
    public static Camera.Size getLargestSize(List<Camera.Size> sizes) {
        Camera.Size largest = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
        }
        return largest;
    }
}
