// Stand-in for SingleSelectToggleGroup; a RadioGroup (its children are RadioButtons) under the library's listener names.
package com.nex3z.togglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SingleSelectToggleGroup extends RadioGroup {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SingleSelectToggleGroup group, int checkedId);
    }

    public SingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (RadioGroup.OnCheckedChangeListener) (group, checkedId) -> listener.onCheckedChanged(this, checkedId));
    }

    public int getCheckedId() {
        return getCheckedRadioButtonId();
    }
}
