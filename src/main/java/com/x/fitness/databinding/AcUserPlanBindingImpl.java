/*
 * Builds the plan screen binding from an inflated ac_user_plan tree. The two static tables tell
 * mapBindings which of 27 slots each view fills, and the private constructor casts those slots
 * into the base class fields. The layout binds no variables, so the binding's own work is
 * bookkeeping in mDirtyFlags plus passing invalidation, lifecycle and pending bindings on to the
 * included title bar. Construction ends with invalidateAll, so one rebind is scheduled for every
 * new instance.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.x.fitness.BR;
import com.x.fitness.R;

/**
 * Data-binding implementation of ac_user_plan; every view is found by id and nothing is bound.
 */
public class AcUserPlanBindingImpl extends AcUserPlanBinding {

    /**
     * Describes the include_title_with_back layout nested under the root; mapBindings uses it to
     * create the title bar's own binding in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count: the root at 0, the include at 1 and 25 views with ids at 2
        // to 26. It must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0,
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {R.layout.include_title_with_back});
        // Maps each view id to its slot in the bindings array. The constructor reads slots by
        // these same numbers, so the table and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_plan_name, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_finish_time, 6);
        sViewsWithIds.put(R.id.tv_days, 7);
        sViewsWithIds.put(R.id.tv_distance, 8);
        sViewsWithIds.put(R.id.tv_calorie, 9);
        sViewsWithIds.put(R.id.tv_begin_date, 10);
        sViewsWithIds.put(R.id.tv_end_date, 11);
        sViewsWithIds.put(R.id.tv_year_month, 12);
        sViewsWithIds.put(R.id.rv_week, 13);
        sViewsWithIds.put(R.id.layout_day_plan, 14);
        sViewsWithIds.put(R.id.layout_day_detail, 15);
        sViewsWithIds.put(R.id.tv_day_name, 16);
        sViewsWithIds.put(R.id.tv_day_summary, 17);
        sViewsWithIds.put(R.id.tv_day_action, 18);
        sViewsWithIds.put(R.id.layout_finished, 19);
        sViewsWithIds.put(R.id.tv_finished, 20);
        sViewsWithIds.put(R.id.iv_chart_icon, 21);
        sViewsWithIds.put(R.id.tv_chart_title, 22);
        sViewsWithIds.put(R.id.view_chart_legend, 23);
        sViewsWithIds.put(R.id.tv_chart_label, 24);
        sViewsWithIds.put(R.id.chart, 25);
        sViewsWithIds.put(R.id.btn_start, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcUserPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AcUserPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; onFieldChange only reacts to slot 0.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[26]
            , (com.github.mikephil.charting.charts.LineChart) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (com.x.fitness.views.HorizontalRecyclerView) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so it no longer carries the layout marker that was used while
        // mapping views.
        this.mboundView0.setTag(null);
        // Links the title bar to this binding, so a rebind it requests goes through this binding's
        // requestRebind.
        setContainedBinding(this.titleBar);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are dropped and only 0x2 remains,
                // which is enough to make hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // Without this the title bar would keep its old values after a full refresh of this
        // binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Example: right after construction mDirtyFlags is 0x2, so this returns true. Once
     * executeBindings has run and the title bar's flags are also clear, it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on slot 0 counts. It sets bit 0x1 and returns true,
        // which makes the base class request a rebind; any other field id returns false and is
        // ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit even though nothing of this binding's own is written to views; the
            // real work is running the title bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
