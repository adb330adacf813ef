// Stand-in for Google Play services' Task; only the members the app calls.
package com.google.android.gms.tasks;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class Task<R> {
    private boolean complete;
    private R result;
    private Exception failure;
    private final List<OnCompleteListener<R>> waiting = new ArrayList<>();

    /** Completes the task once (failed when failure is non-null) and calls the waiting listeners. */
    public void complete(R result, Exception failure) {
        List<OnCompleteListener<R>> listeners;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.failure = failure;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (OnCompleteListener<R> listener : listeners) listener.onComplete(this);
    }

    /** Calls the listener now if complete, else on completion. */
    public Task<R> addOnCompleteListener(Activity activity, OnCompleteListener<R> listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    public synchronized R getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (failure != null) throw new RuntimeException(failure);
        return result;
    }

    /** Null while incomplete or when successful. */
    public synchronized Exception getException() {
        return failure;
    }
}
