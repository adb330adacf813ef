// Stand-in for Retrofit's Call (shrunk name n.d_2): the real retrofit2.Call plus L(), enqueue with an n.f_2.
package n;

public interface d_2<T> extends retrofit2.Call<T> {
    void L(f_2<T> callback);
}
