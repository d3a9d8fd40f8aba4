package app.res;

import android.content.DialogInterface;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * Dialog button handler for the engineering mode activity. onClick is native, and the static block
 * loads it first.
 */
public final class EngModeDialogListener implements DialogInterface.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(388902244);
    }

    private static native Object[] $hyp$B4827a9fa(EngModeActivity activity);

    private static native void $hyp$E4827a9fa(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public EngModeDialogListener(EngModeActivity activity) {
        Object[] os = $hyp$B4827a9fa(activity);
        $hyp$E4827a9fa(this, os);
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
