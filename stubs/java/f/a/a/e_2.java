// Stand-in for Toasty (shrunk name f.a.a.e_2); each kind is a plain Toast with the text (the icon flag is not drawn).
package f.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {
    /** error. */
    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** info. */
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** success. */
    public static Toast d(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** warning. */
    public static Toast e(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
