/*
 * Passes each call unchanged to kotlin.jvm.internal.Intrinsics, so the behaviour on null,
 * including which exception is thrown, is Kotlin's own.
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the Java screens call. */
public final class Checks {
    public static void checkNotNullParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Never returns normally, because the Intrinsics method it calls always throws.
     */
    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
