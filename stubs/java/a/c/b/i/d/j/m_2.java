// Stand-in for Crashlytics' job that saves the user data (shrunk name a.c.b.i.d.j.m_2).
package a.c.b.i.d.j;

import java.util.concurrent.Callable;

/** No crash report store here: the id stays in the a1 in memory, so there is nothing to write. */
public final class m_2 implements Callable<Void> {
    public m_2(t controller, a1 metadata) {
    }

    @Override
    public Void call() {
        return null;
    }
}
