package app.res;

import android.content.DialogInterface;

import hyp.Loader;

import mobi.lannevel.client.ui.AppLaunchActivity;

/**
 * Button of the app launch notice: the app goes to the background and the screen closes.
 */
public final class AppLaunchDialogListener implements DialogInterface.OnClickListener {
    public AppLaunchActivity activity;

    static {
        Loader.l(-436524501);
    }

    public AppLaunchDialogListener(AppLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.moveTaskToBack(true);
        activity.finish();
    }
}
