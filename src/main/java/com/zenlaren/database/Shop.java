/*
 * Holds one stored shop: a store id, an optional shopId and shopName, the optional integers sid,
 * did, cid and disId, an optional disName and an optional gradeId. The full constructor sets all
 * nine fields. The mask constructor replaces each flagged argument with its default and backs the
 * no-argument constructor. equals and hashCode compare all nine fields, toString returns shopName,
 * and ShopCursor writes the fields to the store.
 */
package com.zenlaren.database;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Shop {
    public long id;
    public Integer shopId;
    public String shopName;
    public Integer sid;
    public Integer did;
    public Integer cid;
    public Integer disId;
    public String disName;
    public Integer gradeId;

    public Shop(long id, Integer shopId, String shopName, Integer sid, Integer did, Integer cid, Integer disId, String disName, Integer gradeId) {
        this.id = id;
        this.shopId = shopId;
        this.shopName = shopName;
        this.sid = sid;
        this.did = did;
        this.cid = cid;
        this.disId = disId;
        this.disName = disName;
        this.gradeId = gradeId;
    }

    public Shop(long id, Integer shopId, String shopName, Integer sid, Integer did, Integer cid, Integer disId, String disName, Integer gradeId, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 256 map in order to id, shopId, shopName, sid, did, cid, disId, disName
        // and gradeId. A mask of 511 is all nine bits, giving id 0 and null in every other field.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : shopId, (mask & 4) != 0 ? null : shopName, (mask & 8) != 0 ? null : sid, (mask & 16) != 0 ? null : did, (mask & 32) != 0 ? null : cid, (mask & 64) != 0 ? null : disId, (mask & 128) != 0 ? null : disName, (mask & 256) != 0 ? null : gradeId);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Shop) {
                Shop shop = (Shop) o;
                // Because id is compared, a fetched shop and a freshly built one with the same
                // data but id 0 are not equal.
                if (this.id == shop.id && Intrinsics.areEqual(this.shopId, shop.shopId) && Intrinsics.areEqual(this.shopName, shop.shopName) && Intrinsics.areEqual(this.sid, shop.sid) && Intrinsics.areEqual(this.did, shop.did) && Intrinsics.areEqual(this.cid, shop.cid) && Intrinsics.areEqual(this.disId, shop.disId) && Intrinsics.areEqual(this.disName, shop.disName) && Intrinsics.areEqual(this.gradeId, shop.gradeId)) {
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
        int gradeHash = 0;
        Integer shopId = this.shopId;
        // The id is folded as id ^ (id >>> 32) before the int cast, so its high bits count: id
        // 2^32 + 1 folds to 2^32, which casts to 0. Each later field adds its own hash, or 0 when
        // null, and the running sum is multiplied by 31 before the next field.
        int shopIdHash = ((((int) (id ^ (id >>> 32))) * 31) + (shopId != null ? shopId.hashCode() : 0)) * 31;
        String shopName = this.shopName;
        int hashCode = (shopIdHash + (shopName != null ? shopName.hashCode() : 0)) * 31;
        Integer sid = this.sid;
        int hashCode2 = (hashCode + (sid != null ? sid.hashCode() : 0)) * 31;
        Integer did = this.did;
        int hashCode3 = (hashCode2 + (did != null ? did.hashCode() : 0)) * 31;
        Integer cid = this.cid;
        int hashCode4 = (hashCode3 + (cid != null ? cid.hashCode() : 0)) * 31;
        Integer disId = this.disId;
        int hashCode5 = (hashCode4 + (disId != null ? disId.hashCode() : 0)) * 31;
        String disName = this.disName;
        int hashCode6 = (hashCode5 + (disName != null ? disName.hashCode() : 0)) * 31;
        Integer gradeId = this.gradeId;
        if (gradeId != null) {
            gradeHash = gradeId.hashCode();
        }
        return hashCode6 + gradeHash;
    }

    @Override
    public String toString() {
        String str = this.shopName;
        if (str != null) {
            return str;
        }
        // A shop with no name, such as a fresh no-argument instance, throws NullPointerException
        // here.
        Intrinsics.throwNpe();
        throw null;
    }

    public Shop() {
        this(0L, null, null, null, null, null, null, null, null, 511, null);
    }
}
