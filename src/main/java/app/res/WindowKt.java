package app.res;

import android.content.Context;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Context helper that returns the window manager system service.
 */
public abstract class WindowKt {
    public static final WindowManager getWindowManager2(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
