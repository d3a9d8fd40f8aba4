package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' com.google.android.gms.tasks.Task (not served by the registries
 * this build uses): the result of an asynchronous operation. Only the members this app calls.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task; throws IllegalStateException before completion. */
    public abstract TResult getResult();

    /** The failure of an unsuccessful task, or null. */
    public abstract Exception getException();

    /** The listener is called once the task completes (at once if it already has). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
