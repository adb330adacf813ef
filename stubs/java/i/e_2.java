// Stand-in for Kotlin's SynchronizedLazyImpl (shrunk name i.e_2): runs its initializer once, under a lock.
package i;

public final class e_2<T> implements c_2<T> {
    private i.m.a.a_2<? extends T> init;
    private final Object lock;
    private boolean done;
    private T value;

    // mask bit 2 means the lock takes its default: this object.
    public e_2(i.m.a.a_2<? extends T> init, Object lock, int mask) {
        this.init = init;
        this.lock = (mask & 2) != 0 ? this : lock;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        synchronized (lock) {
            if (!done) {
                value = (T) init.a();
                done = true;
                init = null;
            }
            return value;
        }
    }
}
