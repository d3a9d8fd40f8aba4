/*
 * Supplies bounds as a Compose rectangle and converts them to an Android graphics Rect when asked.
 */
package app.res;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public interface BoundsProvider {
    Rect getBounds();

    public default android.graphics.Rect toRect() {
        return RectHelper_androidKt.toAndroidRect(getBounds());
    }
}
