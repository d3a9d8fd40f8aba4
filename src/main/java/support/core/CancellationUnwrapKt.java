package support.core;

import Ib.t_2;

import java.util.concurrent.CancellationException;

/**
 * Follows the causes of nested CancellationExceptions and returns the first cause that
 * is not one. Returns the original throwable when the chain ends or a cause points to
 * itself.
 */
public abstract class CancellationUnwrapKt {

    /**
     * For example, a cancellation whose cause is a cancellation caused by an IOException returns
     * the IOException.
     */
    public static final Throwable unwrapCancellation(Throwable throwable) {
        t_2.i(throwable, "<this>");
        Throwable throwable2 = throwable;
        while (throwable2 instanceof CancellationException) {
            CancellationException e = (CancellationException) throwable2;
            // A cause pointing to itself would loop forever, so the original throwable is returned
            // instead.
            if (t_2.d(throwable2, e.getCause())) {
                return throwable;
            }
            throwable2 = e.getCause();
        }
        // Reached when the last cancellation has no cause.
        if (throwable2 == null) {
            throwable2 = throwable;
        }
        return throwable2;
    }

}
