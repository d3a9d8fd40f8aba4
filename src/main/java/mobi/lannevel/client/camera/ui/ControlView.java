package mobi.lannevel.client.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holder of the video camera's on-screen controls. Each child's index is its control number.
 */
public class ControlView extends LinearLayout implements Orientable {
    public interface OnControlChangeListener {
        /** The control with this index was clicked. */
        void a(int control);

        /** The control with this index was long-pressed. */
        void b(int control);
    }

    private OnControlChangeListener listener;

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnControlChangeListener(OnControlChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(indexOfChild(v));
                }
            }
        });
        child.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener == null) {
                    return false;
                }
                listener.b(indexOfChild(v));
                return true;
            }
        });
    }

    @Override
    public void setOrientation(int degree) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Orientable) {
                ((Orientable) child).setOrientation(degree);
            }
        }
    }
}
