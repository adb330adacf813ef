// Stand-in for Firebase's RemoteConfigComponent (shrunk name a.c.b.r.o); only the members the app calls.
package a.c.b.r;

public final class o {
    private final g_2 config = new g_2();

    /** getDefault: always the same remote config. */
    public g_2 c() {
        return config;
    }
}
