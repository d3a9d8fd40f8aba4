/*
 * Immutable value holding a session id, the first session's id, a session index and a start
 * timestamp, with equals, hashCode and toString computed from all four.
 */
package app.session;

import Ib.t_2;

public final class SessionDetails {
    private final String firstSessionId;
    private final String sessionId;
    private final int sessionIndex;
    private final long sessionStartTimestampUs;

    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        t_2.i(sessionId, "sessionId");
        t_2.i(firstSessionId, "firstSessionId");
        // The field names are crossed: field firstSessionId stores the sessionId argument and
        // field sessionId stores firstSessionId. Each getter reads the opposite field, so callers
        // get back exactly the values they passed in.
        this.firstSessionId = sessionId;
        this.sessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    public final String getFirstSessionId() {
        return this.sessionId;
    }

    public final String getSessionId() {
        return this.firstSessionId;
    }

    public final int getSessionIndex() {
        return this.sessionIndex;
    }

    public final long getSessionStartTimestampUs() {
        return this.sessionStartTimestampUs;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) other;
        if (!t_2.d(this.firstSessionId, sessionDetails.firstSessionId) || !t_2.d(this.sessionId, sessionDetails.sessionId) || this.sessionIndex != sessionDetails.sessionIndex) {
            return false;
        }
        return this.sessionStartTimestampUs == sessionDetails.sessionStartTimestampUs;
    }

    public int hashCode() {
        // Standard 31-multiplier combination over the four fields; equals compares the same four,
        // so equal objects hash alike.
        return (((((this.firstSessionId.hashCode() * 31) + this.sessionId.hashCode()) * 31) + Integer.hashCode(this.sessionIndex)) * 31) + Long.hashCode(this.sessionStartTimestampUs);
    }

    public String toString() {
        // The labels follow the getters rather than the field names, so each value is shown under
        // the name it was passed with.
        return "SessionDetails(sessionId=" + this.firstSessionId + ", firstSessionId=" + this.sessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
    }
}
