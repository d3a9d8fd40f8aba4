/*
 * Three width classes in the order Compact, Medium, Expanded; ENTRIES wraps values() in a Kotlin
 * EnumEntries list.
 */
package ui;

import kotlin.enums.EnumEntriesKt;

public enum WindowWidthClass {
    Compact,
    Medium,
    Expanded;

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
