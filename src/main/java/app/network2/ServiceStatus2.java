package app.network2;

import zb.b_2;

/**
 * Declares a two-value Availability enum, a status getter and an availability check.
 */
public interface ServiceStatus2 {

    enum Availability {
        Available,
        Unavailable;

        private static final zb.a_2 ENTRIES = b_2.a(values());
    }

    qd.f_2 getStatus();

    boolean isAvailable();
}
