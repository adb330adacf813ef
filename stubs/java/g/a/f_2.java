// Stand-in for ObjectBox's Property (shrunk name g.a.f_2); only the members the app calls.
package g.a;

public class f_2<T> {
    public final c_2<T> entity;
    public final int ordinal;
    /** Property id, as in the model. */
    public final int b;
    public final Class<?> type;
    /** Name of the entity's field. */
    public final String name;
    public final boolean isId;
    public final String dbName;

    public f_2(c_2<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public f_2(c_2<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.b = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }
}
