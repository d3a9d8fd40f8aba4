package mobi.lannevel.client.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when the user leaves an app that was launched from a shortcut: the session has ended, so
 * the app goes to the background and the user is back where the launch came from.
 */
public class AppLaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveTaskToBack(true);
        finish();
    }
}
