/*
 * Returns the default display of the window manager that WindowKt.getWindowManager2 gets for the
 * context. It ignores which window or screen the context belongs to.
 */
package app.account4;

import app.res.WindowKt;

import android.content.Context;
import android.view.Display;

import kotlin.jvm.internal.Intrinsics;

abstract class BaseDisplayProvider extends DisplayInfoBase {
    @Override // app.account4.DisplayProvider
    public Display getDisplay(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // WindowDisplayProvider falls back to this when a context cannot supply its own display.
        Display defaultDisplay = WindowKt.getWindowManager2(context).getDefaultDisplay();
        Intrinsics.checkNotNullExpressionValue(defaultDisplay, "getDefaultDisplay(...)");
        return defaultDisplay;
    }
}
