package app.res;

import android.view.View;

import hyp.Loader;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

/**
 * Insets callback for the canvas activity. The method b is native, and the static block must load
 * its code before any instance is built.
 */
public final class SpiceCanvasInsetsListener implements z2.w_2 {
    public SpiceCanvasActivity activity;

    static {
        Loader.l(-311728686);
    }

    private static native Object[] $hyp$B65f628f9(SpiceCanvasActivity activity);

    private static native void $hyp$E65f628f9(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public SpiceCanvasInsetsListener(SpiceCanvasActivity activity) {
        Object[] os = $hyp$B65f628f9(activity);
        $hyp$E65f628f9(this, os);
    }

    @Override
    public final native z2.Y_2 b(View v, z2.Y_2 insets);
}
