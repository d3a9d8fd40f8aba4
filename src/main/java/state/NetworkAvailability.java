/*
 * Three network states; entries lists values() in declaration order.
 */
package state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkAvailability {
    Available,
    UnavailableAirplaneMode,
    Unavailable;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
