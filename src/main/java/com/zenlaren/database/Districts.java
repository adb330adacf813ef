/*
 * Holds one stored district: a store id, an optional code and an optional name. The mask
 * constructor puts defaults in place of flagged arguments. equals and hashCode use all three
 * fields, toString returns the name, and DistrictsCursor saves the fields.
 */
package com.zenlaren.database;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Districts {
    public long id;
    public Integer districtCode;
    public String districtName;

    public Districts(long id, Integer districtCode, String districtName) {
        this.id = id;
        this.districtCode = districtCode;
        this.districtName = districtName;
    }

    /**
     * Bits 1, 2 and 4 stand for id, districtCode and districtName. A mask of 7 sets all three, so
     * the no-argument constructor yields id 0 with a null code and name.
     */
    public Districts(long id, Integer districtCode, String districtName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : districtCode, (mask & 4) != 0 ? null : districtName);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Districts) {
                Districts districts = (Districts) o;
                if (this.id == districts.id && Intrinsics.areEqual(this.districtCode, districts.districtCode) && Intrinsics.areEqual(this.districtName, districts.districtName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        Integer districtCode = this.districtCode;
        int nameHash = 0;
        // Example: id 5, code 2 and a null name give (5 × 31 + 2) × 31 = 4867, plus 0 for the
        // name.
        int code = ((((int) (id ^ (id >>> 32))) * 31) + (districtCode != null ? districtCode.hashCode() : 0)) * 31;
        String districtName = this.districtName;
        if (districtName != null) {
            nameHash = districtName.hashCode();
        }
        return code + nameHash;
    }

    @Override
    public String toString() {
        String str = this.districtName;
        if (str != null) {
            return str;
        }
        // A district with no name, such as a fresh no-argument instance, throws
        // NullPointerException here.
        Intrinsics.throwNpe();
        throw null;
    }

    public Districts() {
        this(0L, null, null, 7, null);
    }
}
