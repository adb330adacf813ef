package app.database;

import com.zenlaren.database.Shop;
import com.zenlaren.database.ShopCursor;

/**
 * Properties for entity "Shop".
 */
public final class ShopEntityInfo implements g.a.c_2<Shop> {

    public static final Class<Shop> ENTITY_CLASS = Shop.class;

    public static final g.a.h.a_2<Shop> CURSOR_FACTORY = new ShopCursor.Factory();

    public static final ShopCursorFactory ID_GETTER = new ShopCursorFactory();

    /**
     * Must be declared before the fields below. Static initializers run in textual order, so if it
     * were declared later those fields would be handed null.
     */
    public final static ShopEntityInfo __INSTANCE = new ShopEntityInfo();

    /**
     * The second argument runs 0 to 8 in the same order as __ALL_PROPERTIES. Only id passes the
     * extra true and "id" arguments.
     */
    public final static g.a.f_2<Shop> id = new g.a.f_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static g.a.f_2<Shop> shopId = new g.a.f_2<>(__INSTANCE, 1, 2, Integer.class, "shopId");

    public final static g.a.f_2<Shop> shopName = new g.a.f_2<>(__INSTANCE, 2, 3, String.class, "shopName");

    public final static g.a.f_2<Shop> sid = new g.a.f_2<>(__INSTANCE, 3, 4, Integer.class, "sid");

    public final static g.a.f_2<Shop> did = new g.a.f_2<>(__INSTANCE, 4, 5, Integer.class, "did");

    public final static g.a.f_2<Shop> cid = new g.a.f_2<>(__INSTANCE, 5, 6, Integer.class, "cid");

    public final static g.a.f_2<Shop> disId = new g.a.f_2<>(__INSTANCE, 6, 7, Integer.class, "disId");

    public final static g.a.f_2<Shop> disName = new g.a.f_2<>(__INSTANCE, 7, 8, String.class, "disName");

    public final static g.a.f_2<Shop> gradeId = new g.a.f_2<>(__INSTANCE, 8, 9, Integer.class, "gradeId");

    /**
     * Entries here must stay in the same order as the second constructor argument of each field
     * above.
     */
    public final static g.a.f_2<Shop>[] __ALL_PROPERTIES = new g.a.f_2[]{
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
    public String l() {
        return "Shop";
    }

    @Override
    public g.a.h.a_2<Shop> m() {
        return CURSOR_FACTORY;
    }

    @Override
    public g.a.h.b_2<Shop> r() {
        return ID_GETTER;
    }

    @Override
    public g.a.f_2<Shop>[] t() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Shop> v() {
        return ENTITY_CLASS;
    }

    /**
     * Reads the long id of a Shop. r() returns the single shared instance of this class.
     */
    public static final class ShopCursorFactory implements g.a.h.b_2<Shop> {

        public long getId(Shop object) {
            return object.id;
        }
    }
}
