/*
 * Image button that reports pressed-state changes and clicks to one listener. drawableStateChanged
 * compares the pressed state with the last one seen and forwards a change to r, and performClick
 * forwards each click to f after the normal click handling.
 */
package mobi.lannevel.client.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShutterButton extends ImageView {
    private OnShutterButtonListener listener;
    private boolean lastPressed;

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void dispatchFocus(boolean pressed) {
        if (listener != null) {
            listener.r(pressed);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        final boolean pressed = isPressed();
        if (pressed != lastPressed) {
            // A press goes to the listener at once. lastPressed is updated right away in both
            // cases, so repeated state updates with the same pressed value are not reported twice.
            if (!pressed) {
                // The release is reported on a later pass of the message loop.
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchFocus(pressed);
                    }
                });
            } else {
                dispatchFocus(pressed);
            }
            lastPressed = pressed;
        }
    }

    @Override
    public boolean performClick() {
        boolean result = super.performClick();
        if (listener != null) listener.f();
        return result;
    }

    public void setOnShutterButtonListener(OnShutterButtonListener listener) {
        this.listener = listener;
    }

    public interface OnShutterButtonListener {
        public void r(boolean pressed);
        public void f();
    }
}
