// Stand-in for AndroidX AppCompatDelegate (shrunk name b.b.k.l_2); only setCompatVectorFromResourcesEnabled.
package b.b.k;

public class l_2 {
    /** setCompatVectorFromResourcesEnabled: the framework loads vector drawables itself, so nothing to do. */
    public static void l(boolean enabled) {
    }
}
