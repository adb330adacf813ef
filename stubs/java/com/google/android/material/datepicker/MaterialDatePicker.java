// Stand-in for Material's MaterialDatePicker; a dialog with a DatePicker (two for a range).
package com.google.android.material.datepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TimeZone;

public class MaterialDatePicker<S> extends Fragment {
    public static final int INPUT_MODE_CALENDAR = 0;

    /** Cancel listeners: run on Cancel, back or a tap outside. */
    private final Collection<DialogInterface.OnCancelListener> cancelListeners = new LinkedHashSet<>();
    /** Positive-button listeners: get a Long of UTC-midnight millis, or a Pair of two for a range. */
    private final Collection<MaterialPickerOnPositiveButtonClickListener<? super S>> positiveListeners = new LinkedHashSet<>();
    private int theme;
    private boolean range;
    private int titleRes;
    private CharSequence title;
    private String header;

    /** Reads the theme, the selector (a RangeDateSelector is a range), the title (the input mode is left to the DatePicker). */
    public void setArguments(Bundle args) {
        theme = args.getInt("OVERRIDE_THEME_RES_ID");
        range = args.getParcelable("DATE_SELECTOR_KEY") instanceof RangeDateSelector;
        titleRes = args.getInt("TITLE_TEXT_RES_ID_KEY");
        title = args.getCharSequence("TITLE_TEXT_KEY");
    }

    private static Bundle arguments(int theme, boolean range) {
        Bundle args = new Bundle();
        args.putInt("OVERRIDE_THEME_RES_ID", theme);
        if (range) args.putParcelable("DATE_SELECTOR_KEY", new RangeDateSelector());
        return args;
    }

    /** The last picked date or range, e.g. "Dec 17, 2026" or "Dec 1 – Dec 17, 2026"; the title before a pick. */
    public String getHeaderText() {
        return header != null ? header : titleText();
    }

    private String titleText() {
        if (title != null) return title.toString();
        if (titleRes != 0 && getActivity() != null) return getActivity().getString(titleRes);
        return range ? "Select dates" : "Select date";
    }

    public boolean addOnCancelListener(DialogInterface.OnCancelListener listener) {
        return cancelListeners.add(listener);
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return positiveListeners.add(listener);
    }

    /** Opens the dialog; the DatePickers carry the tags "date", or "start" and "end" for a range. */
    public void show(FragmentManager manager, String tag) {
        manager.add(this, 0);
        Activity activity = getActivity();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        DatePicker start = picker(box, range ? "start" : "date", range ? "Start date" : null);
        DatePicker end = range ? picker(box, "end", "End date") : null;
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(box);
        new AlertDialog.Builder(activity, theme)
                .setTitle(titleText())
                .setView(scroll)
                .setPositiveButton("OK", (dialog, which) -> pick(start, end))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    for (DialogInterface.OnCancelListener l : new ArrayList<>(cancelListeners)) l.onCancel(dialog);
                })
                .setOnDismissListener(dialog -> manager.remove(this))
                .show();
    }

    private DatePicker picker(LinearLayout box, String tag, String label) {
        if (label != null) {
            TextView text = new TextView(box.getContext());
            text.setText(label);
            box.addView(text);
        }
        DatePicker picker = new DatePicker(box.getContext());
        picker.setTag(tag);
        box.addView(picker);
        return picker;
    }

    /**
     * OK is always enabled here and each DatePicker always holds a date, so OK always sends a
     * selection; Material keeps OK disabled until the selection is complete.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void pick(DatePicker start, DatePicker end) {
        long from = utcMidnight(start);
        Object selection;
        if (end == null) {
            selection = from;
            header = format("MMM d, yyyy", from);
        } else {
            long to = utcMidnight(end);
            // Ends picked in reverse order are swapped here; Material's range selector never
            // yields an end before the start.
            long first = Math.min(from, to), last = Math.max(from, to);
            selection = new Pair<>(first, last);
            boolean sameYear = format("yyyy", first).equals(format("yyyy", last));
            header = format(sameYear ? "MMM d" : "MMM d, yyyy", first) + " – " + format("MMM d, yyyy", last);
        }
        for (MaterialPickerOnPositiveButtonClickListener listener : new ArrayList<>(positiveListeners)) listener.onPositiveButtonClick(selection);
    }

    private static long utcMidnight(DatePicker picker) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day.getTimeInMillis();
    }

    /**
     * The header is always US English in UTC here; Material formats it in the device's default
     * locale.
     */
    private static String format(String pattern, long utcMillis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(utcMillis);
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
            picker.setArguments(arguments(theme, range));
            return picker;
        }
    }
}
