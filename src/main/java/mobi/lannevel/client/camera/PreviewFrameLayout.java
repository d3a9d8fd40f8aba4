/*
 * Keeps the camera preview area at a fixed width-to-height ratio. setAspectRatio stores the ratio,
 * inverted for portrait, and asks for a new layout. onMeasure then shrinks whichever side is too
 * long for that ratio and measures the children at exactly the reduced size.
 */
package mobi.lannevel.client.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.res.IdRes;

public class PreviewFrameLayout extends RelativeLayout {
    private double aspectRatio;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int previewWidth = MeasureSpec.getSize(widthSpec);
        int previewHeight = MeasureSpec.getSize(heightSpec);
        if (previewWidth == 0)
        {
        	Toast.makeText(getContext(), "Selected layout is not supported for the Example Camera app",Toast.LENGTH_SHORT).show();
        }

        // The + 0.5 rounds to the nearest pixel. With ratio 4/3 on 1920x1080, 1920 > 1440, so the
        // width becomes 1440. With ratio 0.75 on 1080x1920, 1080 is not above 1440, so the height
        // becomes 1080 / 0.75 = 1440.
        if (previewWidth > previewHeight * aspectRatio) {
            previewWidth = (int)((double)previewHeight * aspectRatio + 0.5);
        } else {
            previewHeight = (int)((double)previewWidth / aspectRatio + 0.5);
        }

        // Ask children to follow the new preview dimension.
        super.onMeasure(MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY));
    }

    public void setOverlayVisible(boolean visible){
    	this.findViewById(IdRes.previewOverlay).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    public void setAspectRatio(double ratio) {
        if (ratio <= 0.0) throw new IllegalArgumentException();
        Activity activity = (Activity)this.getContext();
        // The ratio is inverted when portrait mode is set or the activity asks for portrait, so
        // 4/3 becomes 0.75 to fit a taller frame.
        if (AccountSetupResult.isPortraitMode()||activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        	//Need to swap width/height
        	ratio = 1 / ratio;
        }
        
        // Only a changed ratio starts a new layout pass.
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAspectRatio(4.0 / 3.0);
    }
}
