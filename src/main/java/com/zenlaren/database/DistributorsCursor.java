/*
 * Writes Distributors objects to the ObjectBox store. The static fields hold the property ids
 * taken from DistributorsEntityInfo. put turns each field into an id/value pair of a single
 * collect313311 call and stores the returned id back on the object. Factory lets the store build
 * one of these cursors for a given transaction.
 */
package com.zenlaren.database;

import app.database.DistributorsEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DistributorsCursor extends Cursor {
    static {
        // Triggers loading of the entity info before the property ids are read.
        DistributorsEntityInfo.DistributorsIdGetter idGetter = DistributorsEntityInfo.idGetter;
    }

    public static final int distributorCodeId = DistributorsEntityInfo.distributorCode.id;
    public static final int distributorNameId = DistributorsEntityInfo.distributorName.id;
    public static final int districtCodeId = DistributorsEntityInfo.districtCode.id;

    public DistributorsCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DistributorsEntityInfo.instance, boxStore);
    }

    @Override
    public long put(Object entity) {
        Distributors distributors = (Distributors) entity;
        String distributorName = distributors.distributorName;
        // A null field is sent with property id 0 instead of its real id, with 0 or null as its
        // value, so that pair carries nothing for the property.
        int property = distributorName != null ? distributorNameId : 0;
        Integer distributorCode = distributors.distributorCode;
        int property2 = distributorCode != null ? distributorCodeId : 0;
        Integer districtCode = distributors.districtCode;
        int property3 = districtCode != null ? districtCodeId : 0;
        // The returned id is written onto the object, so a new distributor with id 0 takes the id
        // the store assigned to it.
        return distributors.id = Cursor.collect313311(this.cursor, distributors.id, 3, property, distributorName, 0, null, 0, null, 0, null, property2, property2 != 0 ? distributorCode.intValue() : 0, property3, property3 != 0 ? districtCode.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
    }

    public static final class Factory implements CursorFactory<Distributors> {
        @Override
        public Cursor<Distributors> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new DistributorsCursor(transaction, cursor, boxStore);
        }
    }
}
