/*
 * Hands a click on a course-step row to the CourseStepAdapter's itemListener with the clicked
 * CourseStepInfo. The click is ignored when no listener is registered.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.CourseStepInfo;

public final class CourseStepClickListener implements View.OnClickListener {
    public final CourseStepAdapter adapter;
    public final CourseStepInfo step;

    public CourseStepClickListener(CourseStepAdapter adapter, CourseStepInfo step) {
        this.adapter = adapter;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched when the click fires, not when the row was bound.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, step);
        }
    }
}
