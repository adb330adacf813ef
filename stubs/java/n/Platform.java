// Stand-in for Retrofit's Platform, which the served Retrofit keeps package-private: PLATFORM is the platform,
// defaultCallbackExecutor() its callback executor (the main thread).
package n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Platform {
    public static final Platform PLATFORM = new Platform();

    public final boolean hasJava8Types = true;

    public Executor defaultCallbackExecutor() {
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }
}
