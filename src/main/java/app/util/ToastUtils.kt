/*
 * Shows long Toasty messages in one of four styles chosen by an integer code. A second function
 * loads the text from a string resource first.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

object ToastUtils {
@JvmStatic
fun showToastText(context: Context?, type: Int, text: String?) {
    // Codes are 1 for success, 2 for error, 3 for info and 4 for warning. Any other value, such as
    // 0, falls back to the error style. The false argument shows the toast without an icon.
    when (type) {
        1 -> {
            Toasty.success(context, text, Toast.LENGTH_LONG, false).show()
        }
        2 -> {
            Toasty.error(context, text, Toast.LENGTH_LONG, false).show()
        }
        3 -> {
            Toasty.info(context, text, Toast.LENGTH_LONG, false).show()
        }
        4 -> {
            Toasty.warning(context, text, Toast.LENGTH_LONG, false).show()
        }
        else -> {
            Toasty.error(context, text, Toast.LENGTH_LONG, false).show()
        }
    }
}

@JvmStatic
fun showToastResource(context: Context, type: Int, stringId: Int) {
    showToastText(context, type, context.getString(stringId))
}
}
