// Stand-in for androidx.compose.material3:material3-window-size-class: see WindowSizeClass.java.
package androidx.compose.material3.windowsizeclass;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The window size class of the screen the composition is on. */
public final class WindowSizeClassKt {
    private WindowSizeClassKt() {
    }

    /** The classes of the current configuration's screen width and height. */
    public static WindowSizeClass a(Composer composer, int changed) {
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return new WindowSizeClass(WindowWidthSizeClass.of(configuration.screenWidthDp),
                WindowHeightSizeClass.of(configuration.screenHeightDp));
    }
}
