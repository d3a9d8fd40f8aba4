/*
 * Immutable value pairing an EventType with the session data (SheetBarBinding) and an
 * ApplicationInfo. All three are checked in the constructor, and equals, hashCode and toString use
 * all three.
 */
package app.session;

import Ib.t_2;

public final class SessionEvent {
    private final EventType eventType;
    private final SheetBarBinding sessionData;
    private final ApplicationInfo applicationInfo;

    public SessionEvent(EventType eventType, SheetBarBinding sessionData, ApplicationInfo applicationInfo) {
        t_2.i(eventType, "eventType");
        t_2.i(sessionData, "sessionData");
        t_2.i(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final ApplicationInfo getApplicationInfo() {
        return this.applicationInfo;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final SheetBarBinding getSessionData() {
        return this.sessionData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) other;
        // eventType is compared with != (reference identity), while the other two fields go
        // through t_2.d.
        if (this.eventType != sessionEvent.eventType || !t_2.d(this.sessionData, sessionEvent.sessionData)) {
            return false;
        }
        return t_2.d(this.applicationInfo, sessionEvent.applicationInfo);
    }

    public int hashCode() {
        // Computed as ((eventType*31)+sessionData)*31+applicationInfo over the same three fields
        // that equals checks.
        return (((this.eventType.hashCode() * 31) + this.sessionData.hashCode()) * 31) + this.applicationInfo.hashCode();
    }

    public String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
