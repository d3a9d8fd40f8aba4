/*
 * Wraps a DisplayConfigActivity so a one-argument Kotlin function call reaches
 * DisplayConfigActivity.y1, with the argument cast to DisplayConfig. A null argument passes
 * through the cast unchanged.
 */
package app.displayconfig;

import display.DisplayConfig;

import kotlin.jvm.functions.Function1;

import hyp.Loader;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

public final class ConfigItemCallback implements Function1 {
    public DisplayConfigActivity activity;

    public ConfigItemCallback(DisplayConfigActivity activity) {
        this.activity = activity;
    }

    static {
        // Runs once when the class is initialised.
        Loader.l(-965501325);
    }

    /** A tapped item: applies its configuration (null: automatic). */
    @Override
    public final Object invoke(Object value) {
        return DisplayConfigActivity.y1(activity, (DisplayConfig) value);
    }
}
