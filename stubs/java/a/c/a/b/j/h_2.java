// Stand-in for Google Play services' Task (shrunk name a.c.a.b.j.h_2); only the members the app calls.
package a.c.a.b.j;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class h_2<R> {
    private boolean complete;
    private R result;
    private Exception failure;
    private final List<c_2<R>> waiting = new ArrayList<>();

    /** Completes the task once (failed when failure is non-null) and calls the waiting listeners. */
    public void complete(R result, Exception failure) {
        List<c_2<R>> listeners;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.failure = failure;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (c_2<R> listener : listeners) listener.a(this);
    }

    /** addOnCompleteListener: calls the listener now if complete, else on completion. */
    public h_2<R> b(Activity activity, c_2<R> listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(listener);
                return this;
            }
        }
        listener.a(this);
        return this;
    }

    /** isSuccessful. */
    public synchronized boolean l() {
        return complete && failure == null;
    }

    /** getResult. */
    public synchronized R j() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (failure != null) throw new RuntimeException(failure);
        return result;
    }

    /** getException: null while incomplete or when successful. */
    public synchronized Exception getException() {
        return failure;
    }
}
