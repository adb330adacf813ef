// Stand-in for Kotlin's SynchronizedLazyImpl (shrunk name i.e_2); hands on to the real kotlin.LazyKt.lazy(lock, ...).
package i;

public final class e_2<T> implements c_2<T> {
    private final kotlin.Lazy<T> lazy;

    // mask bit 2 means the lock takes its default: the lazy value itself. init (the shrunk Function0) runs once.
    @SuppressWarnings("unchecked")
    public e_2(i.m.a.a_2<? extends T> init, Object lock, int mask) {
        lazy = kotlin.LazyKt.lazy((mask & 2) != 0 ? null : lock, () -> (T) init.a());
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }
}
