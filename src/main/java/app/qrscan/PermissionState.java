/*
 * Three permission states, UNKNOWN, GRANTED and DENIED, kept in entries in declaration order.
 */
package app.qrscan;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionState {
   UNKNOWN,
   GRANTED,
   DENIED;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
