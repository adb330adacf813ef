// Stand-in for Retrofit's Callback (shrunk name n.f_2): a() is onFailure, b() is onResponse.
package n;

public interface f_2<T> {
    void a(d_2<T> call, Throwable t);

    void b(d_2<T> call, e0<T> response);
}
