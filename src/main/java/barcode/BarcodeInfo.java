/*
 * Wraps a detected raw barcode. At construction it applies an optional matrix to the source's
 * bounding box and corner points, and it passes format, value type and raw value through from the
 * source.
 */
package barcode;

import detection.RawBarcode;
import geometry.GeometryUtils;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import common.Preconditions;

public class BarcodeInfo {

    private final RawBarcode source;

    private final Rect boundingBox;

    private final Point[] cornerPoints;

    /**
     * A null matrix, or null geometry from the source, skips that transform. The field then holds
     * exactly what the source returned, which may be null.
     */
    public BarcodeInfo(RawBarcode source, Matrix matrix) {
        this.source = Preconditions.checkNotNull(source);

        Rect boundingBoxRaw = source.getBoundingBox();
        if (boundingBoxRaw != null && matrix != null) {
            GeometryUtils.transformRect(boundingBoxRaw, matrix);
        }
        boundingBox = boundingBoxRaw;

        Point[] cornerPointsRaw = source.getCornerPoints();
        if (cornerPointsRaw != null && matrix != null) {
            GeometryUtils.transformPoints(cornerPointsRaw, matrix);
        }
        cornerPoints = cornerPointsRaw;
    }

    public int getFormat() {
        // Example: a format of 256 is returned as is, while 8192 and 0 both become -1. Negative
        // formats pass through unchanged.
        int format = source.getFormat();
        // Unknown (0) and out-of-range formats are reported as -1
        if (format > 4096 || format == 0) format = -1;
        return format;
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    public int getValueType() {
        return source.getValueType();
    }

    public String getRawValue() {
        return source.getRawValue();
    }
}
