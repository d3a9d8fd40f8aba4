package mobi.lannevel.client.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A zoom slider from 0 to the camera's largest zoom index.
 */
public class ZoomControl extends SeekBar implements RotatableControl, SeekBar.OnSeekBarChangeListener {
    /** Values of OnZoomChangedListener.b: the user started or stopped moving the slider. */
    public static final int ZOOM_START = 0;
    public static final int ZOOM_STOP = 1;

    public interface OnZoomChangedListener {
        /** The user moved the slider to this zoom index. */
        void a(int index);

        /** ZOOM_START or ZOOM_STOP. */
        void b(int state);
    }

    private OnZoomChangedListener listener;

    public ZoomControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnZoomChangeListener(OnZoomChangedListener listener) {
        this.listener = listener;
    }

    public void setZoomMax(int zoomMax) {
        setMax(zoomMax);
    }

    public void setZoomIndex(int index) {
        setProgress(index);
    }

    @Override
    public void setOrientation(int degree) {
        // The slider reads the same either way up; nothing to turn.
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.a(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.b(ZOOM_START);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.b(ZOOM_STOP);
        }
    }
}
