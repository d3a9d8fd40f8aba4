/*
 * Formats log lines. Level and tag formatting go to the interface's default helpers, and each full
 * message gets the injected provider's d() value in front, separated by a space.
 */
package app.logs;

import Ib.t_2;

import V3.m_2;
import V3.p_2;

public final class TimestampLogFormatter implements m_2 {
    private final Hb.a_2 timestampProvider;

    public TimestampLogFormatter(Hb.a_2 timestampProvider) {
        t_2.i(timestampProvider, "timestampProvider");
        this.timestampProvider = timestampProvider;
    }

    @Override
    public String a(p_2 level) {
        return m_2.a_2.b(this, level);
    }

    @Override
    public String b(String tag) {
        return m_2.a_2.c(this, tag);
    }

    @Override
    public String c(p_2 level, String tag, String message) {
        t_2.i(message, "message");
        String format = m_2.a_2.a(this, level, tag, message);
        // The provider is read once for each formatted line, so every line gets its own prefix.
        return this.timestampProvider.d() + " " + format;
    }
}
