package b.i.a.callback;

/**
 * Paired start and stop notifications with no arguments.
 */
public interface SimpleActionListener {
    void onStart();

    void onStop();
}
