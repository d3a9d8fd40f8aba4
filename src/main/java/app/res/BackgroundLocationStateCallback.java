/*
 * Passes the Boolean outcome of the background location permission request straight to the owning
 * activity's reportResult, which takes it as the result of the permission step.
 */
package app.res;

import androidx.activity.result.ActivityResultCallback;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Result of the background location permission request: whether it was granted.
 */
public final class BackgroundLocationStateCallback implements ActivityResultCallback<Boolean> {
    public BackgroundLocationActivity activity;

    static {
        // Static setup is handed to Loader.l when the class is first loaded.
        Loader.l(-272656318);
    }

    public BackgroundLocationStateCallback(BackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean status) {
        activity.reportResult(status);
    }
}
