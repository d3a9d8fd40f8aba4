/*
 * Lists the two ways a session can be started, each paired with the lowercase string returned by
 * getWireValue, such as "restart" for RESTART.
 */
package app.network2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionStartMode {
    START("start"),
    RESTART("restart");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String wireValue;

    SessionStartMode(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return wireValue;
    }
}
