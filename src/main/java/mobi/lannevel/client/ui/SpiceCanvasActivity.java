package mobi.lannevel.client.ui;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import analytics.AnalyticsTracker;

import app.command.CommandController;
import app.res.R;
import app.res.SpiceCanvasClickListener;
import app.res.SpiceCanvasInsetsListener;
import app.statusbar.SessionStatusBar;

import camera.CameraAppBinding;

/**
 * The remote session screen: it shows the virtual device's display while a session runs.
 * UIController starts it on the first visual update and finishes it when the session ends;
 * ActivityTracker stops CommService when it is destroyed.
 */
public class SpiceCanvasActivity extends GeneratedComponentActivity {
    /** Reports the session's connection events; set by the activity component. */
    AnalyticsTracker inputController;

    /** The app's feature flags; set by the activity component. */
    CameraAppBinding streamController;

    private SessionStatusBar statusBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SpiceCanvasInsetsListener(this));
        statusBar = SessionStatusBar.attach(this);
    }

    @Override
    protected void onDestroy() {
        statusBar.destroy();
        super.onDestroy();
    }

    /** Back first reopens the app when that is pending; otherwise it asks before disconnecting. */
    @Override
    public void onBackPressed() {
        if (!CommandController.getInstance().handleBack()) {
            SpiceCanvasClickListener listener = new SpiceCanvasClickListener(this);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.disconnect_question)
                    .setPositiveButton(R.string.launcher_disconnect, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .show();
        }
    }
}
