// Stand-in for Retrofit's Response (shrunk name n.e0) as handed to n.f_2; b is the body, null on a non-2xx reply.
package n;

public final class e0<T> {
    public final T b;

    public e0(T b) {
        this.b = b;
    }
}
