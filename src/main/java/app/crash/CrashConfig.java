package app.crash;

/**
 * Device and app details that CrashReporter gathers and CrashHandler writes at the head of each
 * stack trace file.
 */
final class CrashConfig {
    /** Version of the trace file layout. */
    static String traceVersion = "1";
    static String appVersion;
    static String packageName;
    static String filesPath;
    static String phoneModel;
    static String androidVersion;
    static String displayInfo;
    static String account;

    private CrashConfig() {
    }
}
