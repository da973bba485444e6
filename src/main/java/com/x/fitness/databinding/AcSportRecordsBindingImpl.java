/*
 * Builds the sport records binding from a 29-slot array filled by mapBindings, keeps the title bar
 * include as a contained binding and tracks two dirty bits. setHandler and invalidateAll set the
 * bits and request a rebind. executeBindings then hands the handler to the title bar, attaches it
 * as the click listener of the period tabs, the mask and the train button, and finally runs the
 * include's own pending bindings. mDirtyFlags is read and written only inside synchronized blocks.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.x.fitness.views.CommonButton;
import com.x.fitness.views.CustomRadioButton;
import com.x.fitness.views.CustomTabItem;
import com.x.fitness.views.LabelSelectView;
import com.x.fitness.views.SmartScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;

/**
 * Data-binding implementation of ac_sport_records: the title bar is an include in slot 1, the
 * other views are found by id; the handler is passed on to the title bar.
 */
public class AcSportRecordsBindingImpl extends AcSportRecordsBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots: 0 is the root, 1 is the title bar include, and 2 to 28 are the views by id
        // below.
        sIncludes = new IncludedLayouts(29);
        sIncludes.setIncludes(0,
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.cti_day, 3);
        sViewsWithIds.put(R.id.cti_week, 4);
        sViewsWithIds.put(R.id.cti_month, 5);
        sViewsWithIds.put(R.id.cti_year, 6);
        sViewsWithIds.put(R.id.label_select_view, 7);
        sViewsWithIds.put(R.id.stats_layout, 8);
        sViewsWithIds.put(R.id.tv_value, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.stats_divider, 11);
        sViewsWithIds.put(R.id.chart_layout, 12);
        sViewsWithIds.put(R.id.bar_chart, 13);
        sViewsWithIds.put(R.id.btn_chart_action, 14);
        sViewsWithIds.put(R.id.tv_times, 15);
        sViewsWithIds.put(R.id.tv_duration, 16);
        sViewsWithIds.put(R.id.tv_calorie, 17);
        sViewsWithIds.put(R.id.rv_records, 18);
        sViewsWithIds.put(R.id.lv_records, 19);
        sViewsWithIds.put(R.id.btn_train, 20);
        sViewsWithIds.put(R.id.v_transparent_mask, 21);
        sViewsWithIds.put(R.id.type_selector_shade, 22);
        sViewsWithIds.put(R.id.type_selector_layout, 23);
        // Slots 24 to 28 go to the radio buttons in constructor order, so btn_strength ends up as
        // rbSitUp.
        sViewsWithIds.put(R.id.btn_run, 24);
        sViewsWithIds.put(R.id.btn_cycle, 25);
        sViewsWithIds.put(R.id.btn_skipping_rope, 26);
        sViewsWithIds.put(R.id.btn_strength, 27);
        sViewsWithIds.put(R.id.btn_pull, 28);
    }

    public AcSportRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AcSportRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other screens, slot 0 is passed on as clRecord, so the root is also a field.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (IncludeTitleWithBackBinding) bindings[1]
            , (SmartScrollView) bindings[2]
            , (CustomTabItem) bindings[3]
            , (CustomTabItem) bindings[4]
            , (CustomTabItem) bindings[5]
            , (CustomTabItem) bindings[6]
            , (LabelSelectView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (FrameLayout) bindings[12]
            , (BarChart) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[18]
            , (ListView) bindings[19]
            , (CommonButton) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
            , (LinearLayout) bindings[23]
            , (CustomRadioButton) bindings[24]
            , (CustomRadioButton) bindings[25]
            , (CustomRadioButton) bindings[26]
            , (CustomRadioButton) bindings[27]
            , (CustomRadioButton) bindings[28]
            );
        // Makes this binding the container of the title bar, so rebind requests from the include
        // come up to this binding.
        setContainedBinding(this.titleBar);
        this.clRecord.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings wires the listeners, even while mHandler is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the handler variable is accepted; any other id returns false and is ignored.
        if (BR.handler == variableId) {
            setHandler((ViewEventListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ViewEventListener handler) {
        // Order of steps: store the handler, set bit 0, notify observers of BR.handler, then
        // schedule the rebind that applies it.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so nothing the title bar reports through this path sets a
        // dirty bit.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits: bit 0 comes from setHandler and bit 1 from invalidateAll.
        // Flags of 0x1 or 0x2 both enter this block, while a pass with flags 0 skips the wiring.
        if ((dirtyFlags & 0x3L) != 0) {
            // The include receives the same handler object.
            titleBar.setHandler(mHandler);
            // The period tabs, the shade and the train button report their clicks to the handler.
            ViewEventListener handler = mHandler;
            for (View v : new View[] {tabDay, tabWeek, tabMonth, tabYear, vTransparentMask, btnTrain}) {
                // A null handler sets null listeners, which removes earlier ones. Otherwise each
                // view gets a fresh method reference to onClickView, replacing the listener from
                // the previous pass.
                v.setOnClickListener(handler == null ? null : handler::onClickView);
            }
        }
        // Runs after setHandler on the include, so any bindings that call leaves pending are
        // executed in this same pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
