// Stand-in for Retrofit's Platform (shrunk name n.b0): c is the platform, a() its callback executor (the main thread).
package n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b0 {
    public static final b0 c = new b0();

    // hasJava8Types
    public final boolean a = true;

    public Executor a() {
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }
}
