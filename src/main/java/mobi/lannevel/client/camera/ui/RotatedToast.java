/*
 * Shows a text message in a RotateLayout laid over the activity's decor view, turned to the given
 * orientation, and removes it five seconds after show(). The constructor inflates and attaches the
 * layout right away. After hideTask detaches the layout it sets rotateLayout to null, so show()
 * must not be called again on the same instance.
 */
package mobi.lannevel.client.camera.ui;

import app.res.IdRes;
import app.res.LayoutRes;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.lannevel.client.camera.AccountSetupResult;

public class RotatedToast
{
    Handler handler;
    RotateLayout rotateLayout;
    ViewGroup rootView;
    private final Runnable hideTask = new Runnable()
    {
        public void run()
        {
            AccountSetupResult.dismiss(rotateLayout);
            rootView.removeView(rotateLayout);
            rotateLayout = null;
        }
    };

    public RotatedToast(Activity activity, int textId, int initOrient)
    {
        rootView = (ViewGroup)activity.getWindow().getDecorView();
        rotateLayout = (RotateLayout)activity.getLayoutInflater().inflate(LayoutRes.rotateTextToast, rootView).findViewById(IdRes.rotateToast);
        ((TextView)rotateLayout.findViewById(IdRes.message)).setText(textId);
        rotateLayout.setOrientation(initOrient);
        handler = new Handler();
    }

    public void show()
    {
        // 0 is View.VISIBLE.
        rotateLayout.setVisibility(0);
        handler.postDelayed(hideTask, 5000L);
    }
}
