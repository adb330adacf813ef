package com.zenlaren.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose one row shows the picked items joined by commas, or the first item while
 * nothing is picked. A tap opens a multi-choice dialog. The first item (AddCalls puts "None"
 * there) stands for no pick: checking it clears the others, checking another item clears it.
 */
public class MultiSelectionSpinner extends Spinner {
    private final List<String> row = new ArrayList<>();
    private final ArrayAdapter<String> shown;
    private String[] items = new String[0];
    private boolean[] picked = new boolean[0];

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        row.add("None");
        shown = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, row);
        setAdapter(shown);
    }

    public void setItems(List<String> list) {
        items = list.toArray(new String[0]);
        picked = new boolean[items.length];
        refresh();
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, picked, (dialog, which, checked) -> {
                    picked[which] = checked;
                    refresh();
                })
                .setPositiveButton("OK", null)
                .show();
        return true;
    }

    /** The picks other than the first ("None") item, joined by ", "; empty when there are none. */
    public String getSelectedItemsAsString() {
        StringBuilder joined = new StringBuilder();
        for (int k = 1; k < items.length; k++) {
            if (!picked[k]) continue;
            if (joined.length() > 0) joined.append(", ");
            joined.append(items[k]);
        }
        return joined.toString();
    }

    /** The row keeps its one item, so the spinner's selection stays on it. */
    private void refresh() {
        String text = getSelectedItemsAsString();
        row.set(0, !text.isEmpty() ? text : items.length > 0 ? items[0] : "None");
        shown.notifyDataSetChanged();
    }
}
