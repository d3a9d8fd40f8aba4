package app.res;

import J3.c_2;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;

import l1.y0_2;

public abstract class ConfigurationMetricsKt {
    public static final ConfigurationMetrics createConfigurationMetrics(
            Activity activity,
            c_2 calculator,
            Configuration configuration
    ) {
        Ib.t_2.i(activity, "activity");
        Ib.t_2.i(calculator, "calculator");
        Ib.t_2.i(configuration, "configuration");
        // Current bounds come from calculator.c and maximum bounds from calculator.a. Both are
        // computed once, here.
        return new ConfigurationMetricsImpl(
                createBoundsProvider(calculator.c(activity)),
                createBoundsProvider(calculator.a(activity)),
                configuration.densityDpi,
                a2.a_2.a(activity)
        );
    }

    public static final ConfigurationMetrics createDefaultConfigurationMetrics(Activity activity) {
        Ib.t_2.i(activity, "<this>");
        // Mask 6 sets bits 2 and 4, so the calculator and the configuration are both defaulted and
        // the nulls passed are never used.
        return createConfigurationMetricsWithDefaults(activity, (c_2) null, (Configuration) null, 6, (Object) null) ;
    }

    // Replaces the arguments whose bits are set in mask with their defaults.
    public static ConfigurationMetrics createConfigurationMetricsWithDefaults(
            Activity act,
            c_2 calculator,
            Configuration cfg,
            int mask,
            Object marker
    ) {
        // Bit 1 is not checked, so act is always the caller's own.
        if ((mask & 2) != 0) {
            calculator = c_2.a.c();
        }
        if ((mask & 4) != 0) {
            cfg = act.getResources().getConfiguration();
            Ib.t_2.h(cfg, "getConfiguration(...)");
        }
        return createConfigurationMetrics(act, calculator, cfg);
    }

    private static final BoundsProvider createBoundsProvider(final J3.a_2 metrics) {
        return new BoundsProvider() {
            private final k1.g_2 bounds;

            {
                // Bounds are converted once at construction. Later window changes are not
                // reflected.
                this.bounds = y0_2.e(metrics.a());
            }

            @Override
            public k1.g_2 getBounds() {
                return this.bounds;
            }

            @Override
            public Rect toRect() {
                return BoundsProvider.super.toRect();
            }
        };
    }
}
