package app.res;

/**
 * Window size metrics together with the screen density.
 */
public interface ConfigurationMetrics extends androidx.compose.ui.unit.Density {
    /**
     * Maximum and current bounds are given as providers, and density is reported in dpi.
     */
    BoundsProvider getMaximumMetrics();
    BoundsProvider getCurrentMetrics();
    int getDensityDpi();
}
