/*
 * Adds cutout lookup by reading the cutout from the given WindowInsets. The result is null when
 * the insets report no cutout.
 */
package app.account4;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

abstract class DisplayCutoutProvider extends BaseDisplayProvider {
    @Override // app.account4.DisplayProvider
    public DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        return windowInsets.getDisplayCutout();
    }
}
