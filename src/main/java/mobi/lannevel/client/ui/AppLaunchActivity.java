package mobi.lannevel.client.ui;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.res.AppLaunchDialogListener;
import app.res.R;

/**
 * Shown when the user leaves an app that was launched from a shortcut: it tells that the session
 * has ended; then the app goes to the background and the user is back where the launch came from.
 */
public class AppLaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.app_launch_session_ended)
                .setPositiveButton(android.R.string.ok, new AppLaunchDialogListener(this))
                .setCancelable(false)
                .show();
    }
}
