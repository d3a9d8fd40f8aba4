/*
 * Turns session lifecycle callbacks into Firebase Analytics events and echoes each one to
 * DebugLog. Every event carries the account name as account_id. Two fields carry state between
 * calls: onConnectionAttempt stores the connection type, and onSuccessfulConnect stamps the
 * session start. Each disconnect path reports against those values and then resets both, so the
 * expected order is attempt, connect, then one disconnect. A zero start time means no connected
 * session, and a null type is reported as unknown.
 */
package analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.diag.DebugLog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;

public final class AnalyticsHelper implements AnalyticsTracker {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_PARAMS = 8;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Wall-clock milliseconds of the last successful connect; 0 means no connected session, and
     * every disconnect path restores 0.
     */
    private long sessionStartTime;
    /**
     * Set by onConnectionAttempt and read by later events, which send unknown while it is null;
     * cleared together with the start time.
     */
    private String connectionType;

    public AnalyticsHelper(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onInactivityTimeout(String accountName) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        // Elapsed milliseconds since onSuccessfulConnect: for example, connected at 1,000 and
        // timed out at 61,000 gives 60,000.
        long duration = System.currentTimeMillis() - this.sessionStartTime;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        ParametersBuilder bundle = new ParametersBuilder();
        bundle.param("account_id", accountName);
        bundle.param("session_duration", duration);
        bundle.param("disconnect_policy_type", "inactivity");
        firebaseAnalytics.logEvent("policy_forced_disconnect", bundle.getBundle());
        // State is cleared only after logEvent, so the event above still reports this session's
        // values.
        this.sessionStartTime = 0L;
        this.connectionType = null;
        DebugLog.debug("AnalyticsHelper", "inactivityTimeout: " + accountName + "; duration: " + duration);
    }

    @Override
    public void onSuccessfulConnect(String accountName) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        ParametersBuilder bundle = new ParametersBuilder();
        bundle.param("account_id", accountName);
        // The same timestamp is stored and reported, so later durations are measured from the
        // value sent in this event.
        long startTime = System.currentTimeMillis();
        this.sessionStartTime = startTime;
        bundle.param("session_start_time", startTime);
        // Uses the type from the preceding onConnectionAttempt, or unknown if none was recorded or
        // it has since been reset.
        String str = this.connectionType;
        if (str == null) {
            str = "unknown";
        }
        bundle.param("connection_type", str);
        firebaseAnalytics.logEvent("virtual_workspace_connected", bundle.getBundle());
        DebugLog.debug("AnalyticsHelper", "successfulConnect: " + accountName);
    }

    @Override
    public void onUserDisconnect(String accountName) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        // A zero start (no successful connect) reports a duration of 0 instead of subtracting from
        // zero.
        long duration = this.sessionStartTime != 0 ? System.currentTimeMillis() - this.sessionStartTime : 0L;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        ParametersBuilder bundle = new ParametersBuilder();
        bundle.param("account_id", accountName);
        bundle.param("session_duration", duration);
        String str = this.connectionType;
        if (str == null) {
            str = "unknown";
        }
        bundle.param("connection_type", str);
        firebaseAnalytics.logEvent("user_initiated_disconnect_requested", bundle.getBundle());
        this.sessionStartTime = 0L;
        this.connectionType = null;
        DebugLog.debug("AnalyticsHelper", "userDisconnect: " + accountName + "; duration: " + duration);
    }

    @Override
    public void onUnexpectedDisconnect(String accountName, int errorCode, String errorReason) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        // A nonzero start means the session had connected, so a live session dropped and a
        // disconnected event with a duration is sent. Otherwise the connection never succeeded and
        // a connection_failed event without a duration is sent.
        if (this.sessionStartTime != 0) {
            long duration = System.currentTimeMillis() - this.sessionStartTime;
            FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
            ParametersBuilder bundle = new ParametersBuilder();
            bundle.param("account_id", accountName);
            bundle.param("error_code", errorCode);
            bundle.param("failure_reason", errorReason);
            bundle.param("session_duration", duration);
            String str = this.connectionType;
            if (str == null) {
                str = "unknown";
            }
            bundle.param("connection_type", str);
            firebaseAnalytics.logEvent("virtual_workspace_disconnected", bundle.getBundle());
            DebugLog.debug("AnalyticsHelper", "unknown disconnect: " + accountName + "; duration: " + duration + "; error: " + errorReason);
        } else {
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            ParametersBuilder bundle2 = new ParametersBuilder();
            bundle2.param("account_id", accountName);
            bundle2.param("error_code", errorCode);
            bundle2.param("failure_reason", errorReason);
            String str2 = this.connectionType;
            if (str2 == null) {
                str2 = "unknown";
            }
            bundle2.param("connection_type", str2);
            firebaseAnalytics2.logEvent("virtual_workspace_connection_failed", bundle2.getBundle());
            DebugLog.debug("AnalyticsHelper", "unknown connect failed: " + accountName + "; error (" + errorCode + "): " + errorReason);
        }
        // Both branches fall through to this reset, so the next attempt starts with no start time
        // and no type.
        this.sessionStartTime = 0L;
        this.connectionType = null;
    }

    @Override
    public void onConnectionAttempt(String accountName, String connectionType) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        ParametersBuilder bundle = new ParametersBuilder();
        bundle.param("account_id", accountName);
        // The account name fills both account_id and account_display_name, and
        // is_first_connect_during_provisioning is always sent as 0.
        bundle.param("account_display_name", accountName);
        bundle.param("connection_type", connectionType);
        bundle.param("is_first_connect_during_provisioning", 0);
        firebaseAnalytics.logEvent("connection_attempt_started", bundle.getBundle());
        // Stored after the event is logged so that onSuccessfulConnect and the disconnect events
        // that follow can report it.
        this.connectionType = connectionType;
    }

    /**
     * Has no members; the DefaultConstructorMarker overload only delegates to the private
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
