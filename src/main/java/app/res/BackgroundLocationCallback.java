package app.res;

import h.b_2;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Callback for the background location activity. Its method a is native and receives the setting
 * name as an Object.
 */
public final class BackgroundLocationCallback implements b_2 {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(931408604);
    }

    private static native Object[] $hyp$Bf2570f8a(BackgroundLocationActivity activity);

    private static native void $hyp$Ef2570f8a(Object target, Object state);

    // The native loader builds and assigns this instance's state.
    public BackgroundLocationCallback(BackgroundLocationActivity activity) {
        Object[] os = $hyp$Bf2570f8a(activity);
        $hyp$Ef2570f8a(this, os);
    }

    @Override
    public final native void a(Object settingName);
}
