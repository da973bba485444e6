/*
 * Routes a plan row click to the PlanItemBinder's itemListener with the row's PlanInfo. The click
 * is skipped when no listener is set.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.PlanInfo;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanItemBinder adapter;
    public final PlanInfo plan;

    public PlanClickListener(PlanItemBinder adapter, PlanInfo plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        // The field is read on each click, so it may be set after binding.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, plan);
        }
    }
}
