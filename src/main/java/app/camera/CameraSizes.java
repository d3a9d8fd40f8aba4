/*
 * Picks JPEG output sizes from a camera's stream configuration and re-encodes JPEG bytes at a new
 * size. getAvailableSizes builds the candidate list that chooseSize and getLargestSize search, and
 * it always puts a fixed 480x640 entry first, ahead of the device sizes. The two orientation
 * getters use isSensorRotated to swap 480 and 640, so a sensor mounted at 90 or 270 degrees gets a
 * portrait default. resizeJpeg stands apart from the rest: it decodes, copies, scales and
 * compresses.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import app.diag.DebugLog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class CameraSizes {
    public static final CameraSizes INSTANCE = new CameraSizes();

    private CameraSizes() {
    }

    /**
     * Returns the first listed size that equals width x height exactly. Otherwise it returns the
     * first size with the smallest area difference, and because the 480x640 entry heads the list,
     * that entry wins any tie.
     */
    public final Size chooseSize(CameraCharacteristics characteristics, int width, int height) {
        Intrinsics.checkNotNullParameter(characteristics, "characteristics");
        Size defaultSize = new Size(480, 640);
        List<Size> availableSizes = getAvailableSizes(ImageFormat.JPEG, characteristics);
        if (availableSizes.isEmpty()) {
            DebugLog.debug("HypCamera3", "No available sizes to choose from.");
            return defaultSize;
        }
        Size exactMatch = null;
        for (Size size : availableSizes) {
            if (size.getWidth() == width && size.getHeight() == height) {
                exactMatch = size;
                break;
            }
        }
        if (exactMatch != null) {
            DebugLog.debug("HypCamera3", "Found exact match: " + exactMatch);
            return exactMatch;
        }
        // Fall back to the first size whose area is closest to the requested one
        long targetArea = (long) width * height;
        Size closest = null;
        long closestDiff = 0;
        for (Size size : availableSizes) {
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - targetArea);
            if (closest == null || closestDiff > diff) {
                closest = size;
                closestDiff = diff;
            }
        }
        if (closest != null) {
            DebugLog.debug("HypCamera3", "Found closest size by area only: " + closest);
            defaultSize = closest;
        }
        return defaultSize;
    }

    public final int getWidthForOrientation(CameraCharacteristics characteristics) {
        Intrinsics.checkNotNullParameter(characteristics, "characteristics");
        // A rotated sensor gets width 480, which pairs with height 640 from
        // getHeightForOrientation; any other sensor gets 640x480.
        return isSensorRotated(characteristics) ? 480 : 640;
    }

    /**
     * Compares widths only, so heights are ignored, and a later size of equal width never replaces
     * an earlier one. get(0) cannot fail, because getAvailableSizes always adds the 480x640 entry.
     */
    public final Size getLargestSize(CameraCharacteristics cc) {
        Intrinsics.checkNotNullParameter(cc, "cc");
        List<Size> availableSizes = getAvailableSizes(ImageFormat.JPEG, cc);
        Size size = availableSizes.get(0);
        for (Size size2 : availableSizes) {
            if (size2.getWidth() > size.getWidth()) {
                size = size2;
            }
        }
        return size;
    }

    /**
     * Never returns an empty list. The 480x640 entry is added first, and it is the only entry when
     * the map or its sizes for this format are missing. Device sizes follow in the order
     * getOutputSizes gives them, so 480x640 may appear twice.
     */
    public final List getAvailableSizes(int format, CameraCharacteristics characteristics) {
        Intrinsics.checkNotNullParameter(characteristics, "characteristics");
        StreamConfigurationMap map = (StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List arrayList = new ArrayList();
        arrayList.add(new Size(480, 640));
        Size[] outputSizes = map != null ? map.getOutputSizes(format) : null;
        if (outputSizes != null) {
            for (Size size : outputSizes) {
                Intrinsics.checkNotNull(size);
                arrayList.add(size);
            }
        } else {
            DebugLog.debug("ImageUtil", "Unable to imageSizes for physical device. Falling back to the default image size.");
        }
        return arrayList;
    }

    public final int getHeightForOrientation(CameraCharacteristics characteristics) {
        Intrinsics.checkNotNullParameter(characteristics, "characteristics");
        return isSensorRotated(characteristics) ? 640 : 480;
    }

    public final boolean isSensorRotated(CameraCharacteristics characteristics) {
        Intrinsics.checkNotNullParameter(characteristics, "characteristics");
        Integer num = (Integer) characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // A missing orientation counts as not rotated.
        return (num != null && num.intValue() == 90) || (num != null && num.intValue() == 270);
    }

    /**
     * originalImage must decode as a bitmap; otherwise decodeByteArray returns null and getWidth
     * throws. Scaling ignores aspect ratio and applies no filtering, and quality goes straight to
     * Bitmap.compress, which takes 0 to 100.
     */
    public final byte[] resizeJpeg(byte[] originalImage, int width, int height, int quality, boolean keepOriginal) {
        Intrinsics.checkNotNullParameter(originalImage, "originalImage");

        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(originalImage, 0, originalImage.length);
        Bitmap createBitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), (Matrix) null, true);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, width, height, false);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

        // createScaledBitmap can return its input when the size already matches, so the scaled
        // bitmap is recycled only when it is a separate object, and the copy is recycled after it.
        if (!Intrinsics.areEqual(createScaledBitmap, createBitmap)) {
            createScaledBitmap.recycle();
        }
        createBitmap.recycle();
        return byteArrayOutputStream.toByteArray();
    }
}
