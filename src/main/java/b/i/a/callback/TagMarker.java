/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package b.i.a.callback;

public interface TagMarker {
}
