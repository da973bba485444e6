/*
 * Text listener that passes the chosen text to the activity's updateTabState, together with
 * whether the select dialog's selected index is 0.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.PullSportsActivity;

public final class PullSportsStatusListener implements OnTextListener {
    public final PullSportsActivity activity;

    public PullSportsStatusListener(PullSportsActivity pullSportsActivity) {
        this.activity = pullSportsActivity;
    }

    @Override
    public final void onTextChanged(String str) {
        PullSportsActivity pullSportsActivity = this.activity;
        pullSportsActivity.updateTabState(pullSportsActivity.selectDialog.selectedIndex == 0, str);
    }
}
