package app.res;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import hyp.Loader;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

/**
 * Insets callback for the canvas activity: the session fills the screen, so system bars that come
 * back are hidden again.
 */
public final class SpiceCanvasInsetsListener implements OnApplyWindowInsetsListener {
    public SpiceCanvasActivity activity;

    static {
        Loader.l(-311728686);
    }

    public SpiceCanvasInsetsListener(SpiceCanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (insets.isVisible(WindowInsetsCompat.Type.systemBars())) {
            activity.configureSystemBars();
        }
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
