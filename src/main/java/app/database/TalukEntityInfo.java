package app.database;

import com.zenlaren.database.Taluk;
import com.zenlaren.database.TalukCursor;

/**
 * Properties for entity "Taluk".
 */
public final class TalukEntityInfo implements g.a.c_2<Taluk> {

    public static final Class<Taluk> ENTITY_CLASS = Taluk.class;

    public static final g.a.h.a_2<Taluk> CURSOR_FACTORY = new TalukCursor.Factory();

    public static final TalukCursorFactory ID_GETTER = new TalukCursorFactory();

    /**
     * Must come before the fields below, for the same reason as in the other entity infos: static
     * initializers run in order, so a later declaration would still be null when they read it.
     */
    public final static TalukEntityInfo __INSTANCE = new TalukEntityInfo();

    /**
     * Positions 0 to 4 match the order of __ALL_PROPERTIES. mine is the only Boolean-typed entry.
     */
    public final static g.a.f_2<Taluk> id = new g.a.f_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static g.a.f_2<Taluk> talukCode = new g.a.f_2<>(__INSTANCE, 1, 2, Integer.class, "talukCode");

    public final static g.a.f_2<Taluk> talukName = new g.a.f_2<>(__INSTANCE, 2, 3, String.class, "talukName");

    public final static g.a.f_2<Taluk> distCode = new g.a.f_2<>(__INSTANCE, 3, 4, Integer.class, "distCode");

    public final static g.a.f_2<Taluk> mine = new g.a.f_2<>(__INSTANCE, 4, 5, Boolean.class, "mine");

    public final static g.a.f_2<Taluk>[] __ALL_PROPERTIES = new g.a.f_2[]{
            id,
            talukCode,
            talukName,
            distCode,
            mine
    };

    @Override
    public String l() {
        return "Taluk";
    }

    @Override
    public g.a.h.a_2<Taluk> m() {
        return CURSOR_FACTORY;
    }

    @Override
    public g.a.h.b_2<Taluk> r() {
        return ID_GETTER;
    }

    @Override
    public g.a.f_2<Taluk>[] t() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Taluk> v() {
        return ENTITY_CLASS;
    }

    /**
     * Returns the long id of a Taluk for r().
     */
    public static final class TalukCursorFactory implements g.a.h.b_2<Taluk> {

        public long getId(Taluk object) {
            return object.id;
        }
    }
}
