/*
 * Converts a byte count and a millisecond duration, the second argument, into kilobytes (1000
 * bytes) per second, logging both inputs.
 */
package app.diag;

public abstract class ThroughputCalc {
    public static final double computeRate(long totalSize, long start) {
        DebugLog.debug("ClientStatus", "content length = " + totalSize + " bytes");
        DebugLog.debug("ClientStatus", "duration = " + start + " ms");
        double sizeKb = totalSize / 1000.0d;
        double timeSeconds = start / 1000.0d;
        // A zero size or duration returns 0 instead of dividing. Example: 50000 bytes over 2000 ms
        // gives 50 / 2 = 25.0.
        if (totalSize == 0) {
            return 0.0d;
        }
        if (start == 0) {
            return 0.0d;
        }
        double bandwidth = sizeKb / timeSeconds;
        return bandwidth;
    }
}
