/*
 * Registers the Taluk entity with ObjectBox through static fields: its class, its name, a cursor
 * factory, an id reader and five Property descriptors. The overridden getters return these same
 * objects unchanged on every call. The layout matches the Shop and User descriptors; only the
 * field list differs.
 */
package app.database;

import com.zenlaren.database.Taluk;
import com.zenlaren.database.TalukCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Taluk".
 */
public final class TalukEntityInfo implements EntityInfo<Taluk> {

    public static final Class<Taluk> ENTITY_CLASS = Taluk.class;

    public static final CursorFactory<Taluk> CURSOR_FACTORY = new TalukCursor.Factory();

    public static final TalukIdGetter ID_GETTER = new TalukIdGetter();

    /**
     * Built before the properties that reference it. Static fields initialize in textual order, so
     * placing this line after them would give each Property a null entity.
     */
    public final static TalukEntityInfo __INSTANCE = new TalukEntityInfo();

    public final static Property<Taluk> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Taluk> talukCode = new Property<>(__INSTANCE, 1, 2, Integer.class, "talukCode");

    public final static Property<Taluk> talukName = new Property<>(__INSTANCE, 2, 3, String.class, "talukName");

    public final static Property<Taluk> distCode = new Property<>(__INSTANCE, 3, 4, Integer.class, "distCode");

    /**
     * mine is a boxed Boolean, so a stored Taluk can hold null here as well as true or false.
     */
    public final static Property<Taluk> mine = new Property<>(__INSTANCE, 4, 5, Boolean.class, "mine");

    /**
     * Array positions match the ordinals 0 to 4 given to the properties above, and the array comes
     * after them so that no entry is null.
     */
    public final static Property<Taluk>[] __ALL_PROPERTIES = new Property[]{
            id,
            talukCode,
            talukName,
            distCode,
            mine
    };

    @Override
    public String getEntityName() {
        return "Taluk";
    }

    @Override
    public CursorFactory<Taluk> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Taluk> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<Taluk>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Taluk> getEntityClass() {
        return ENTITY_CLASS;
    }

    /**
     * Returns the long id of a Taluk for getIdGetter().
     */
    public static final class TalukIdGetter implements IdGetter<Taluk> {

        public long getId(Taluk object) {
            return object.id;
        }
    }
}
