// Stand-in for Google Play services' Tasks.call (which the shrinker moved into b.b.k.t).
package b.b.k;

import a.c.a.b.j.h_2;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class t {
    private t() {
    }

    /** Runs the callable on the executor; the task completes with its result or its exception. */
    public static <R> h_2<R> g(Executor executor, Callable<R> callable) {
        h_2<R> task = new h_2<>();
        executor.execute(() -> {
            R result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.complete(null, e);
                return;
            }
            task.complete(result, null);
        });
        return task;
    }
}
