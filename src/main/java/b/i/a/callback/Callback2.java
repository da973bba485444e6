package b.i.a.callback;

/**
 * Receives the index of the item picked in the bottom navigation bar.
 */
public interface Callback2 {
    void selectTab(int index);
}
