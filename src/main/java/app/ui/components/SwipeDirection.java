package app.ui.components;

import zb.a_2;

/**
 * Two swipe directions; entries wraps values() once when the enum loads.
 */
enum SwipeDirection {

    Start,
    End;

    private static final a_2 entries = zb.b_2.a(values());
}
