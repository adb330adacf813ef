/*
 * Holds one stored distributor: a store id plus an optional code, name and district code. The mask
 * constructor, which the no-argument constructor uses, puts a default in place of each flagged
 * argument. DistributorsCursor writes the fields to the store. equals and hashCode cover all four
 * fields, and toString gives the name.
 */
package com.zenlaren.database;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Distributors {
    public long id;
    public Integer distributorCode;
    public String distributorName;
    public Integer districtCode;

    public Distributors(long id, Integer distributorCode, String distributorName, Integer districtCode) {
        this.id = id;
        this.distributorCode = distributorCode;
        this.distributorName = distributorName;
        this.districtCode = districtCode;
    }

    /**
     * Bits 1, 2, 4 and 8 select id, distributorCode, distributorName and districtCode. The
     * no-argument constructor passes 15, which sets all four bits, so every field starts at 0 or
     * null.
     */
    public Distributors(long id, Integer distributorCode, String distributorName, Integer districtCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : distributorCode, (mask & 4) != 0 ? null : distributorName, (mask & 8) != 0 ? null : districtCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Distributors) {
                Distributors distributors = (Distributors) o;
                // Because id is compared, an unsaved copy with id 0 never equals the stored row it
                // matches field for field.
                if (this.id == distributors.id && Intrinsics.areEqual(this.distributorCode, distributors.distributorCode) && Intrinsics.areEqual(this.distributorName, distributors.distributorName) && Intrinsics.areEqual(this.districtCode, distributors.districtCode)) {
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
        Integer distributorCode = this.distributorCode;
        // Example: id 5 with all other fields null gives (5 × 31 + 0) × 31 = 4805, then 4805 × 31
        // = 148955, plus 0, for a result of 148955.
        int code = ((((int) (id ^ (id >>> 32))) * 31) + (distributorCode != null ? distributorCode.hashCode() : 0)) * 31;
        String distributorName = this.distributorName;
        int hashCode = (code + (distributorName != null ? distributorName.hashCode() : 0)) * 31;
        Integer districtCode = this.districtCode;
        return hashCode + (districtCode != null ? districtCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        String str = this.distributorName;
        if (str != null) {
            return str;
        }
        // A null name throws NullPointerException, which is what happens with a no-argument
        // instance whose name was never set.
        Intrinsics.throwNpe();
        throw null;
    }

    public Distributors() {
        this(0L, null, null, null, 15, null);
    }
}
