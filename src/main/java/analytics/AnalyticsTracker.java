/*
 * Declares the five session callbacks that AnalyticsHelper turns into analytics events, each keyed
 * by an account name.
 */
package analytics;

public interface AnalyticsTracker {

    void onInactivityTimeout(String accountName);

    void onSuccessfulConnect(String accountName);

    void onUserDisconnect(String accountName);

    void onUnexpectedDisconnect(String accountName, int errorCode, String errorReason);

    void onConnectionAttempt(String accountName, String connectionType);
}
