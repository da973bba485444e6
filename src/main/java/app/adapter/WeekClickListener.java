/*
 * Reports a click on a week cell to the WeekListAdapter's viewModel via onItemBound with that
 * CalendarDay. The adapter's viewModel field plays the itemListener role here.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;
import app.model.CalendarDay;

import com.x.fitness.adapters.WeekListAdapter;

public final class WeekClickListener implements View.OnClickListener {
    public final WeekListAdapter adapter;
    public final CalendarDay week;

    public WeekClickListener(WeekListAdapter adapter, CalendarDay week) {
        this.adapter = adapter;
        this.week = week;
    }

    @Override
    public final void onClick(View view) {
        // viewModel is read when the click fires, so it can be set after the cells are bound.
        ViewEventListener viewModel = adapter.viewModel;
        if (viewModel != null) {
            adapter.viewModel.onItemBound(view, week);
        }
    }
}
