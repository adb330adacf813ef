// Stand-in for Material's R; 0 makes the picker use its own literal title.
package com.google.android.material;

public final class R {
    public static final class string {
        public static int mtrl_picker_range_header_title = 0;
    }
}
