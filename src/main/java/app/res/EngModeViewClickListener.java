package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * View click handler for the engineering mode activity. onClick is native, and the static block
 * loads it first.
 */
public final class EngModeViewClickListener implements View.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(-1801565490);
    }

    private static native Object[] $hyp$B48199279(EngModeActivity activity);

    private static native void $hyp$E48199279(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public EngModeViewClickListener(EngModeActivity activity) {
        Object[] os = $hyp$B48199279(activity);
        $hyp$E48199279(this, os);
    }

    @Override
    public final native void onClick(View view);
}
