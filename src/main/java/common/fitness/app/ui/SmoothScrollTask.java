package common.fitness.app.ui;

import com.x.fitness.views.WheelView;

/**
 * Runs every 10 ms: moves the wheel a tenth of the remaining distance (at least one pixel) until
 * the saved offset is used up, so the wheel eases onto the item.
 */
public final class SmoothScrollTask implements Runnable {
    public final WheelView view;
    public int remaining;

    public SmoothScrollTask(WheelView view) {
        this.view = view;
        // Read once at construction; later changes to savedOffset are not seen.
        this.remaining = view.savedOffset;
    }

    @Override
    public final void run() {
        // The last pixel or less is added directly, so the total movement equals the saved offset
        // exactly.
        if (Math.abs(remaining) <= 1) {
            view.totalScroll += remaining;
            view.stopScroll();
            view.handler.sendEmptyMessage(1000);
            return;
        }
        // For example, a remaining 25 gives steps of 2; from 9 down, the tenth rounds to 0 and the
        // step becomes 1.
        int step = (int) (remaining * 0.1F);
        if (step == 0) {
            step = remaining < 0 ? -1 : 1;
        }
        view.scrollStep = step;
        view.totalScroll += step;
        remaining -= step;
        view.handler.sendEmptyMessage(1000);
    }
}
