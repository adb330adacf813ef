// Stand-in for ObjectBox's EntityInfo (shrunk name g.a.c_2); only the members the app calls.
package g.a;

public interface c_2<T> {
    /** Entity name, as in the model. */
    String l();

    /** Cursor factory. */
    g.a.h.a_2<T> m();

    /** Id getter. */
    g.a.h.b_2<T> r();

    /** All properties. */
    f_2<T>[] t();

    /** Entity class. */
    Class<T> v();

    interface IdGetter<T> {
        long getId(T entity);
    }
}
