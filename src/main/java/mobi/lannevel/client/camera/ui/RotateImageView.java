package mobi.lannevel.client.camera.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image (such as the last picture's thumbnail) kept upright when the device turns.
 */
public class RotateImageView extends ImageView implements RotatableControl {
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context) {
        super(context);
    }

    @Override
    public void setOrientation(int degree) {
        setRotation(-(((degree % 360) + 360) % 360));
    }

    /**
     * Shows the bitmap, or hides the view when there is none.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            setImageDrawable(null);
            setVisibility(GONE);
        } else {
            setImageBitmap(bitmap);
            setVisibility(VISIBLE);
        }
    }
}
