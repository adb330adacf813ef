// Stand-in for Material's MaterialDatePicker (shrunk name a.c.a.c.v.p); a dialog with a DatePicker (two for a range).
package a.c.a.c.v;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TimeZone;

public class p<S> extends Fragment {
    /** Cancel listeners: run on Cancel, back or a tap outside. */
    public final Collection<DialogInterface.OnCancelListener> l0 = new LinkedHashSet<>();
    /** Positive-button listeners: get a Long of UTC-midnight millis, or a Pair of two for a range. */
    public final Collection<r<? super S>> j0 = new LinkedHashSet<>();
    private int theme;
    private boolean range;
    private int titleRes;
    private CharSequence title;
    private String header;

    /** setArguments: reads the theme, the selector (a z is a range), the title (the input mode is left to the DatePicker). */
    public void s0(Bundle args) {
        theme = args.getInt("OVERRIDE_THEME_RES_ID");
        range = args.getParcelable("DATE_SELECTOR_KEY") instanceof z;
        titleRes = args.getInt("TITLE_TEXT_RES_ID_KEY");
        title = args.getCharSequence("TITLE_TEXT_KEY");
    }

    protected static Bundle arguments(int theme, boolean range) {
        Bundle args = new Bundle();
        args.putInt("OVERRIDE_THEME_RES_ID", theme);
        if (range) args.putParcelable("DATE_SELECTOR_KEY", new z());
        return args;
    }

    /** getHeaderText: the last picked date or range, e.g. "Dec 17, 2026" or "Dec 1 – Dec 17, 2026"; the title before a pick. */
    public String E0() {
        return header != null ? header : titleText();
    }

    private String titleText() {
        if (title != null) return title.toString();
        if (titleRes != 0 && getActivity() != null) return getActivity().getString(titleRes);
        return range ? "Select dates" : "Select date";
    }

    /** isAdded. */
    public boolean G() {
        return isAdded();
    }

    /** show: opens the dialog; the DatePickers carry the tags "date", or "start" and "end" for a range. */
    public void C0(b.j.d.r manager, String tag) {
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
                    for (DialogInterface.OnCancelListener l : new ArrayList<>(l0)) l.onCancel(dialog);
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void pick(DatePicker start, DatePicker end) {
        long from = utcMidnight(start);
        Object selection;
        if (end == null) {
            selection = from;
            header = format("MMM d, yyyy", from);
        } else {
            long to = utcMidnight(end);
            long first = Math.min(from, to), last = Math.max(from, to);
            selection = new Pair<>(first, last);
            boolean sameYear = format("yyyy", first).equals(format("yyyy", last));
            header = format(sameYear ? "MMM d" : "MMM d, yyyy", first) + " – " + format("MMM d, yyyy", last);
        }
        for (r listener : new ArrayList<>(j0)) listener.a(selection);
    }

    private static long utcMidnight(DatePicker picker) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day.getTimeInMillis();
    }

    private static String format(String pattern, long utcMillis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(utcMillis);
    }

    /** The builder (MaterialDatePicker.Builder) under its shrunk name. */
    public static class d_2<S> {
        /** Theme resource id. */
        public int b;
        private final boolean range;

        private d_2(boolean range) {
            this.range = range;
        }

        /** datePicker(): picks one date. */
        public static d_2<Long> b() {
            return new d_2<>(false);
        }

        /** build(). */
        public p<S> a() {
            p<S> picker = new p<>();
            picker.s0(arguments(b, range));
            return picker;
        }
    }
}
