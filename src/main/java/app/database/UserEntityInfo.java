package app.database;

import com.zenlaren.database.User;
import com.zenlaren.database.UserCursor;

/**
 * Properties for entity "User".
 */
public final class UserEntityInfo implements g.a.c_2<User> {

    public static final Class<User> ENTITY_CLASS = User.class;

    public static final g.a.h.a_2<User> CURSOR_FACTORY = new UserCursor.Factory();

    public static final UserCursorFactory ID_GETTER = new UserCursorFactory();

    /**
     * Must come before the fields that pass it in, or they would read null during static
     * initialization.
     */
    public final static UserEntityInfo __INSTANCE = new UserEntityInfo();

    public final static g.a.f_2<User> id = new g.a.f_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static g.a.f_2<User> name = new g.a.f_2<>(__INSTANCE, 1, 2, String.class, "name");

    public final static g.a.f_2<User> email = new g.a.f_2<>(__INSTANCE, 2, 3, String.class, "email");

    /**
     * The second argument follows array position, but the third does not: repId, mobile and hqName
     * carry 5 to 7, while apiKey, listed last, carries 4.
     */
    public final static g.a.f_2<User> repId = new g.a.f_2<>(__INSTANCE, 3, 5, Integer.class, "repId");

    public final static g.a.f_2<User> mobile = new g.a.f_2<>(__INSTANCE, 4, 6, String.class, "mobile");

    public final static g.a.f_2<User> hqName = new g.a.f_2<>(__INSTANCE, 5, 7, String.class, "hqName");

    public final static g.a.f_2<User> apiKey = new g.a.f_2<>(__INSTANCE, 6, 4, String.class, "apiKey");

    public final static g.a.f_2<User>[] __ALL_PROPERTIES = new g.a.f_2[]{
            id,
            name,
            email,
            repId,
            mobile,
            hqName,
            apiKey
    };

    @Override
    public String l() {
        return "User";
    }

    @Override
    public g.a.h.a_2<User> m() {
        return CURSOR_FACTORY;
    }

    @Override
    public g.a.h.b_2<User> r() {
        return ID_GETTER;
    }

    @Override
    public g.a.f_2<User>[] t() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<User> v() {
        return ENTITY_CLASS;
    }

    /**
     * Returns the long id of a User for r().
     */
    public static final class UserCursorFactory implements g.a.h.b_2<User> {

        public long getId(User object) {
            return object.id;
        }
    }
}
