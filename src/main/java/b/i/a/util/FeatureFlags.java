/*
 * One mutable static switch, true until some code assigns it otherwise.
 */
package b.i.a.util;

public class FeatureFlags {
    public static boolean enabled = true;
}
