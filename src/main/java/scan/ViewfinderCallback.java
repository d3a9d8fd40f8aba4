/*
 * Passes each candidate point that ZXing reports during decoding to the viewfinder so it can be
 * drawn on the preview.
 */
package scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.client.android.ViewfinderView;

public final class ViewfinderCallback implements ResultPointCallback {
    private final ViewfinderView viewfinder;

    public ViewfinderCallback(ViewfinderView viewfinderView) {
        this.viewfinder = viewfinderView;
    }

    @Override // com.google.zxing.ResultPointCallback
    public void foundPossibleResultPoint(ResultPoint point) {
        this.viewfinder.addPossibleResultPoint(point);
    }
}
