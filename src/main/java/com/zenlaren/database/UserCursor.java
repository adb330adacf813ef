/*
 * ObjectBox cursor that writes User entities. put makes two native calls. collect400000 carries
 * the four strings name, email, mobile and hqName. collect313311 then carries apiKey and repId
 * with the entity's id, and its result becomes the entity's id. A null field travels with property
 * id 0 instead of its own id. The nested Factory creates a cursor for a transaction.
 */
package com.zenlaren.database;

import app.database.UserEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {

    public final static int PROP_NAME = UserEntityInfo.name.id;
    public final static int PROP_EMAIL = UserEntityInfo.email.id;
    public final static int PROP_REP_ID = UserEntityInfo.repId.id;
    public final static int PROP_MOBILE = UserEntityInfo.mobile.id;
    public final static int PROP_HQ_NAME = UserEntityInfo.hqName.id;
    public final static int PROP_API_KEY = UserEntityInfo.apiKey.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, UserEntityInfo.CURSOR_FACTORY, boxStoreForEntities);
    }

    // Writes the string properties first, then completes the put and stores the resulting id on the entity
    @Override
    public long put(User entity) {
        String name = entity.name;
        int __id14 = name != null ? PROP_NAME : 0;

        String email = entity.email;
        int __id2 = email != null ? PROP_EMAIL : 0;

        String mobile = entity.mobile;
        int __id5 = mobile != null ? PROP_MOBILE : 0;

        String hqName = entity.hqName;
        int __id6 = hqName != null ? PROP_HQ_NAME : 0;

        // This call passes 0 where the entity id would go and returns nothing. The stored id
        // therefore comes only from the collect313311 call below, which has to run after this one.
        collect400000(this.cursor, 0, 1, __id14, name, __id2, email, __id5, mobile, __id6, hqName);

        String apiKey = entity.apiKey;
        int __id7 = apiKey != null ? PROP_API_KEY : 0;

        Integer repId = entity.repId;
        int __id3 = repId != null ? PROP_REP_ID : 0;

        // repId is unboxed only when its property id is non-zero, so a null repId is sent as 0
        // without a NullPointerException. The other numeric slots are unused and passed as 0.
        long id_ = collect313311(this.cursor, entity.id, 2,
                __id7, apiKey, 0, null, 0, null, 0, null,
                __id3, __id3 != 0 ? repId : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // With the id written back, a later put of the same object updates that record instead of
        // inserting a new one.
        entity.id = id_;

        return id_;
    }

    public static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    static final UserEntityInfo.UserIdGetter ID_GETTER = UserEntityInfo.ID_GETTER;
}
