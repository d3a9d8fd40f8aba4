package status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.res.R;

/**
 * One line above the launcher's grid telling the state of the virtual device's connection. It
 * is hidden while everything is in order.
 */
public class VmStatusView extends TextView {
    public static final int CONNECTED = 0;
    public static final int LOADING = 1;
    public static final int OFFLINE = 2;

    private int status = CONNECTED;

    public VmStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStatus(CONNECTED);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case LOADING:
                setText(R.string.vm_status_loading);
                setVisibility(View.VISIBLE);
                break;
            case OFFLINE:
                setText(R.string.vm_status_offline);
                setVisibility(View.VISIBLE);
                break;
            default:
                setText(null);
                setVisibility(View.GONE);
                break;
        }
    }
}
