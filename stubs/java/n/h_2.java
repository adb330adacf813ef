// Stand-in for Retrofit's CompletableFutureCallAdapterFactory (shrunk name n.h_2); only its INSTANCE (a) is used.
package n;

public final class h_2 extends e_2.a_2 {
    public static final h_2 a = new h_2();
}
