package com.google.android.gms.tasks;

/** Stand-in (stubs/) for Google Play services: told when a Task completes. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
