package app.connecting;

/**
 * Texts of the connecting screen: the stage messages that ConnectingViewModel walks through, and
 * the titles and button labels around them.
 */
public interface ConnectingStrings {
    String initialMessage();

    String secondMessage();

    String thirdMessage();

    /** Shown in the fourth stage when the virtual device is being restarted. */
    String restartMessage();

    /** Shown in the fourth stage otherwise. */
    String longWaitMessage();

    String finalMessage();

    String getConnectingTitle();

    String getRetryLabel();

    String getCancelLabel();

    String getErrorTitle();

    String getDisclaimer();

    String getOkLabel();
}
