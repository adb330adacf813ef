// Stand-in for Crashlytics' UserMetadata (shrunk name a.c.b.i.d.j.a1); keeps the user id in memory.
package a.c.b.i.d.j;

public final class a1 {
    private volatile String userId;

    /** setUserId. */
    public void a(String id) {
        userId = id;
    }
}
