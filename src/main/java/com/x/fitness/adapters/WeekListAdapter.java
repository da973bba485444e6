/*
 * Feeds a RecyclerView with a row of calendar days, one data-bound row per CalendarDay. Each day's
 * rest and selected flags decide the colour, weight, size and background of its day number.
 * onCreateViewHolder inflates layoutId through DataBindingUtil and wraps the root in a plain
 * WeekViewHolder. onBindViewHolder later recovers the binding from that same root view, so the two
 * methods depend on each other. The adapter reads only its own list, which the constructor fills
 * from the caller's list.
 */
package com.x.fitness.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WeekClickListener;
import app.model.CalendarDay;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;
import com.x.fitness.databinding.ItemWeekBinding;

import java.util.ArrayList;
import java.util.List;

public class WeekListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Filled once in the constructor with addAll, so later changes to the caller's list object do
     * not reach the adapter.
     */
    public final List<CalendarDay> items = new ArrayList<>();
    public final int layoutId;
    /**
     * Data binding variable id under which each CalendarDay is set on the row binding in
     * onBindViewHolder.
     */
    public final int variableId;
    public ViewEventListener viewModel;
    public WeekListAdapter(Context context, List<CalendarDay> items, int layoutId, int variableId) {
        this.context = context;
        this.items.addAll(items);
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Null when the row view was not inflated through data binding; the row is then left
        // unbound instead of failing.
        ItemWeekBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) {
            return;
        }
        CalendarDay item = items.get(pos);
        binding.setVariable(variableId, item);
        // A new listener is made on every bind and captures this item, so a recycled row reports
        // the day it now shows, not an earlier one.
        binding.rootLayout.setOnClickListener(new WeekClickListener(this , item));

        // Rest wins over selection for text colour: a day that is both rest and selected gets the
        // placeholder colour but still gets the bold, larger, highlighted styling from the next
        // block.
        if (item.isRest()) {
            binding.dayView.setTextColor(ContextCompat.getColor(context, R.color.color_text_placeholder));
        } else if (item.isSelected()) {
            binding.dayView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        } else {
            binding.dayView.setTextColor(ContextCompat.getColor(context, R.color.color_black));
        }
        // Both branches reset typeface, size and background, so a recycled row that once showed a
        // selected day does not keep its styling.
        if (item.isSelected()) {
            binding.dayView.setTypeface(Typeface.DEFAULT_BOLD);
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size as
            // is instead of scaling it again as sp.
            binding.dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.common_text_size_bigger));
            binding.dayView.setBackground(ContextCompat.getDrawable(context, R.drawable.day_seleted_bg));
        } else {
            binding.dayView.setTypeface(Typeface.DEFAULT);
            binding.dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.common_text_size));
            binding.dayView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent));
        }
        binding.dateView.setText(item.getWeekDay());
        binding.dayView.setText(String.valueOf(item.getDay()));
        // Stores the adapter position as the clickable root's tag.
        binding.rootLayout.setTag(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new WeekViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class WeekViewHolder extends RecyclerView.ViewHolder {
        public WeekViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
