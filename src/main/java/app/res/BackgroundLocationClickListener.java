package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Click handler for the background location activity. onClick is native, and the static block
 * loads it before first use.
 */
public final class BackgroundLocationClickListener implements View.OnClickListener {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(-910514378);
    }

    private static native Object[] $hyp$Bf23ae088(BackgroundLocationActivity activity);

    private static native void $hyp$Ef23ae088(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public BackgroundLocationClickListener(BackgroundLocationActivity activity) {
        Object[] os = $hyp$Bf23ae088(activity);
        $hyp$Ef23ae088(this, os);
    }

    @Override
    public final native void onClick(View v);
}
