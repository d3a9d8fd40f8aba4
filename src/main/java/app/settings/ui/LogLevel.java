/*
 * Six log levels, NONE through VERBOSE in that declared order, each carrying a display label;
 * getEntries returns the EnumEntries list built once from values().
 */
package app.settings.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
   NONE("None"),
   ERROR("Error"),
   WARNING("Warning"),
   INFO("Info"),
   DEBUG("Debug"),
   VERBOSE("Verbose");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String label;

   private LogLevel(String label) {
      this.label = label;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getLabel() {
      return this.label;
   }
}
