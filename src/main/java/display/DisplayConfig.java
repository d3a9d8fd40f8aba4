package display;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * One configuration of the virtual display: its physical size and density, the logical size and
 * density the virtual device renders at, and the cutout and rounded corners of the screen.
 * Two configurations are equal when their physical and logical sizes and densities are.
 */
public class DisplayConfig {
    public final int width;
    public final int height;
    public final int densityDpi;
    public final int logicalWidth;
    public final int logicalHeight;
    public final int logicalDpi;

    /**
     * The logical display is drawn from the top-left corner of the physical one: displayWidth and
     * displayHeight are its size, offsetX and offsetY the far edges of the physical display that
     * rotated touch points are mirrored about.
     */
    public final float displayWidth;
    public final float displayHeight;
    public final float offsetX;
    public final float offsetY;

    /** Bounding rectangles of the cutout; empty when the screen has none. */
    public final List<Rect> cutouts = new ArrayList<>();
    /** Safe insets of the cutout: left, top, right and bottom. */
    public final Rect cutout = new Rect();

    public int roundedTopLeft;
    public int roundedTopRight;
    public int roundedBottomLeft;
    public int roundedBottomRight;

    /**
     * A configuration whose logical size and density are the physical ones.
     */
    public DisplayConfig(int width, int height, int densityDpi) {
        this(width, height, densityDpi, width, height, densityDpi);
    }

    public DisplayConfig(int width, int height, int densityDpi, int logicalWidth, int logicalHeight, int logicalDpi) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.logicalWidth = logicalWidth;
        this.logicalHeight = logicalHeight;
        this.logicalDpi = logicalDpi;
        this.displayWidth = logicalWidth;
        this.displayHeight = logicalHeight;
        this.offsetX = width;
        this.offsetY = height;
    }

    /**
     * False when other is null.
     */
    public boolean isSameAs(DisplayConfig other) {
        return other != null && equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayConfig)) {
            return false;
        }
        DisplayConfig other = (DisplayConfig) o;
        return width == other.width && height == other.height && densityDpi == other.densityDpi
                && logicalWidth == other.logicalWidth && logicalHeight == other.logicalHeight
                && logicalDpi == other.logicalDpi;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + densityDpi;
        result = 31 * result + logicalWidth;
        result = 31 * result + logicalHeight;
        result = 31 * result + logicalDpi;
        return result;
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + densityDpi + " (logical " + logicalWidth + "x" + logicalHeight + "@" + logicalDpi + ")";
    }
}
