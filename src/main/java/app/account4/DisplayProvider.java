/*
 * Contract for finding a Display from a Context and a DisplayCutout from WindowInsets. DEFAULT is
 * a singleton that forwards both calls to the provider returned by DisplayProviderKt.getProvider,
 * which is WindowDisplayProvider.INSTANCE.
 */
package app.account4;

import android.content.Context;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

interface DisplayProvider {

    public static final DefaultProvider DEFAULT = DefaultProvider.INSTANCE;

    Display getDisplay(Context context);

    DisplayCutout getDisplayCutout(WindowInsets windowInsets);

    final class DefaultProvider implements DisplayProvider {
        static final DefaultProvider INSTANCE = new DefaultProvider();
        /**
         * Fixed when INSTANCE is built, so later calls never re-read
         * DisplayProviderKt.getProvider.
         */
        private final DisplayProvider provider = DisplayProviderKt.getProvider();

        private DefaultProvider() {
        }

        @Override // app.account4.DisplayProvider
        public DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
            Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
            return this.provider.getDisplayCutout(windowInsets);
        }

        @Override // app.account4.DisplayProvider
        public Display getDisplay(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return this.provider.getDisplay(context);
        }
    }
}
