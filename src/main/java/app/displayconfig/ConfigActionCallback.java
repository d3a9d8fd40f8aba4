package app.displayconfig;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import hyp.Loader;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

/**
 * Adapts a two-argument Kotlin function call into a call to DisplayConfigActivity.A1, passing the
 * stored activity plus the arguments cast to Composer and Integer.
 */
public final class ConfigActionCallback implements Function2 {
    public DisplayConfigActivity activity;

    public ConfigActionCallback(DisplayConfigActivity activity) {
        this.activity = activity;
    }

    static {
        // Runs once when the class is initialised, before any instance exists.
        Loader.l(-1096375366);
    }

    /** The activity's content: the app theme around the screen. */
    @Override
    public final Object invoke(Object first, Object second) {
        // A second argument that is not an Integer throws ClassCastException.
        return DisplayConfigActivity.A1(activity, (Composer) first, (Integer) second);
    }
}
