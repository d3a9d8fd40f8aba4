/*
 * Finds the Activity behind a Context by following base contexts, or returns null.
 */
package app.diag;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextExtKt {
    // Unwraps ContextWrappers until an Activity is found.
    public static final Activity findActivity(Context $this$findActivity) {
        Intrinsics.checkNotNullParameter($this$findActivity, "<this>");
        Context context = $this$findActivity;
        // Example: a ContextWrapper around an Activity yields the Activity after one step; a
        // non-wrapper non-Activity, or a null base context, returns null.
        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
            if (context == null) {
                return null;
            }
        }
        return (Activity) context;
    }
}
