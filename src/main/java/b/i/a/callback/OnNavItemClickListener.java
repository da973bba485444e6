/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package b.i.a.callback;

/**
 * Receives the index of the item picked in the bottom navigation bar.
 */
public interface OnNavItemClickListener {
    void selectTab(int index);
}
