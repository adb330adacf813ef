// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener; the real name of a.c.a.c.v.r.
package com.google.android.material.datepicker;

import a.c.a.c.v.r;

public interface MaterialPickerOnPositiveButtonClickListener<S> extends r<S> {
    void onPositiveButtonClick(S selection);

    default void a(S selection) {
        onPositiveButtonClick(selection);
    }
}
