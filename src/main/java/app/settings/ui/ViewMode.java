/*
 * Two view modes, LIST and POSTER, with their EnumEntries cached in $ENTRIES.
 */
package app.settings.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewMode {
   LIST,
   POSTER;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
