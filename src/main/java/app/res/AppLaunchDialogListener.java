package app.res;

import android.content.DialogInterface;

import hyp.Loader;

import mobi.lannevel.client.ui.AppLaunchActivity;

/**
 * Dialog button handler for the app launch activity. onClick is native, and the static block loads
 * it before first use.
 */
public final class AppLaunchDialogListener implements DialogInterface.OnClickListener {
    public AppLaunchActivity activity;

    static {
        Loader.l(-436524501);
    }

    private static native Object[] $hyp$B477c867c(AppLaunchActivity activity);

    private static native void $hyp$E477c867c(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public AppLaunchDialogListener(AppLaunchActivity activity) {
        Object[] os = $hyp$B477c867c(activity);
        $hyp$E477c867c(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
