// Stand-in for Material's RangeDateSelector (shrunk name a.c.a.c.v.z); given to the picker, it makes it pick a range.
package a.c.a.c.v;

import android.os.Parcel;
import android.os.Parcelable;

public class z implements Parcelable {
    public static final Creator<z> CREATOR = new Creator<z>() {
        public z createFromParcel(Parcel in) {
            return new z();
        }

        public z[] newArray(int size) {
            return new z[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
