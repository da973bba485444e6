/*
 * Relays a course row click to the CourseAdapter's itemListener as onItemBound with the row's
 * CourseInfo. While itemListener is null the click has no effect.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.CourseInfo;

public final class CourseClickListener implements View.OnClickListener {
    public final CourseAdapter adapter;
    public final CourseInfo course;

    public CourseClickListener(CourseAdapter adapter, CourseInfo course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // The field is read per click, so a listener set after binding still works.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, course);
        }
    }
}
