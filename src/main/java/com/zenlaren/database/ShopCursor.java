/*
 * Writes Shop objects to the ObjectBox store. The static fields read each property's id from
 * ShopEntityInfo. put maps the two strings and six integers into one collect313311 call and stores
 * the returned id on the shop. Factory builds a cursor for a given transaction.
 */
package com.zenlaren.database;

import app.database.ShopEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ShopCursor extends Cursor {
    static {
        // Triggers loading of the entity info before the property ids are read.
        ShopEntityInfo.ShopIdGetter idGetter = ShopEntityInfo.ID_GETTER;
    }

    public static final int cidId = ShopEntityInfo.cid.id;
    public static final int didId = ShopEntityInfo.did.id;
    public static final int disIdId = ShopEntityInfo.disId.id;
    public static final int gradeIdId = ShopEntityInfo.gradeId.id;
    public static final int shopIdId = ShopEntityInfo.shopId.id;
    public static final int shopNameId = ShopEntityInfo.shopName.id;
    public static final int sidId = ShopEntityInfo.sid.id;
    public static final int disNameId = ShopEntityInfo.disName.id;

    public ShopCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ShopEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long put(Object entity) {
        Shop shop = (Shop) entity;
        String shopName = shop.shopName;
        // Each null field contributes property id 0 instead of its own id, and its value becomes
        // null or 0, so that pair carries no value for the property.
        int property = shopName != null ? shopNameId : 0;
        String disName = shop.disName;
        int property2 = disName != null ? disNameId : 0;
        Integer shopId = shop.shopId;
        int property3 = shopId != null ? shopIdId : 0;
        Integer sid = shop.sid;
        int property4 = sid != null ? sidId : 0;
        Integer did = shop.did;
        int property5 = did != null ? didId : 0;
        Integer cid = shop.cid;
        int property6 = cid != null ? cidId : 0;
        Integer disId = shop.disId;
        int property7 = disId != null ? disIdId : 0;
        Integer gradeId = shop.gradeId;
        int property8 = gradeId != null ? gradeIdId : 0;
        // shopName and disName fill the first two text pairs. shopId, sid, did, cid, disId and
        // gradeId follow in that order as id/value pairs, and the remaining pairs are 0. The
        // returned id replaces shop.id, so a new shop with id 0 takes the id the store gives it.
        return shop.id = Cursor.collect313311(this.cursor, shop.id, 3, property, shopName, property2, disName, 0, null, 0, null, property3, property3 != 0 ? shopId.intValue() : 0, property4, property4 != 0 ? sid.intValue() : 0, property5, property5 != 0 ? did.intValue() : 0, property6, property6 != 0 ? cid.intValue() : 0, property7, property7 != 0 ? disId.intValue() : 0, property8, property8 != 0 ? gradeId.intValue() : 0, 0, 0.0f, 0, 0.0d);
    }

    public static final class Factory implements CursorFactory<Shop> {
        @Override
        public Cursor<Shop> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new ShopCursor(transaction, cursor, boxStore);
        }
    }
}
