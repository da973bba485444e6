/*
 * Runnable that scrolls the plan image back to its top-left corner, reaching the activity through
 * the PlanDetailImageListener it holds.
 */
package app.listeners;

public final class PlanDetailScrollReset implements Runnable {

    public final PlanDetailImageListener listener;

    public PlanDetailScrollReset(final PlanDetailImageListener listener) {

        this.listener = listener;
    }

    @Override
    public final void run() {

        listener.activity.binding.planImage.scrollTo(0, 0);
    }
}
