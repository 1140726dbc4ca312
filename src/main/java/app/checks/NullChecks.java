/*
 * Thin static wrappers over Kotlin's Intrinsics checks; each passes its arguments straight
 * through, so a null throws exactly as Kotlin-generated code would.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the audio classes call. */
public final class NullChecks {
    public static void checkParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
