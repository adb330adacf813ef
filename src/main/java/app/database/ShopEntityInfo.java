/*
 * Describes the Shop entity to ObjectBox: its class, its name, a cursor factory, an id reader and
 * one Property per stored field. The static fields build one shared instance and its properties.
 * Each overridden getter returns the same static object on every call, so callers always see the
 * same cursor factory, id getter and property array.
 */
package app.database;

import com.zenlaren.database.Shop;
import com.zenlaren.database.ShopCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Shop".
 */
public final class ShopEntityInfo implements EntityInfo<Shop> {

    public static final Class<Shop> ENTITY_CLASS = Shop.class;

    public static final CursorFactory<Shop> CURSOR_FACTORY = new ShopCursor.Factory();

    public static final ShopIdGetter ID_GETTER = new ShopIdGetter();

    /**
     * Must be created before the Property fields below. Static fields initialize from top to
     * bottom, so moving this line lower would hand each Property a null entity.
     */
    public final static ShopEntityInfo __INSTANCE = new ShopEntityInfo();

    /**
     * The Property arguments are, in order: the ordinal (the index in __ALL_PROPERTIES), the model
     * property id, the Java type and the field name. Only the id property also passes the id flag
     * and its database name. id is a primitive long, while the other fields use boxed types that
     * can hold null.
     */
    public final static Property<Shop> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Shop> shopId = new Property<>(__INSTANCE, 1, 2, Integer.class, "shopId");

    public final static Property<Shop> shopName = new Property<>(__INSTANCE, 2, 3, String.class, "shopName");

    public final static Property<Shop> sid = new Property<>(__INSTANCE, 3, 4, Integer.class, "sid");

    public final static Property<Shop> did = new Property<>(__INSTANCE, 4, 5, Integer.class, "did");

    public final static Property<Shop> cid = new Property<>(__INSTANCE, 5, 6, Integer.class, "cid");

    public final static Property<Shop> disId = new Property<>(__INSTANCE, 6, 7, Integer.class, "disId");

    public final static Property<Shop> disName = new Property<>(__INSTANCE, 7, 8, String.class, "disName");

    public final static Property<Shop> gradeId = new Property<>(__INSTANCE, 8, 9, Integer.class, "gradeId");

    /**
     * Index i holds the property built with ordinal i, here 0 to 8. The array is declared after
     * the properties so that none of its entries is still null.
     */
    public final static Property<Shop>[] __ALL_PROPERTIES = new Property[]{
            id,
            shopId,
            shopName,
            sid,
            did,
            cid,
            disId,
            disName,
            gradeId
    };

    @Override
    public String getEntityName() {
        return "Shop";
    }

    @Override
    public CursorFactory<Shop> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Shop> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<Shop>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Shop> getEntityClass() {
        return ENTITY_CLASS;
    }

    /**
     * Reads the long id of a Shop. getIdGetter() returns the single shared instance of this class.
     */
    public static final class ShopIdGetter implements IdGetter<Shop> {

        public long getId(Shop object) {
            // The entity is dereferenced directly, so passing a null Shop throws
            // NullPointerException.
            return object.id;
        }
    }
}
