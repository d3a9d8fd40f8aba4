package mobi.lannevel.client.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.command.CommandController;

import app.res.R;

/**
 * Explains why the session asks for the location in the background, then asks for it or lets the
 * user go on without it. Either way the permission step of the connection ends here.
 */
public class BackgroundLocationActivity extends AppCompatActivity {
    private static final int REQUEST_BACKGROUND_LOCATION = 8;

    private boolean done = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText(R.string.background_location_explanation);
        layout.addView(message);

        Button allow = new Button(this);
        allow.setText(R.string.background_location_allow);
        allow.setOnClickListener(v -> requestBackgroundLocation());
        layout.addView(allow);

        Button notNow = new Button(this);
        notNow.setText(R.string.background_location_not_now);
        notNow.setOnClickListener(v -> finishStep());
        layout.addView(notNow);

        setContentView(layout);
    }

    private void requestBackgroundLocation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            finishStep();
            return;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BACKGROUND_LOCATION && permissions.length > 0) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            CommandController.getInstance().onPermissionRequestResult(permissions[0], granted);
        }
        finishStep();
    }

    /** Ends the background-location step of the connection and closes the screen. */
    private void finishStep() {
        if (!done) {
            done = true;
            CommandController.getInstance().denyBackgroundLocation();
        }
        finish();
    }
}
