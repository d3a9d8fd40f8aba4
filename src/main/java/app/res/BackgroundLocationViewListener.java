package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * View click handler for the background location activity. onClick is native, and the static block
 * loads it before use.
 */
public final class BackgroundLocationViewListener implements android.view.View.OnClickListener {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(-1222738);
    }

    private static native Object[] $hyp$Bf248f809(BackgroundLocationActivity activity);

    private static native void $hyp$Ef248f809(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public BackgroundLocationViewListener(BackgroundLocationActivity activity) {
        Object[] os = $hyp$Bf248f809(activity);
        $hyp$Ef248f809(this, os);
    }

    @Override
    public final native void onClick(View view);
}
