package support.core;

import Ib.t_2;

/**
 * Holds a response together with the throwable that made it fail.
 */
public final class FailedResponse {

    private final Va.c_2 response;
    private final Throwable cause;

    /**
     * Both fields are set once here and never change. The class offers no accessor for either.
     */
    public FailedResponse(Va.c_2 response, Throwable cause) {
        t_2.i(response, "response");
        t_2.i(cause, "cause");
        this.response = response;
        this.cause = cause;
    }
}
