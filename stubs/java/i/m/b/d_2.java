// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (shrunk name i.m.b.d_2); only the constructor the app calls.
package i.m.b;

public abstract class d_2 {
    private final int arity;

    public d_2(int arity) {
        this.arity = arity;
    }
}
