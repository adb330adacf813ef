// Stand-in for AndroidX BackStackRecord (shrunk name b.j.d.a_2), the concrete fragment transaction.
package b.j.d;

public class a_2 extends z {
    public a_2(r manager) {
        super(manager);
    }
}
