package app.displayconfig;

import Hb.p_2;

import hyp.Loader;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

public final class ConfigActionCallback implements p_2 {
    public DisplayConfigActivity activity;

    private static native Object[] $hyp$B7704c529(DisplayConfigActivity activity);

    private static native void $hyp$E7704c529(Object target, Object fields);

    /**
     * The activity parameter is not stored in Java. The array returned by $hyp$B7704c529 is
     * applied to this by $hyp$E7704c529.
     */
    public ConfigActionCallback(DisplayConfigActivity activity) {
        // Field values are captured and assigned by native code
        Object[] savedFields = $hyp$B7704c529(activity);
        $hyp$E7704c529(this, savedFields);
    }

    static {
        // Runs once, when the class is first used, before the constructor or N can be called.
        Loader.l(-1096375366);
    }

    @Override
    public final native Object N(Object first, Object second);
}
