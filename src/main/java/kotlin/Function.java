/*
 * Marker interface for function values, where R is the result type.
 */
package kotlin;

@Metadata
public interface Function<R> {
}
