/*
 * Static logger that writes each message into one shared in-memory PrintStream and then hands the
 * text to Android logcat through emit. A single level from 0 to 5 (none, error, warn, info, debug,
 * verbose) gates every call: each method compares it with its own threshold and passes the
 * matching android.util.Log priority (2 verbose through 6 error). The logging methods are static
 * synchronized, so the shared buffer is filled and emptied under the class lock, one message at a
 * time.
 */
package app.diag;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public abstract class DebugLog {
    /**
     * Starts at 0, so nothing is logged until setLevel picks a higher level.
     */
    private static int level;
    /**
     * The buffer holds only the message being built between a format call and emit; emit clears
     * it.
     */
    static ByteArrayOutputStream buffer = null;
    static PrintStream writer = null;

    static {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        buffer = byteArrayOutputStream;
        writer = new PrintStream(byteArrayOutputStream);
    }

    /**
     * Overloads with only a Throwable log just its stack trace as the body.
     */
    public static final synchronized void debug(String tag, Throwable ex) {
        synchronized (DebugLog.class) {
            if (level >= 4) {
                emit(tag, 3, ex);
            }
        }
    }

    public static final synchronized void debug(String tag, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 4) {
                try {
                    // A bad format string or argument throws here and is ignored; emit still runs,
                    // so the entry is logged with whatever reached the buffer.
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 3, null);
            }
        }
    }

    public static final synchronized void debug(String tag, Throwable ex, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 4) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 3, ex);
            }
        }
    }

    /**
     * Warnings need level 2 or higher and use logcat priority 5.
     */
    public static final synchronized void warn(String tag, Throwable ex) {
        synchronized (DebugLog.class) {
            if (level >= 2) {
                emit(tag, 5, ex);
            }
        }
    }

    public static final synchronized void warn(String tag, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 2) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 5, null);
            }
        }
    }

    public static final synchronized void warn(String tag, Throwable ex, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 2) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 5, ex);
            }
        }
    }

    /**
     * Info messages need level 3 or higher and use priority 4.
     */
    public static final synchronized void info(String tag, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 3) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 4, null);
            }
        }
    }

    public static final synchronized void info(String tag, Throwable ex, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 3) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 4, ex);
            }
        }
    }

    /**
     * An error meant for development builds. This build has no production variant, so it is logged
     * as any error.
     */
    public static final void errorNonProd(String tag, String message, Object... args) {
        error(tag, message, args);
    }

    /**
     * Errors are dropped only at level 0 and use priority 6.
     */
    public static final synchronized void error(String tag, Throwable ex) {
        synchronized (DebugLog.class) {
            if (level >= 1) {
                emit(tag, 6, ex);
            }
        }
    }

    public static final synchronized void error(String tag, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 1) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 6, null);
            }
        }
    }

    public static final synchronized void error(String tag, Throwable ex, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 1) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 6, ex);
            }
        }
    }

    /**
     * Logs a caught exception with its message at error level.
     */
    public static final void logException(String tag, Throwable ex, String message, Object... args) {
        error(tag, ex, message, args);
    }

    /**
     * Verbose messages need level 5 and use priority 2, the lowest.
     */
    public static final synchronized void verbose(String tag, Throwable ex) {
        synchronized (DebugLog.class) {
            if (level >= 5) {
                emit(tag, 2, ex);
            }
        }
    }

    public static final synchronized void verbose(String tag, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 5) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 2, null);
            }
        }
    }

    public static final synchronized void verbose(String tag, Throwable ex, String message, Object... args) {
        synchronized (DebugLog.class) {
            if (level >= 5) {
                try {
                    writer.format(message, args);
                } catch (Exception e) {
                }
                emit(tag, 2, ex);
            }
        }
    }

    /**
     * Compares against this class's own 0 to 5 scale, not Log priorities, and ignores the tag:
     * isLoggable(tag, 5) is true only when the level is verbose.
     */
    public static final boolean isLoggable(String tag, int minLevel) {
        if (level >= minLevel) {
            return true;
        }
        return false;
    }

    // Writes the buffered text (plus an optional stack trace) to logcat and clears the buffer.
    static final void emit(String tag, int priority, Throwable ex) {
        String body;
        // emit is not synchronized itself; it relies on its callers holding the class lock while
        // it reads and resets the shared buffer. The thread name and caller's tag become the
        // logcat tag.
        String msg = String.format("[%s] Examplesoft %s", Thread.currentThread().getName(), tag);
        if (ex != null) {
            writer.append('\n').append(Log.getStackTraceString(ex));
        }
        // Flushing first makes sure everything written through the PrintStream is in the buffer
        // before it is read.
        writer.flush();
        String logString = buffer.toString();
        // Exactly one trailing newline is cut, for example from a format ending in %n.
        if (logString.endsWith("\n")) {
            body = logString.substring(0, logString.length() - 1);
        } else {
            body = logString;
        }
        Log.println(priority, msg, body);
        // Resetting after printing makes the next message start from an empty buffer.
        buffer.reset();
    }

    /**
     * Names must match exactly in lower case.
     */
    public static void setLevel(String name) {
        if (name.equals("verbose")) {
            level = 5;
            return;
        }
        if (name.equals("debug")) {
            level = 4;
            return;
        }
        if (name.equals("info")) {
            level = 3;
            return;
        }
        if (name.equals("warn")) {
            level = 2;
            return;
        }
        if (name.equals("error")) {
            level = 1;
        } else if (name.equals("none")) {
            level = 0;
        } else {
            // Any other name, such as "Verbose" with a capital letter, falls back to debug (4).
            level = 4;
        }
    }
}
