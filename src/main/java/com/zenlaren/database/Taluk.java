/*
 * ObjectBox entity holding a taluk code, name, district code and a Boolean flag next to its long
 * id; every field but id is nullable. equals and hashCode both cover all five fields: Kotlin's
 * Intrinsics.areEqual lets two nulls match, and a null hashes as 0. toString returns only
 * talukName and throws NullPointerException when it is null.
 */
package com.zenlaren.database;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.annotation.Entity;

@Entity
public final class Taluk {

    public long id;
    public Integer talukCode;
    public String talukName;
    public Integer distCode;
    public Boolean mine;

    public Taluk(long id, Integer talukCode, String talukName, Integer distCode, Boolean mine) {
        this.id = id;
        this.talukCode = talukCode;
        this.talukName = talukName;
        this.distCode = distCode;
        this.mine = mine;
    }

    public Taluk() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Taluk)) return false;
        Taluk taluk = (Taluk) o;
        return id == taluk.id &&
                Intrinsics.areEqual(talukCode, taluk.talukCode) &&
                Intrinsics.areEqual(talukName, taluk.talukName) &&
                Intrinsics.areEqual(distCode, taluk.distCode) &&
                Intrinsics.areEqual(mine, taluk.mine);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, so id 1 gives 1; each
        // later step multiplies by 31 and adds the next field's hash.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (talukCode != null ? talukCode.hashCode() : 0);
        result = 31 * result + (talukName != null ? talukName.hashCode() : 0);
        result = 31 * result + (distCode != null ? distCode.hashCode() : 0);
        result = 31 * result + (mine != null ? mine.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Intrinsics.throwNpe throws, so the throw null after it never runs; it only tells the
        // compiler that this branch cannot fall through to the return.
        if (talukName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return talukName;
    }
}
