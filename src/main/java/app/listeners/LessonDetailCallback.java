/*
 * Handles the lesson step page request for the lesson detail screen. Steps from a non-empty page
 * are appended to the activity's list and shown. An empty page clears the list view, disables the
 * action button, shows a toast and leaves the screen. Failures and errors only toast, and
 * completion dismisses the loading dialog.
 */
package app.listeners;

import app.net.api.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.LessonDetailActivity;
import com.x.fitness.servdatas.PageInfo;

public class LessonDetailCallback implements ResultCallback {

    public final LessonDetailActivity activity;

    public LessonDetailCallback(final LessonDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(final int code, final String msg) {

        activity.showToast(R.string.msg_lessons_fetch_failed);
    }

    @Override
    public void onError(final Throwable e) {

        activity.showToast(R.string.msg_lessons_fetch_failed);
    }

    @Override
    public void onComplete() {

        activity.dismissDialog();
    }

    @Override
    public void onSubscribe(final Disposable d) {

        activity.disposable = d;
    }

    @Override
    public void onSuccess(final Object t) {

        final PageInfo pageInfo = (PageInfo) t;
        if (pageInfo.getList() != null && pageInfo.getList().size() != 0) {
            // Items are appended, so repeated pages accumulate in stepList; the adapter then
            // receives the whole list.
            activity.stepList.addAll(pageInfo.getList());
            activity.stepAdapter.setItems(activity.stepList, true);
        } else {
            activity.stepAdapter.clear(true);
            activity.binding.actionButton.setEnabled(false);
            activity.showToast(R.string.msg_lesson_no_latest_step);
            // Leaving through onBackPressed after the toast ends the screen when there is no step
            // to show.
            activity.onBackPressed();
        }
    }
}
