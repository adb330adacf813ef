package app.util;

import android.content.Context;
import android.widget.Toast;

import f.a.a.e_2;

object ToastUtils {
@JvmStatic
fun showToastText(context: Context?, type: Int, text: String?) {
    when (type) {
        1 -> {
            e_2.d(context, text, Toast.LENGTH_LONG, false).show()
        }
        2 -> {
            e_2.b(context, text, Toast.LENGTH_LONG, false).show()
        }
        3 -> {
            e_2.c(context, text, Toast.LENGTH_LONG, false).show()
        }
        4 -> {
            e_2.e(context, text, Toast.LENGTH_LONG, false).show()
        }
        else -> {
            // Any type outside 1 to 4 uses the same call as type 2.
            e_2.b(context, text, Toast.LENGTH_LONG, false).show()
        }
    }
}

@JvmStatic
fun showToastResource(context: Context, type: Int, stringId: Int) {
    // getString throws Resources.NotFoundException for an unknown stringId.
    showToastText(context, type, context.getString(stringId))
}
}
