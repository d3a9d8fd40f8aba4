package options;

import android.os.Bundle;

import transport.Session;

/**
 * The settings of one session, read from the account's connection bundle: which protocol to
 * speak, whether to keep the connection alive, and whether audio is Opus-coded each way.
 */
public final class SessionOptions {
    private final boolean grpc;
    private final boolean keepAlive;
    private final boolean opusEncode;
    private final boolean opusDecode;

    public SessionOptions(Bundle extras) {
        // "virtual-device-protocol" is only set for the debug account; SPICE is the default.
        this.grpc = "grpc".equalsIgnoreCase(extras.getString("virtual-device-protocol"));
        this.keepAlive = extras.getBoolean("keepalive-enable", false);
        this.opusEncode = !extras.getBoolean("no-opus-encode", false);
        this.opusDecode = !extras.getBoolean("no-opus-decode", false);
    }

    public boolean isGrpc() {
        return grpc;
    }

    /**
     * Stores the options as session attributes, where the channels read them. Must run before
     * the session connects.
     */
    public void applyTo(Session session) {
        session.getProperty("keepalive-enable", keepAlive);
        session.getProperty("opus-encode", opusEncode);
        session.getProperty("opus-decode", opusDecode);
    }

    /**
     * Minutes the session stays open once the app has left the screen, from the account's
     * "disconnect-policy": 0 ("immediately") ends it at once, -1 ("keepopen") never, and
     * "delayedN" or N waits N minutes. An unreadable value counts as one minute, the default.
     */
    public static int disconnectDelayMinutes(Bundle extras) {
        String policy = extras != null ? extras.getString("disconnect-policy", "delayed1") : "delayed1";
        if ("immediately".equals(policy)) {
            return 0;
        }
        if ("keepopen".equals(policy)) {
            return -1;
        }
        String number = policy.startsWith("delayed") ? policy.substring("delayed".length()) : policy;
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
