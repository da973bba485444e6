/*
 * Moves a wheel through one step of a fling on each run. The first run reads the wheel's fling
 * speed, and each run then shifts totalScroll by that speed. When the wheel is not cyclic, the
 * scroll is clamped between the first and last items. Each step posts message 1000 to the wheel's
 * handler, and the final run posts 2000 after stopping the scroll.
 */
package common.fitness.app.ui;

import com.x.fitness.views.WheelView;

/**
 * Runs every 10 ms after a fling: moves the wheel by a hundredth of the fling speed and slows it by
 * 20 a run; once slow, it stops and lets the wheel snap to the nearest item.
 */
public final class FlingTask implements Runnable {
    public final WheelView view;
    /**
     * Float.MAX_VALUE marks the speed as not read yet. The task keeps its speed afterwards, so it
     * must be set back to this value before the task is reused for a new fling.
     */
    public float velocity = Float.MAX_VALUE;

    public FlingTask(WheelView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (velocity == Float.MAX_VALUE) {
            velocity = view.flingVelocity;
        }
        if (Math.abs(velocity) <= 20F) {
            view.stopScroll();
            view.handler.sendEmptyMessage(2000);
            return;
        }
        // A downward fling (positive speed) scrolls back towards earlier items.
        view.totalScroll -= (int) (velocity / 100F);
        if (!view.cyclic && view.items != null) {
            float itemSize = view.lineSpacing * view.itemHeight;
            // Example: with currentPosition 2, five items and an itemSize of 30, top is -60 and
            // bottom is 60, so the scroll can move at most two items either way.
            float top = -view.currentPosition * itemSize;
            float bottom = (view.items.size() - 1 - view.currentPosition) * itemSize;
            if (view.totalScroll <= top) {
                view.totalScroll = (int) top;
                // A speed of zero becomes -20 on the decay line, so the next run stops.
                velocity = 0F;
            } else if (view.totalScroll >= bottom) {
                view.totalScroll = (int) bottom;
                velocity = 0F;
            }
        }
        // The speed moves 20 towards zero from either side; for example, 1000 falls to 20 after 49
        // runs and the fling ends on the 50th.
        velocity += velocity < 0F ? 20F : -20F;
        view.handler.sendEmptyMessage(1000);
    }
}
