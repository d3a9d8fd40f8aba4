/*
 * Collects uncaught errors in a process-wide singleton. Under one static lock, handleInternal
 * offers each error to the registered handlers in map insertion order; if the map is empty, it
 * stores the error in a pending list instead. While the enabled flag is false, it returns false
 * and records nothing. The c1 entry point throws a fixed throwable only when a handler took the
 * error.
 */
package app.mainthread;

import Hb.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nd.M;

import sd.k_2;

import wb.CoroutineContext;
import wb.a_2;

public final class GlobalExceptionHandler extends a_2 implements M {
    public static final GlobalExceptionHandler INSTANCE = new GlobalExceptionHandler();

    private static final Object lock = new Object();
    private static final List pendingErrors = new ArrayList();
    private static final Map handlers = new LinkedHashMap();
    private static boolean enabled = false;

    private GlobalExceptionHandler() {
        super(M.w4);
    }

    /**
     * The result is true exactly when the map holds at least one handler, since every handler is
     * called and none can decline the error.
     */
    private final boolean notifyHandlers(Throwable error) {
        boolean notifiedAny = false;
        for (l_2 handler : (Collection<l_2>) handlers.values()) {
            handler.z(error);
            notifiedAny = true;
        }
        return notifiedAny;
    }

    public boolean equals(Object other) {
        return other instanceof GlobalExceptionHandler || other instanceof DelegatingExceptionHandler;
    }

    /**
     * Passes the error to the registered handlers; if none took it, keeps it as pending.
     */
    public final boolean handleInternal(Throwable error) {
        // One lock guards the enabled flag, the handler map and the pending list together, so the
        // check, the notification and the queueing happen as one step.
        synchronized (lock) {
            if (!enabled) {
                return false;
            }
            if (INSTANCE.notifyHandlers(error)) {
                return true;
            }
            pendingErrors.add(error);
            return false;
        }
    }

    public void c1(CoroutineContext context, Throwable error) {
        if (INSTANCE.handleInternal(error)) {
            // A handled error ends the call by throwing k_2.c, which needs no throws clause; an
            // unhandled error lets c1 return normally.
            throw sneakyThrow(k_2.c);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
