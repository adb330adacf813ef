// Stand-in for Material's CalendarConstraints; no bounds, so any date may be picked.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarConstraints implements Parcelable {
    public static final Creator<CalendarConstraints> CREATOR = new Creator<CalendarConstraints>() {
        public CalendarConstraints createFromParcel(Parcel in) {
            return new CalendarConstraints();
        }

        public CalendarConstraints[] newArray(int size) {
            return new CalendarConstraints[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and createFromParcel reads nothing; Material's class parcels its bounds.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static class Builder {
        public CalendarConstraints build() {
            return new CalendarConstraints();
        }
    }
}
