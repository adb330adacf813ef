// Stand-in for Material's RangeDateSelector; given to the picker, it makes it pick a range.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeDateSelector implements Parcelable {
    public static final Creator<RangeDateSelector> CREATOR = new Creator<RangeDateSelector>() {
        public RangeDateSelector createFromParcel(Parcel in) {
            return new RangeDateSelector();
        }

        public RangeDateSelector[] newArray(int size) {
            return new RangeDateSelector[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
