package mobi.lannevel.client.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the sizes of the camera preview.
 */
public class PreviewManager {
    private static final double ASPECT_TOLERANCE = 0.05;

    /**
     * The preview size whose width/height ratio is closest to targetRatio, the largest among
     * equally close ones; null when the camera lists none.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - targetRatio);
            if (best == null || diff < bestDiff - ASPECT_TOLERANCE
                    || (Math.abs(diff - bestDiff) <= ASPECT_TOLERANCE && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
