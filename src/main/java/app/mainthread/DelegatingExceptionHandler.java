/*
 * Forwards every coroutine-context and error-handling call to the single GlobalExceptionHandler
 * instance. Equality treats this wrapper and that instance as interchangeable.
 */
package app.mainthread;

import Hb.p_2;

import nd.M;

import wb.CoroutineContext;

/**
 * Forwards every call to GlobalExceptionHandler.INSTANCE.
 */
public final class DelegatingExceptionHandler implements M {
    private final GlobalExceptionHandler delegate = GlobalExceptionHandler.INSTANCE;

    public CoroutineContext A0(CoroutineContext context) {
        return delegate.A0(context);
    }

    public CoroutineContext M0(CoroutineContext.c_2 key) {
        return delegate.M0(key);
    }

    public Object M1(Object initial, p_2 operation) {
        return delegate.M1(initial, operation);
    }

    public void c1(CoroutineContext context, Throwable error) {
        delegate.c1(context, error);
    }

    public boolean equals(Object other) {
        return other instanceof DelegatingExceptionHandler || other instanceof GlobalExceptionHandler;
    }

    public CoroutineContext.c_2 getKey() {
        return delegate.getKey();
    }

    /**
     * Returning the instance's hash keeps hashCode consistent with equals, which counts either
     * class as equal.
     */
    public int hashCode() {
        return GlobalExceptionHandler.INSTANCE.hashCode();
    }

    public CoroutineContext.b_2 i(CoroutineContext.c_2 key) {
        return delegate.i(key);
    }
}
