// Stand-in for SingleSelectToggleGroup; a RadioGroup (its children are RadioButtons) under the library's listener names.
package com.nex3z.togglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SingleSelectToggleGroup extends RadioGroup {
    /** OnCheckedChangeListener. */
    public interface a_2 {
        void a(SingleSelectToggleGroup group, int checkedId);
    }

    public SingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(a_2 listener) {
        super.setOnCheckedChangeListener(listener == null ? null : (group, checkedId) -> listener.a(this, checkedId));
    }

    public int getCheckedId() {
        return getCheckedRadioButtonId();
    }
}
