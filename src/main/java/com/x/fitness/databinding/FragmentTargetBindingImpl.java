/*
 * Concrete binding for fragment_target. mapBindings fills four slots: the root in slot 0 and the
 * views of sViewsWithIds in slots 1 to 3, which the constructor casts and passes to the base. With
 * no variables, setVariable and onFieldChange return false, and executeBindings only clears
 * mDirtyFlags after the single pass that invalidateAll schedules.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;
import com.x.fitness.views.WheelView;

/**
 * Binds fragment_target; it has no variables, so it only finds the three views.
 */
public class FragmentTargetBindingImpl extends FragmentTargetBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unit_label, 1);
        sViewsWithIds.put(R.id.unit_text, 2);
        // The wheel's id is wv_target; slot 3 is what links it to the wheel field.
        sViewsWithIds.put(R.id.wv_target, 3);
    }

    public FragmentTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three views found by id. null because the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, gets no field. The next line clears its plain tag, and setRootTag then
        // stores this binding on it for DataBindingUtil.getBinding.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (WheelView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with bit 0, the only flag used here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // bit 0: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
