package app.displayconfig;

import Hb.p_2;

import hyp.Loader;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

public final class ConfigSelectCallback implements p_2 {
    public DisplayConfigActivity activity;

    private static native Object[] $hyp$B7712dcaa(DisplayConfigActivity activity);

    private static native void $hyp$E7712dcaa(Object target, Object fields);

    /**
     * The activity parameter is not stored in Java. The array returned by $hyp$B7712dcaa is
     * applied to this by $hyp$E7712dcaa.
     */
    public ConfigSelectCallback(DisplayConfigActivity activity) {
        // Field values are captured and assigned by native code
        Object[] savedFields = $hyp$B7712dcaa(activity);
        $hyp$E7712dcaa(this, savedFields);
    }

    static {
        // Runs once, when the class is first used, before the constructor or N can be called.
        Loader.l(-962286946);
    }

    @Override
    public final native Object N(Object first, Object second);
}
