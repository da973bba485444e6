package b.i.a.callback;

/**
 * Empty interface; it declares no methods.
 */
public interface Callback2 {
}
