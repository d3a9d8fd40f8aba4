package app.res;

/**
 * Implementation for the external ConfigurationMetrics interface.
 */
final class ConfigurationMetricsImpl implements ConfigurationMetrics, a2.e_2 {
    /**
     * Holds two bounds providers and a dpi value. All density conversion calls are forwarded
     * unchanged to the wrapped density object.
     */
    private final BoundsProvider current;
    private final BoundsProvider maximum;
    private final int densityDpi;
    private final a2.e_2 density;

    @Override
    public float m1(float dp) {
        return this.density.m1(dp);
    }

    @Override
    public float n0(long sp) {
        return this.density.n0(sp);
    }

    /**
     * The fields are stored as given. The density object supplies every conversion method below.
     */
    public ConfigurationMetricsImpl(final BoundsProvider currentMetrics, final BoundsProvider maximumMetrics, int densityDpi, a2.e_2 density) {
        Ib.t_2.i(currentMetrics, "currentMetrics");
        Ib.t_2.i(maximumMetrics, "maximumMetrics");
        Ib.t_2.i(density, "_density");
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
    public long I0(float dpi) {
        return this.density.I0(dpi);
    }

    @Override
    public BoundsProvider getMaximumMetrics() {
        return this.maximum;
    }

    @Override
    public float P0(int px) {
        return this.density.P0(px);
    }

    @Override
    public long T1(long textUnit) {
        return this.density.T1(textUnit);
    }

    @Override
    public long Z(float fontSize) {
        return this.density.Z(fontSize);
    }

    @Override
    public float h1() { return this.density.h1(); }

    @Override
    public long a0(long size) {
        return this.density.a0(size);
    }

    @Override
    public float S0(float dpi) {
        return this.density.S0(dpi);
    }

    @Override
    public float a2(long fontSize) { return this.density.a2(fontSize); }

    @Override
    public float getDensity() { return this.density.getDensity(); }

    @Override
    public int E1(float dp) {
        return this.density.E1(dp);
    }

    @Override
    public String toString() {
        return "ConfigurationMetricsImpl(currentMetrics=" + this.current + ", maximumMetrics=" + this.maximum + ", densityDpi=" + this.densityDpi + ", _density=" + this.density + ")";
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using multiplier 31, so equal
        // objects hash alike.
        int result = this.current.hashCode();
        result = result * 31 + this.maximum.hashCode();
        result = result * 31 + Integer.hashCode(this.densityDpi);
        result = result * 31 + this.density.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without comparing any fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfigurationMetricsImpl)) {
            return false;
        } else {
            ConfigurationMetricsImpl otherMetrics = (ConfigurationMetricsImpl) other;
            if (!Ib.t_2.d(this.current, otherMetrics.current)) {
                return false;
            } else if (!Ib.t_2.d(this.maximum, otherMetrics.maximum)) {
                return false;
            } else if (this.densityDpi != otherMetrics.densityDpi) {
                return false;
            } else {
                return Ib.t_2.d(this.density, otherMetrics.density);
            }
        }
    }
}
