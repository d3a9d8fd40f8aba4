/*
 * Report settings built on a fresh log storage config from LogStorageConfigs.
 */
package app.logs;

public final class ReportConfig extends W3.a_2 {
    public ReportConfig() {
        super(LogStorageConfigs.getLogConfig(), null, null, null, 14, null);
    }
}
