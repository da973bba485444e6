package app.util;

/**
 * String joining helpers used by toString methods, log lines and file paths.
 */
public class StringUtils {

    /**
     * A builder that already holds the given text, for callers that chain append calls.
     */
    public static StringBuilder newBuilder(String text) {
        // new StringBuilder(null) throws NullPointerException, unlike append, so text must not be
        // null.
        return new StringBuilder(text);
    }

    /**
     * Joins the parts in order; a null part is written as "null", as string concatenation does.
     */
    public static String concat(String... parts) {
        // An empty parts array gives an empty result; a null array itself throws.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Appends the value, then the closing character, then the next label.
     */
    public static void appendAll(StringBuilder sb, String value, char close, String next) {
        sb.append(value);
        sb.append(close);
        sb.append(next);
    }
}
