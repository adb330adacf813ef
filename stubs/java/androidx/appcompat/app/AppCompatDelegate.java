// Stand-in for AndroidX AppCompatDelegate; only setCompatVectorFromResourcesEnabled.
package androidx.appcompat.app;

public class AppCompatDelegate {
    /** The framework loads vector drawables itself, so nothing to do. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
