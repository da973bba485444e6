/*
 * Delivers a click on a program row to the ProgramItemBinder's itemListener as onItemBound with
 * that ProgramInfo. No listener means no action.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.ProgramInfo;

public final class ProgramClickListener implements View.OnClickListener {
    public final ProgramItemBinder adapter;
    public final ProgramInfo program;

    public ProgramClickListener(ProgramItemBinder adapter, ProgramInfo program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one attached after the rows exist still gets
        // clicks.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, program);
        }
    }
}
