/*
 * Builds the sports report binding from a slot array whose view slots come from the IDS table
 * rather than being listed one by one. It keeps the title bar include as a contained binding and
 * forwards invalidation, the pending check and the lifecycle owner to it. It declares no
 * variables, so rebinds only re-execute the include.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;

/**
 * Binds ac_sports_report: the title bar include in slot 1, the other views by id.
 */
public class AcSportsReportBindingImpl extends AcSportsReportBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Order matters: IDS[i] is mapped to slot i + 2, so inserting an id shifts every later slot by
     * one.
     */
    public static final int[] IDS = {R.id.lyt_share_content, R.id.lyt_sport_time, R.id.iv_avatar, R.id.tv_nickname,
            R.id.tv_start_time, R.id.duration_text, R.id.duration_label, R.id.distance_text, R.id.distance_unit,
            R.id.distance_label, R.id.calorie_text, R.id.avg_speed_text, R.id.avg_speed_unit, R.id.avg_speed_label,
            R.id.max_speed_text, R.id.max_speed_unit, R.id.chart,
            R.id.btn_share, R.id.distance_label_unit};
    static {
        // 19 ids plus the root (slot 0) and the include (slot 1) give 21 slots. For example,
        // lyt_share_content gets slot 2 and distance_label_unit gets slot 20.
        sIncludes = new IncludedLayouts(IDS.length + 2);
        sIncludes.setIncludes(0, new String[]{"include_title_with_back"}, new int[]{1},
                new int[]{R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 2);
        }
    }

    public AcSportsReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The same IDS.length + 2 count sizes the array that mapBindings fills, matching
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 2, sIncludes, sViewsWithIds));
    }

    private AcSportsReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The whole mapped array is passed up instead of individually cast views.
        super(bindingComponent, root, 1, bindings);
        setContainedBinding(titleBar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind, and the assignment replaces any earlier bits.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change from the title bar (observed field 0, field id 0) sets bit 0;
        // anything else is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // bit 0: title bar changed, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
