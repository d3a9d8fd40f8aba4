/*
 * Lists the causes a connection failure or interruption can report.
 */
package auth.result;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionErrorReason {
    GENERIC,
    NETWORK_LOST,
    NETWORK_HANDOVER,
    AUTHENTICATION_ERROR,
    LOST_FOCUS;

    /**
     * Immutable list of all constants in declaration order.
     */
    private static final EnumEntries reasonEntries = EnumEntriesKt.enumEntries(values());
}
