// Stand-in for Material's MaterialDatePicker; the real names over a.c.a.c.v.p, each delegating.
package com.google.android.material.datepicker;

import android.content.DialogInterface;

import androidx.core.util.Pair;

import a.c.a.c.v.p;

public class MaterialDatePicker<S> extends p<S> {
    public boolean addOnCancelListener(DialogInterface.OnCancelListener listener) {
        return l0.add(listener);
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return j0.add(listener);
    }

    public String getHeaderText() {
        return E0();
    }

    public void show(b.j.d.r manager, String tag) {
        C0(manager, tag);
    }

    public static final class Builder<S> {
        private final boolean range;
        private int theme;

        private Builder(boolean range) {
            this.range = range;
        }

        public static Builder<Long> datePicker() {
            return new Builder<>(false);
        }

        public static Builder<Pair<Long, Long>> dateRangePicker() {
            return new Builder<>(true);
        }

        public Builder<S> setTheme(int themeResId) {
            theme = themeResId;
            return this;
        }

        public MaterialDatePicker<S> build() {
            MaterialDatePicker<S> picker = new MaterialDatePicker<>();
            picker.s0(arguments(theme, range));
            return picker;
        }
    }
}
