// Stand-in for FirebaseCrashlytics (shrunk name a.c.b.i.c_2); only the members the app calls.
package a.c.b.i;

import a.c.b.i.d.j.t;

public final class c_2 {
    /** The core, holding the controller. */
    public final Core a = new Core();

    public static final class Core {
        public final t g = new t();
    }
}
