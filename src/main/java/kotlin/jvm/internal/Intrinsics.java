/*
 * Static null checks that throw when the argument is null; the private constructor keeps the class
 * from being instantiated.
 */
package kotlin.jvm.internal;

import kotlin.KotlinNullPointerException;

/**
 * Null checks the compiler inserts.
 */
public class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new KotlinNullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // The message names the parameter: paramName "view" gives "Parameter specified as
            // non-null is null: view".
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
