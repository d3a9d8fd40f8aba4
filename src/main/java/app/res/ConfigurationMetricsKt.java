/*
 * Builds a ConfigurationMetrics snapshot for an activity, with window bounds from a
 * WindowMetricsCalculator, dpi from a Configuration and density from the activity itself.
 * createDefaultConfigurationMetrics passes through the mask-based defaults helper, which fills in
 * a calculator and configuration and then calls createConfigurationMetrics. Bounds are copied into
 * Compose rectangles when each provider is built, so a snapshot does not follow later window
 * changes.
 */
package app.res;

import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;

public abstract class ConfigurationMetricsKt {
    public static final ConfigurationMetrics createConfigurationMetrics(
            Activity activity,
            WindowMetricsCalculator calculator,
            Configuration configuration
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calculator, "calculator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Current bounds come from computeCurrentWindowMetrics and maximum bounds from
        // computeMaximumWindowMetrics. Both are
        // computed once, here.
        return new ConfigurationMetricsImpl(
                createBoundsProvider(calculator.computeCurrentWindowMetrics(activity)),
                createBoundsProvider(calculator.computeMaximumWindowMetrics(activity)),
                configuration.densityDpi,
                AndroidDensity_androidKt.Density(activity)
        );
    }

    public static final ConfigurationMetrics createDefaultConfigurationMetrics(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        // Mask 6 is 2 plus 4, so both the null calculator and the null configuration are replaced;
        // the activity is never defaulted and the marker argument is not read.
        return createConfigurationMetricsWithDefaults(activity, (WindowMetricsCalculator) null, (Configuration) null, 6, (Object) null) ;
    }

    // Replaces the arguments whose bits are set in mask with their defaults.
    public static ConfigurationMetrics createConfigurationMetricsWithDefaults(
            Activity act,
            WindowMetricsCalculator calculator,
            Configuration cfg,
            int mask,
            Object marker
    ) {
        // When bit 2 is clear the calculator passed in is used as is, so a null one reaches the
        // null check in createConfigurationMetrics and throws there.
        if ((mask & 2) != 0) {
            calculator = WindowMetricsCalculator.getOrCreate();
        }
        if ((mask & 4) != 0) {
            // The configuration is read from the activity's resources at the time of the call.
            cfg = act.getResources().getConfiguration();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cfg, "getConfiguration(...)");
        }
        return createConfigurationMetrics(act, calculator, cfg);
    }

    private static final BoundsProvider createBoundsProvider(final WindowMetrics metrics) {
        return new BoundsProvider() {
            private final androidx.compose.ui.geometry.Rect bounds;

            {
                // The bounds are converted once, in the initializer, so getBounds returns the same
                // rectangle on every call.
                this.bounds = RectHelper_androidKt.toComposeRect(metrics.getBounds());
            }

            @Override
            public androidx.compose.ui.geometry.Rect getBounds() {
                return this.bounds;
            }

            @Override
            public Rect toRect() {
                return BoundsProvider.super.toRect();
            }
        };
    }
}
