package app.displayconfig;

import Hb.l_2;

import hyp.Loader;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

public final class ConfigItemCallback implements l_2 {
    public DisplayConfigActivity activity;

    private static native Object[] $hyp$B7720f42b(DisplayConfigActivity activity);

    private static native void $hyp$E7720f42b(Object target, Object fields);

    /**
     * The activity parameter is not stored in Java. The array returned by $hyp$B7720f42b is
     * applied to this by $hyp$E7720f42b.
     */
    public ConfigItemCallback(DisplayConfigActivity activity) {
        // Field values are captured and assigned by native code
        Object[] savedFields = $hyp$B7720f42b(activity);
        $hyp$E7720f42b(this, savedFields);
    }

    static {
        // Runs once, when the class is first used, before the constructor or z can be called.
        Loader.l(-965501325);
    }

    @Override
    public final native Object z(Object value);
}
