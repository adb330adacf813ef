// Stand-in for the Android device and its launcher: it starts the app the way tapping its icon does.
/*
 * Run under Robolectric (stubs/start.sh runs it with -Dtest=AppHost). It asks the PackageManager for
 * the activity of com.zenlaren that answers ACTION_MAIN + CATEGORY_LAUNCHER, starts it, then starts
 * each activity the shown one starts in turn (as the system would), prints the texts of the visible
 * screen and writes a PNG of it to target/screen.png. The app reaches the API server through the
 * system property api.address, which this host only passes on.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final String PACKAGE = "com.zenlaren";

    @Test
    public void startApp() throws Exception {
        System.out.println("api.address = " + System.getProperty("api.address", "(not set: the app's own URL)"));

        // The launcher's part: find the package's launcher activity.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<ResolveInfo> found = pm.queryIntentActivities(query, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in " + PACKAGE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PACKAGE, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // The system's part: start it, and whatever each shown activity starts in turn.
        Activity shown = null;
        while (intent != null) {
            Activity a = start(intent);
            if (!a.isFinishing()) shown = a;
            intent = shadowOf(a).getNextStartedActivity();
        }
        if (shown == null) throw new IllegalStateException("every started activity finished");
        System.out.println("screen: " + shown.getClass().getName() + " \"" + shown.getTitle() + "\"");

        View decor = shown.getWindow().getDecorView();
        printTexts(decor);
        File png = new File("target/screen.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written");
        }
        System.out.println("screenshot: " + png);
    }

    /** Starts an activity as the system does: one that finishes in onCreate goes no further. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("starting " + type.getName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).create();
        if (c.get().isFinishing()) {
            c.destroy();
        } else {
            c.start().postCreate(null).resume().visible();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("  " + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
