package mobi.lannevel.client.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.command.CommandController;

import app.res.BackgroundLocationCallback;
import app.res.BackgroundLocationClickListener;
import app.res.BackgroundLocationStateCallback;
import app.res.BackgroundLocationViewListener;
import app.res.R;

/**
 * Explains why the session asks for the location in the background, then asks for it or lets the
 * user go on without it. Either way the permission step of the connection ends here.
 */
public class BackgroundLocationActivity extends AppCompatActivity {
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new BackgroundLocationStateCallback(this));

    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackgroundLocationCallback(this));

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
        allow.setOnClickListener(new BackgroundLocationClickListener(this));
        layout.addView(allow);

        Button notNow = new Button(this);
        notNow.setText(R.string.background_location_not_now);
        notNow.setOnClickListener(new BackgroundLocationViewListener(this));
        layout.addView(notNow);

        setContentView(layout);
    }

    /**
     * From Android 11 on, background location is granted on the app's settings page only, so that
     * page is opened; before, the permission is asked for in a dialog.
     */
    public void requestBackgroundLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
    }

    /** Ends the background-location step of the connection with the answer and closes the screen. */
    public void reportResult(boolean granted) {
        CommandController.getInstance().onPermissionRequestResult(Manifest.permission.ACCESS_BACKGROUND_LOCATION, granted);
        finish();
    }
}
