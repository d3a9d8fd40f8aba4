/*
 * Defines the contract for sending log files as a bug report. The static helper fills in a fixed
 * support address, subject and body for each argument flagged in a bit mask, then delegates to
 * sendBugReport, so callers can leave out any of the three.
 */
package app.logs;

import java.util.List;

public interface BugReportSender {
    public static final Defaults DEFAULT = Defaults.INSTANCE;

    // Substitutes the default for every parameter whose bit is set in mask.
    public static Object sendBugReport$default(BugReportSender bugReportSender, List list, String email, String subject, String body, wb.e_2 continuation, int mask, Object marker) {
        // A non-null marker means a super call, which this helper cannot serve, so it throws at
        // once.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendBugReport");
        }
        // Bit 1 belongs to the path list and is never defaulted; for example, mask 6 replaces the
        // email and subject but keeps the caller's body.
        if ((mask & 2) != 0) {
            email = "support@acme.example";
        }
        String emailArg = email;
        if ((mask & 4) != 0) {
            subject = "Log file from the Acme app";
        }
        String subjectArg = subject;
        if ((mask & 8) != 0) {
            body = "The Acme Client log file is attached";
        }
        return bugReportSender.sendBugReport(list, emailArg, subjectArg, body, continuation);
    }

    Object sendBugReport(List<String> logPaths, String email, String subject, String body, wb.e_2 continuation);

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
