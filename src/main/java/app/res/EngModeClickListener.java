package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * Click handler for the engineering mode activity. onClick is native, and the static block loads
 * it first.
 */
public final class EngModeClickListener implements View.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(1951817514);
    }

    private static native Object[] $hyp$B480b7af8(EngModeActivity activity);

    private static native void $hyp$E480b7af8(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public EngModeClickListener(EngModeActivity activity) {
        Object[] os = $hyp$B480b7af8(activity);
        $hyp$E480b7af8(this, os);
    }

    @Override
    public final native void onClick(View v);
}
