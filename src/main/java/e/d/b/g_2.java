package e.d.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shrunk name of Kotlin's Intrinsics that the first commit still calls; each member hands on.
 */
public final class g_2 {
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
