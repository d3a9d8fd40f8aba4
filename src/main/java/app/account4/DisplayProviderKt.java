/*
 * Holds the chosen DisplayProvider and offers helpers for Context and WindowInsets. The helpers
 * route through DisplayProvider.DEFAULT, which forwards back to the provider held here.
 */
package app.account4;

import android.content.Context;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisplayProviderKt {
    private static final DisplayProvider provider = WindowDisplayProvider.INSTANCE;

    public static final DisplayProvider getProvider() {
        return provider;
    }

    /**
     * Ends up in WindowDisplayProvider.getDisplay by way of DEFAULT.
     */
    public static final Display getDisplay(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return DisplayProvider.DEFAULT.getDisplay(context);
    }

    public static final DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(windowInsets, "<this>");
        return DisplayProvider.DEFAULT.getDisplayCutout(windowInsets);
    }
}
