package app.res;

import android.content.DialogInterface;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * Confirm dialog handler for the engineering mode activity. onClick is native, and the static
 * block loads it first.
 */
public final class EngModeConfirmListener implements DialogInterface.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(-2071422169);
    }

    private static native Object[] $hyp$B4835c17b(EngModeActivity activity);

    private static native void $hyp$E4835c17b(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public EngModeConfirmListener(EngModeActivity activity) {
        Object[] os = $hyp$B4835c17b(activity);
        $hyp$E4835c17b(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
