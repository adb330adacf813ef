// Stand-in for Google Play services' OnCompleteListener (shrunk name a.c.a.b.j.c_2).
package a.c.a.b.j;

public interface c_2<R> {
    /** onComplete. */
    void a(h_2<R> task);
}
