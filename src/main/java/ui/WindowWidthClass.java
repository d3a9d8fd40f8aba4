package ui;

import zb.b_2;

public enum WindowWidthClass {
    Compact,
    Medium,
    Expanded;

    /**
     * Built from values(), so it follows declaration order: Compact, Medium, Expanded.
     */
    private static final zb.a_2 ENTRIES = b_2.a(values());
}
