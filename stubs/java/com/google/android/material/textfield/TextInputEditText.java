// Stand-in for Material's TextInputEditText; a plain edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import b.b.q.k_2;

public class TextInputEditText extends k_2 {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
