/*
 * Three snackbar durations; entries lists them in declaration order.
 */
package app.snackbar;

import enums.EntryList;

import enums.EntryLists;

public enum SnackbarDuration {
    Short,
    Long,
    Indefinite;

    private static final EntryList entries = EntryLists.of(values());
}
