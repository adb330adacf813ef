package a.b.a.a;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/** Outlined helpers the shrinker shared between call sites. */
public final class a_2 {
    public static String a(long time, SimpleDateFormat format, String expr) {
        String s = format.format(new Date(time));
        Intrinsics.checkExpressionValueIsNotNull(s, expr);
        return s;
    }

    public static StringBuilder d(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static String h(EditText view, String expr) {
        Intrinsics.checkExpressionValueIsNotNull(view, expr);
        return String.valueOf(view.getText());
    }
}
