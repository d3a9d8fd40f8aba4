package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' com.google.android.gms.tasks.RuntimeExecutionException: thrown by
 * Task.getResult() when the task failed.
 */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
