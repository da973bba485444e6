package common.fitness.app.ui;

import com.x.fitness.views.WheelView;

/**
 * Tells the wheel's listener the text now in the centre.
 */
public final class SelectedNotifyTask implements Runnable {
    public final WheelView view;

    public SelectedNotifyTask(WheelView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // With no listener, the change is dropped.
        if (view.listener != null) {
            view.listener.onTextChanged(view.getSelectedString());
        }
    }
}
