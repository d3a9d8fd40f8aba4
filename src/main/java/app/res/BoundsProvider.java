package app.res;

import android.graphics.Rect;

import l1.y0_2;

/**
 * toRect converts the bounds again on every call.
 */
public interface BoundsProvider {
    k1.g_2 getBounds();

    public default Rect toRect() {
        return y0_2.b(getBounds());
    }
}
