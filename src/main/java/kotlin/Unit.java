/*
 * The single INSTANCE is the value that functions with no result return. Its toString gives the
 * type's full name.
 */
package kotlin;

@Metadata
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
