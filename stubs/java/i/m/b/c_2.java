// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (shrunk name i.m.b.c_2); delegates to the real one.
package i.m.b;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    private c_2() {
    }

    // areEqual
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // checkExpressionValueIsNotNull
    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    // throwNpe
    public static void d() {
        Intrinsics.throwNpe();
    }

    // throwParameterIsNullException (not public in Intrinsics)
    public static void e(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
    }

    // throwUninitializedPropertyAccessException
    public static void f(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
