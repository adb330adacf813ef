/*
 * Saves Districts objects through ObjectBox. The static ids come from DistrictsEntityInfo. put
 * packs the name and the code into one collect313311 call and writes the returned id back on the
 * object, and Factory creates a cursor for each transaction.
 */
package com.zenlaren.database;

import app.database.DistrictsEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DistrictsCursor extends Cursor {
    static {
        // Triggers loading of the entity info before the property ids are read.
        DistrictsEntityInfo.DistrictsIdGetter idGetter = DistrictsEntityInfo.idGetter;
    }

    public static final int districtCodeId = DistrictsEntityInfo.districtCode.id;
    public static final int districtNameId = DistrictsEntityInfo.districtName.id;

    public DistrictsCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DistrictsEntityInfo.instance, boxStore);
    }

    @Override
    public long put(Object entity) {
        Districts districts = (Districts) entity;
        String districtName = districts.districtName;
        // Each null field goes out with property id 0 instead of its own id, and with 0 or null as
        // its value.
        int property = districtName != null ? districtNameId : 0;
        Integer districtCode = districts.districtCode;
        int property2 = districtCode != null ? districtCodeId : 0;
        // The name fills the first text pair and the code the first numeric pair, and every other
        // pair is 0. The returned id replaces districts.id.
        return districts.id = Cursor.collect313311(this.cursor, districts.id, 3, property, districtName, 0, null, 0, null, 0, null, property2, property2 != 0 ? districtCode.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
    }

    public static final class Factory implements CursorFactory<Districts> {
        @Override
        public Cursor<Districts> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new DistrictsCursor(transaction, cursor, boxStore);
        }
    }
}
