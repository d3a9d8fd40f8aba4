package mobi.lannevel.client.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import mobi.lannevel.client.camera.ui.RotatableControl;

/**
 * Switch between the still camera and the video camera. A click asks the listener to change to
 * the other mode; the switch flips only when the listener accepts.
 */
public class ModePicker extends ImageView implements RotatableControl, View.OnClickListener {
    public static final int MODE_CAMERA = 0;
    public static final int MODE_VIDEO = 1;

    public interface OnModeChangeListener {
        /** Returns whether the change to newMode was made. */
        boolean f0(int newMode);
    }

    private OnModeChangeListener listener;
    private int currentMode = MODE_CAMERA;

    public ModePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        updateIcon();
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int mode) {
        currentMode = mode;
        updateIcon();
    }

    private void updateIcon() {
        setImageResource(currentMode == MODE_VIDEO ? android.R.drawable.ic_menu_camera : android.R.drawable.presence_video_online);
        setContentDescription(currentMode == MODE_VIDEO ? "photo" : "video");
    }

    @Override
    public void onClick(View v) {
        int next = currentMode == MODE_CAMERA ? MODE_VIDEO : MODE_CAMERA;
        if (listener != null && isEnabled() && listener.f0(next)) {
            setCurrentMode(next);
        }
    }

    @Override
    public void setOrientation(int degree) {
        setRotation(-degree);
    }
}
