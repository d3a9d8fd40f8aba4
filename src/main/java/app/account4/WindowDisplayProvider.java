/*
 * Singleton behind DisplayProviderKt.getProvider. It uses a context's own display when it can, and
 * otherwise the default display.
 */
package app.account4;

import android.content.Context;
import android.view.Display;

import kotlin.jvm.internal.Intrinsics;

final class WindowDisplayProvider extends DisplayCutoutProvider {
    public static final WindowDisplayProvider INSTANCE = new WindowDisplayProvider();

    private WindowDisplayProvider() {
    }

    @Override // app.account4.BaseDisplayProvider, app.account4.DisplayProvider
    public Display getDisplay(Context context) {
        Display display;
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context is never asked for getDisplay. Any other context uses its own
        // display unless that display is null.
        if (context != context.getApplicationContext() && (display = context.getDisplay()) != null) {
            return display;
        }
        return super.getDisplay(context);
    }
}
