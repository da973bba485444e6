package b.i.a.callback;

/**
 * Confirm and cancel notifications with no arguments.
 */
public interface SimpleActionListener {
    void onConfirm();

    void onCancel();
}
