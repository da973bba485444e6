/*
 * Holds a value that is produced the first time getValue asks for it.
 */
package kotlin;

@Metadata 
public interface Lazy<T> {
    T getValue();
}
