package mobi.lannevel.client.ui;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import analytics.AnalyticsTracker;

import app.diag.DebugLog;
import app.input.ImeBypassEditorView;
import app.input.InputHubManager;
import app.network.ConnectionManager;
import app.res.R;
import app.res.SpiceCanvasClickListener;
import app.res.SpiceCanvasInsetsListener;
import app.statusbar.SessionStatusBar;

import camera.CameraAppBinding;

import ime.ImeBypass;
import ime.ImeBypassListener;

import mobi.lannevel.client.service.CommService;
import mobi.lannevel.client.the_informant.endpoints.ime_bypass.IMEBypassEndpoint;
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
 *
 * While the device's input method is up for one of its text fields (IME bypass), the phone's own
 * keyboard edits that field: the screen holds an ImeBypassEditorView with the field's text, shows
 * the keyboard for it, and sends each edit to the device; the device's text and cursor replace
 * the editor's, and its input method going away hides the keyboard.
 */
public class SpiceCanvasActivity extends GeneratedComponentActivity
        implements DisplaySink.Listener, ImeBypassListener, ImeBypassEditorView.ImeBypassListener {
    private static final String TAG = "SpiceCanvasActivity";

    /** Reports the session's connection events; set by the activity component. */
    AnalyticsTracker inputController;

    /** The app's feature flags; set by the activity component. */
    CameraAppBinding streamController;

    private HypOpenglView canvas;
    private DisplaySink display;
    private SessionStatusBar statusBar;
    /** The phone's editor for the device's text field, while the device's input method is up. */
    private ImeBypassEditorView editor;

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
        IMEBypassEndpoint.getInstance().addListener(this);
    }

    @Override
    protected void onPause() {
        IMEBypassEndpoint.getInstance().removeListener(this);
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

    /** The device's text field gained its input method: the phone's keyboard edits it. */
    @Override
    public void onImeState(int selectionStart, int selectionEnd, String text, int cursorPos, int fetchSize) {
        runOnUiThread(() -> {
            if (editor == null) {
                editor = new ImeBypassEditorView(this, InputType.TYPE_CLASS_TEXT, EditorInfo.IME_FLAG_NO_EXTRACT_UI, this);
                ((ViewGroup) findViewById(android.R.id.content)).addView(editor);
            }
            editor.setRemoteText(text);
            select(selectionStart, selectionEnd < 0 ? selectionStart : selectionEnd);
            editor.requestFocus();
            getSystemService(InputMethodManager.class).showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @Override
    public void onTextAndCursor(String text, int cursorPos, int cursorLength, int fetchSize) {
        runOnUiThread(() -> {
            if (editor != null && text != null) {
                editor.setRemoteText(text);
                select(cursorPos, cursorPos + cursorLength);
            }
        });
    }

    @Override
    public void onImeDismissed() {
        runOnUiThread(() -> {
            if (editor != null) {
                getSystemService(InputMethodManager.class).hideSoftInputFromWindow(editor.getWindowToken(), 0);
                ((ViewGroup) editor.getParent()).removeView(editor);
                editor = null;
                canvas.requestFocus();
            }
        });
    }

    private void select(int start, int end) {
        int length = editor.getText().length();
        editor.setIgnoreNextSeleciton(true);
        editor.setSelection(Math.max(0, Math.min(start, length)), Math.max(0, Math.min(end, length)));
    }

    /** An edit made with the phone's keyboard goes to the device's text field. */
    @Override
    public void onTextEdited(String text, int start, int lengthBefore, int lengthAfter) {
        ImeBypass bypass = IMEBypassEndpoint.getInstance().getBypassListener();
        if (bypass != null) {
            bypass.sendReplaceText(text, start, lengthBefore, lengthAfter);
        }
    }

    /** Back closing the phone's keyboard closes the device's input method. */
    @Override
    public void onImeBack() {
        ImeBypass bypass = IMEBypassEndpoint.getInstance().getBypassListener();
        if (bypass != null) {
            bypass.hideIme();
        }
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
