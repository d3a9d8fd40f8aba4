/*
 * Bridges a two-argument Kotlin function call to DisplayConfigActivity.z1 with the stored
 * activity, casting the arguments to Composer and Integer. An argument of the wrong type throws
 * ClassCastException.
 */
package app.displayconfig;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import hyp.Loader;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

public final class ConfigSelectCallback implements Function2 {
    public DisplayConfigActivity activity;

    public ConfigSelectCallback(DisplayConfigActivity activity) {
        this.activity = activity;
    }

    static {
        // Runs once when the class is initialised, before any instance exists.
        Loader.l(-962286946);
    }

    /** The theme's content: the list of configurations to select from. */
    @Override
    public final Object invoke(Object first, Object second) {
        return DisplayConfigActivity.z1(activity, (Composer) first, (Integer) second);
    }
}
