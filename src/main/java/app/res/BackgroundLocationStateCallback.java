package app.res;

import h.b_2;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Callback for the background location activity. Its method a is native and receives a status
 * value as an Object.
 */
public final class BackgroundLocationStateCallback implements b_2 {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(-272656318);
    }

    private static native Object[] $hyp$Bf265270b(BackgroundLocationActivity activity);

    private static native void $hyp$Ef265270b(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public BackgroundLocationStateCallback(BackgroundLocationActivity activity) {
        Object[] os = $hyp$Bf265270b(activity);
        $hyp$Ef265270b(this, os);
    }

    @Override
    public final native void a(Object status);
}
