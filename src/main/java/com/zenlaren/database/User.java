/*
 * ObjectBox entity holding a user's name, email, repId, mobile, hqName and apiKey, all nullable,
 * plus a primitive id that defaults to 0. equals compares every field with Kotlin's null-tolerant
 * Intrinsics.areEqual. hashCode folds in the same fields, so equal users hash alike. toString
 * prints every field in a data-class style.
 */
package com.zenlaren.database;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.annotation.Entity;

@Entity
public final class User {

    /**
     * Stays 0 until UserCursor.put overwrites it with the id returned from the store.
     */
    public long id = 0;
    public String name;
    public String email;
    public Integer repId;
    public String mobile;
    public String hqName;
    public String apiKey;

    public User(long id, String name, String email, Integer repId, String mobile, String hqName, String apiKey) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.repId = repId;
        this.mobile = mobile;
        this.hqName = hqName;
        this.apiKey = apiKey;
    }

    public User() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        return id == user.id &&
                Intrinsics.areEqual(name, user.name) &&
                Intrinsics.areEqual(email, user.email) &&
                Intrinsics.areEqual(repId, user.repId) &&
                Intrinsics.areEqual(mobile, user.mobile) &&
                Intrinsics.areEqual(hqName, user.hqName) &&
                Intrinsics.areEqual(apiKey, user.apiKey);
    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XORing its two halves. Each further field
        // multiplies the result by 31 and adds its hash, or 0 when the field is null.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (repId != null ? repId.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + (hqName != null ? hqName.hashCode() : 0);
        result = 31 * result + (apiKey != null ? apiKey.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, so a blank User begins User(id=0, name=null,
        // email=null.
        return "User(" +
                "id=" + id +
                ", name=" + name +
                ", email=" + email +
                ", repId=" + repId +
                ", mobile=" + mobile +
                ", hqName=" + hqName +
                ", apiKey=" + apiKey + ")";
    }

}
