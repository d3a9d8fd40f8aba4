package analytics;

import Ib.k_2;
import Ib.t_2;

import app.diag.DebugLog;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHelper implements AnalyticsTracker {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_PARAMS = 8;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Millis of the last successful connect; 0 means no connected session since the last reset.
     */
    private long sessionStartTime;
    /**
     * Set by onConnectionAttempt and read by later events; null is reported as "unknown".
     */
    private String connectionType;

    public AnalyticsHelper(FirebaseAnalytics firebaseAnalytics) {
        t_2.i(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onInactivityTimeout(String accountName) {
        t_2.i(accountName, "accountName");
        // Measured from the last onSuccessfulConnect, e.g. a connect at 1000 ms and a timeout at
        // 61000 ms gives 60000.
        long duration = System.currentTimeMillis() - this.sessionStartTime;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        J5.a_2 bundle = new J5.a_2();
        bundle.c("account_id", accountName);
        bundle.b("session_duration", duration);
        bundle.c("disconnect_policy_type", "inactivity");
        firebaseAnalytics.a("policy_forced_disconnect", bundle.a());
        // Reset so the next event starts from the no-session state.
        this.sessionStartTime = 0L;
        this.connectionType = null;
        DebugLog.debug("AnalyticsHelper", "inactivityTimeout: " + accountName + "; duration: " + duration);
    }

    @Override
    public void onSuccessfulConnect(String accountName) {
        t_2.i(accountName, "accountName");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        J5.a_2 bundle = new J5.a_2();
        bundle.c("account_id", accountName);
        // The same timestamp is stored and reported, so later durations line up with the logged
        // start.
        long startTime = System.currentTimeMillis();
        this.sessionStartTime = startTime;
        bundle.b("session_start_time", startTime);
        String str = this.connectionType;
        if (str == null) {
            str = "unknown";
        }
        bundle.c("connection_type", str);
        firebaseAnalytics.a("virtual_workspace_connected", bundle.a());
        DebugLog.debug("AnalyticsHelper", "successfulConnect: " + accountName);
    }

    @Override
    public void onUserDisconnect(String accountName) {
        t_2.i(accountName, "accountName");
        long duration = System.currentTimeMillis() - this.sessionStartTime;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        J5.a_2 bundle = new J5.a_2();
        bundle.c("account_id", accountName);
        bundle.b("session_duration", duration);
        String str = this.connectionType;
        if (str == null) {
            str = "unknown";
        }
        bundle.c("connection_type", str);
        firebaseAnalytics.a("user_initiated_disconnect_requested", bundle.a());
        this.sessionStartTime = 0L;
        this.connectionType = null;
        DebugLog.debug("AnalyticsHelper", "userDisconnect: " + accountName + "; duration: " + duration);
    }

    @Override
    public void onUnexpectedDisconnect(String accountName, int errorCode, String errorReason) {
        t_2.i(accountName, "accountName");
        t_2.i(errorReason, "errorReason");
        // A nonzero start time means a connect had succeeded, so this is a dropped session
        // reported with its duration; otherwise the connection never came up and it is reported as
        // a failed attempt without duration.
        if (this.sessionStartTime != 0) {
            long duration = System.currentTimeMillis() - this.sessionStartTime;
            FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
            J5.a_2 bundle = new J5.a_2();
            bundle.c("account_id", accountName);
            bundle.b("error_code", errorCode);
            bundle.c("failure_reason", errorReason);
            bundle.b("session_duration", duration);
            String str = this.connectionType;
            if (str == null) {
                str = "unknown";
            }
            bundle.c("connection_type", str);
            firebaseAnalytics.a("virtual_workspace_disconnected", bundle.a());
            DebugLog.debug("AnalyticsHelper", "unknown disconnect: " + accountName + "; duration: " + duration + "; error: " + errorReason);
        } else {
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            J5.a_2 bundle2 = new J5.a_2();
            bundle2.c("account_id", accountName);
            bundle2.b("error_code", errorCode);
            bundle2.c("failure_reason", errorReason);
            String str2 = this.connectionType;
            if (str2 == null) {
                str2 = "unknown";
            }
            bundle2.c("connection_type", str2);
            firebaseAnalytics2.a("virtual_workspace_connection_failed", bundle2.a());
            DebugLog.debug("AnalyticsHelper", "unknown connect failed: " + accountName + "; error (" + errorCode + "): " + errorReason);
        }
        // Both branches clear the session so a later failure isn't measured against this one.
        this.sessionStartTime = 0L;
        this.connectionType = null;
    }

    @Override
    public void onConnectionAttempt(String accountName, String connectionType) {
        t_2.i(accountName, "accountName");
        t_2.i(connectionType, "connectionType");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        J5.a_2 bundle = new J5.a_2();
        bundle.c("account_id", accountName);
        // The display name is sent as the account name itself.
        bundle.c("account_display_name", accountName);
        bundle.c("connection_type", connectionType);
        // Always reported as 0 from here.
        bundle.b("is_first_connect_during_provisioning", 0);
        firebaseAnalytics.a("connection_attempt_started", bundle.a());
        // Stored after sending, so the connect and disconnect events of this attempt report the
        // same type.
        this.connectionType = connectionType;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(k_2 defaultConstructorMarker) {
            this();
        }
    }
}
