/*
 * Forwards a click on an action row to the owning ActionAdapter's itemListener as
 * onItemBound(view, step). It does nothing while no listener is set.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.CourseStepInfo;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionAdapter adapter;
    public final CourseStepInfo step;

    public ActionClickListener(ActionAdapter adapter, CourseStepInfo step) {
        this.adapter = adapter;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when the click happens, so one assigned after binding still gets
        // it.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            this.adapter.itemListener.onItemBound(view, step);
        }
    }
}
