/*
 * Value object holding a window's current and maximum bounds, a dpi figure and a Compose Density,
 * as built by ConfigurationMetricsKt. Density's own unit conversions follow whatever the wrapped
 * object reports, since they rest on getDensity and getFontScale. Equality, hashing and toString
 * all cover the same four fields, so two instances made from equal parts compare equal and hash
 * alike.
 */
package app.res;

import androidx.compose.ui.unit.Density;

/**
 * Implementation for the external ConfigurationMetrics interface.
 */
final class ConfigurationMetricsImpl implements ConfigurationMetrics, Density {
    /**
     * Holds two bounds providers and a dpi value. getDensity and getFontScale are forwarded to the
     * wrapped density object; Density's own conversions are built on those two.
     */
    private final BoundsProvider current;
    private final BoundsProvider maximum;
    private final int densityDpi;
    private final Density density;

    /**
     * The fields are stored as given. The density object supplies density and font scale.
     */
    public ConfigurationMetricsImpl(final BoundsProvider currentMetrics, final BoundsProvider maximumMetrics, int densityDpi, Density density) {
        // These checks throw before any field is set, so a constructed instance never holds null
        // in the three object fields; densityDpi is a primitive and needs no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentMetrics, "currentMetrics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maximumMetrics, "maximumMetrics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(density, "_density");
        this.current = currentMetrics;
        this.maximum = maximumMetrics;
        this.densityDpi = densityDpi;
        this.density = density;
    }

    @Override
    public BoundsProvider getCurrentMetrics() {
        return this.current;
    }

    @Override
    public int getDensityDpi() { return this.densityDpi; }

    @Override
    public BoundsProvider getMaximumMetrics() {
        return this.maximum;
    }

    @Override
    public float getFontScale() { return this.density.getFontScale(); }

    @Override
    public float getDensity() { return this.density.getDensity(); }

    @Override
    public String toString() {
        return "ConfigurationMetricsImpl(currentMetrics=" + this.current + ", maximumMetrics=" + this.maximum + ", densityDpi=" + this.densityDpi + ", _density=" + this.density + ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the usual multiplier 31 in the same order equals compares
        // them; both methods must keep using the same four fields, or equal objects could hash
        // differently.
        int result = this.current.hashCode();
        result = result * 31 + this.maximum.hashCode();
        result = result * 31 + Integer.hashCode(this.densityDpi);
        result = result * 31 + this.density.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfigurationMetricsImpl)) {
            return false;
        } else {
            ConfigurationMetricsImpl otherMetrics = (ConfigurationMetricsImpl) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // bounds providers count as equal only if their own equals says so.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.current, otherMetrics.current)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.maximum, otherMetrics.maximum)) {
                return false;
            } else if (this.densityDpi != otherMetrics.densityDpi) {
                return false;
            } else {
                // Whether two wrapped Density objects match rests on that object's own equals
                // method.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.density, otherMetrics.density);
            }
        }
    }
}
