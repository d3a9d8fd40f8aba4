package app.res;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Return from the app's settings page, where background location is granted from Android 11 on:
 * the permission as it stands now is the step's result.
 */
public final class BackgroundLocationCallback implements ActivityResultCallback<ActivityResult> {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(931408604);
    }

    public BackgroundLocationCallback(BackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        activity.reportResult(ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
