/*
 * Maps the User entity for ObjectBox: its class, its name, a cursor factory, an id getter and
 * seven Property descriptors. All of these live in static fields, and the overridden getters
 * return them on each call. Unlike the Shop and Taluk descriptors, the model ids here do not
 * follow declaration order.
 */
package app.database;

import com.zenlaren.database.User;
import com.zenlaren.database.UserCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User".
 */
public final class UserEntityInfo implements EntityInfo<User> {

    public static final Class<User> ENTITY_CLASS = User.class;

    public static final CursorFactory<User> CURSOR_FACTORY = new UserCursor.Factory();

    public static final UserIdGetter ID_GETTER = new UserIdGetter();

    public final static UserEntityInfo __INSTANCE = new UserEntityInfo();

    /**
     * Each Property takes its ordinal first and its model id second. Both are 0 and 1 for id, but
     * they diverge further down.
     */
    public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<User> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<User> email = new Property<>(__INSTANCE, 2, 3, String.class, "email");

    /**
     * Ordinals run from 0 to 6 in declaration order, but the model ids do not. repId, mobile and
     * hqName carry ids 5, 6 and 7, while apiKey, last by ordinal, carries id 4. The id, not the
     * position, is what ties a Property to its stored field.
     */
    public final static Property<User> repId = new Property<>(__INSTANCE, 3, 5, Integer.class, "repId");

    public final static Property<User> mobile = new Property<>(__INSTANCE, 4, 6, String.class, "mobile");

    public final static Property<User> hqName = new Property<>(__INSTANCE, 5, 7, String.class, "hqName");

    public final static Property<User> apiKey = new Property<>(__INSTANCE, 6, 4, String.class, "apiKey");

    /**
     * The order here follows the ordinals, so apiKey comes last even though its model id is 4.
     */
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            email,
            repId,
            mobile,
            hqName,
            apiKey
    };

    @Override
    public String getEntityName() {
        return "User";
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<User> getEntityClass() {
        return ENTITY_CLASS;
    }

    /**
     * Returns the long id of a User for getIdGetter().
     */
    public static final class UserIdGetter implements IdGetter<User> {

        public long getId(User object) {
            // A null User throws NullPointerException here.
            return object.id;
        }
    }
}
