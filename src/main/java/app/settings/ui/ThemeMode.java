/*
 * Three theme choices, each with a fixed display label; getEntries returns all constants in
 * declaration order from a list built once from values().
 */
package app.settings.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    AUTOMATIC("Automatic"),
    LIGHT("Light"),
    DARK("Dark");

    private static final EnumEntries<ThemeMode> entries = EnumEntriesKt.enumEntries(values());
    private final String label;

    ThemeMode(String label) {
        this.label = label;
    }

    public static EnumEntries<ThemeMode> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
