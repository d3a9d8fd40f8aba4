package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
