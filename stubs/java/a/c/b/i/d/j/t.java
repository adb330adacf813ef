// Stand-in for Crashlytics' CrashlyticsController (shrunk name a.c.b.i.d.j.t); only the members the app calls.
package a.c.b.i.d.j;

import a.c.a.b.j.h_2;
import java.util.concurrent.Callable;

public final class t {
    /** The user metadata (user id). */
    public final a1 d = new a1();

    /** The background worker. */
    public final Worker e = new Worker();

    public static final class Worker {
        /** submit: runs the job at once; the task holds its result or exception. */
        public <R> h_2<R> b(Callable<R> job) {
            return b.b.k.t.g(Runnable::run, job);
        }
    }
}
