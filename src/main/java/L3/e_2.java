package L3;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks: d for an expression's value, e for a parameter. */
public final class e_2 {
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}
