/*
 * Maps the inflated ac_single_target_setting tree into a seven-slot array, hands slots 1 to 6 to
 * the base constructor and keeps the title bar include as a contained binding. Having no variables
 * of its own, it uses its dirty flags just to schedule rebinds and forward them to the title bar.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;
import com.x.fitness.views.CommonButton;
import com.x.fitness.views.WheelView;

/**
 * Binds ac_single_target_setting: the title bar include in slot 1, the other views by id.
 */
public class AcSingleTargetSettingBindingImpl extends AcSingleTargetSettingBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included title bar, and 2 to 6 are the views listed
        // below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_with_back"}, new int[]{1},
                new int[]{R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.value_text, 3);
        sViewsWithIds.put(R.id.wheel, 4);
        // module_button lands in slot 5 and becomes backButton, so the field name and the layout
        // id differ.
        sViewsWithIds.put(R.id.module_button, 5);
        sViewsWithIds.put(R.id.common_button, 6);
    }

    public AcSingleTargetSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AcSingleTargetSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (IncludeTitleWithBackBinding) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (WheelView) bindings[4], (CommonButton) bindings[5], (CommonButton) bindings[6]);
        // Makes this binding the container of the title bar, so rebind requests from the include
        // are forwarded up to this one.
        setContainedBinding(titleBar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) on observed field 0, the title bar, sets bit 0;
        // any other field id is ignored.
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
            // The flags are cleared without being read, because nothing in this layout depends on
            // them; only the include is re-executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // bit 0: title bar changed, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
