/*
 * Builds per-process storage key names once at class load, placing a Base64 form of the process
 * name inside each key so every process of the app gets its own pair.
 */
package app.session;

import android.util.Base64;

import id.q_2;

public final class SessionKeys {
    public static final SessionKeys instance = new SessionKeys();
    // Flags 10 = URL_SAFE | NO_WRAP
    private static final String processNameHash = Base64.encodeToString(q_2.z(ProcessInfos.instance.getProcessName()), 10);
    /**
     * Static fields initialize in textual order, so processNameHash must stay above these two or
     * the keys would embed "null".
     */
    private static final String sessionDataKey = "firebase_session_" + processNameHash + "_data";
    private static final String settingsKey = "firebase_session_" + processNameHash + "_settings";

    private SessionKeys() {
    }

    public final String getSessionDataKey() {
        return sessionDataKey;
    }

    public final String getSettingsKey() {
        return settingsKey;
    }
}
