package app.install;

/**
 * Runnable that forwards to its owner's onTrigger with the source label "lifecycle".
 */
public class LifecycleTask implements Runnable {

    public final LifecycleTracker owner;

    public LifecycleTask(LifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onTrigger("lifecycle");
    }

}
