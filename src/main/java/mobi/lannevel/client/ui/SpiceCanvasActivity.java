package mobi.lannevel.client.ui;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import analytics.AnalyticsTracker;

import app.diag.DebugLog;
import app.input.InputHubManager;
import app.network.ConnectionManager;
import app.res.R;
import app.res.SpiceCanvasClickListener;
import app.res.SpiceCanvasInsetsListener;
import app.statusbar.SessionStatusBar;

import camera.CameraAppBinding;

import mobi.lannevel.client.service.CommService;
import mobi.lannevel.client.ui.opengl.HypOpenglView;

import transport.DisplaySink;

/**
 * The remote session screen: it shows the virtual device's display while a session runs.
 * UIController starts it on the first visual update and finishes it when the session ends;
 * ActivityTracker stops CommService when it is destroyed.
 *
 * The display channel's decoder renders into a SurfaceTexture, which the canvas (HypOpenglView)
 * draws; touches on the canvas go to the device through its touch bypass, keys through the
 * keyboard bypass.
 */
public class SpiceCanvasActivity extends GeneratedComponentActivity implements DisplaySink.Listener {
    private static final String TAG = "SpiceCanvasActivity";

    /** Reports the session's connection events; set by the activity component. */
    AnalyticsTracker inputController;

    /** The app's feature flags; set by the activity component. */
    CameraAppBinding streamController;

    private HypOpenglView canvas;
    private DisplaySink display;
    private SessionStatusBar statusBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spice_canvas);
        canvas = findViewById(R.id.canvas);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SpiceCanvasInsetsListener(this));
        statusBar = SessionStatusBar.attach(this);
    }

    @Override
    protected void onDestroy() {
        statusBar.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        canvas.onResume();
        canvas.requestFocus();
        CommService service = ConnectionManager.getInstance().getCommService();
        display = service != null ? service.getDisplaySink() : null;
        if (display == null) {
            DebugLog.warn(TAG, "No display channel to show");
            return;
        }
        display.addListener(this);
    }

    @Override
    protected void onPause() {
        if (display != null) {
            display.removeListener(this);
            display = null;
        }
        canvas.onPause();
        super.onPause();
    }

    @Override
    public void onDisplayReady(boolean ready) {
        DebugLog.debug(TAG, "display ready: %b", ready);
    }

    /** The decoder's surface: the canvas shows it as its video layer. */
    @Override
    public void onSurfaceAvailable(int width, int height, SurfaceTexture texture) {
        runOnUiThread(() -> canvas.createVideoLayer(width, height, texture));
    }

    @Override
    public void onSurfaceDestroyed(SurfaceTexture texture) {
        runOnUiThread(() -> canvas.detachLayer());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK && InputHubManager.getInstance().getKeyboardBypass().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK && InputHubManager.getInstance().getKeyboardBypass().onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /** Back asks before disconnecting. */
    @Override
    public void onBackPressed() {
        SpiceCanvasClickListener listener = new SpiceCanvasClickListener(this);
        new AlertDialog.Builder(this)
                .setMessage(R.string.disconnect_question)
                .setPositiveButton(R.string.launcher_disconnect, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }
}
