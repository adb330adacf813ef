// Stand-in for Material's CalendarConstraints (shrunk name a.c.a.c.v.a_2); no bounds, so any date may be picked.
package a.c.a.c.v;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        public a_2 createFromParcel(Parcel in) {
            return new a_2();
        }

        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }

    /** CalendarConstraints.Builder. */
    public static class b_2 {
        /** build(). */
        public a_2 a() {
            return new a_2();
        }
    }
}
