// Stand-in for AndroidX Preference; a row with title and summary that calls its click listener.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its own row, and later setTitle and setSummary calls update that row; AndroidX binds rows
 * through a view holder instead.
 */
public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    private final Context context;
    private String key;
    private CharSequence title;
    private CharSequence summary;
    private OnPreferenceClickListener clickListener;
    private TextView titleView;
    private TextView summaryView;

    public Preference(Context context) {
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) summaryView.setText(summary);
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    /** Builds the clickable row: title above summary. */
    public View onCreateView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setText(title);
        summaryView = new TextView(context);
        summaryView.setText(summary);
        row.addView(titleView);
        row.addView(summaryView);
        row.setClickable(true);
        row.setOnClickListener(v -> {
            // The listener's result is ignored, whereas AndroidX goes on to the preference's
            // intent or fragment when it returns false.
            if (clickListener != null) clickListener.onPreferenceClick(this);
        });
        return row;
    }
}
