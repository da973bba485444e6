/*
 * Builds the device details binding from an inflated view tree. The static tables tell mapBindings
 * which slot each view and the include go into, and the private constructor casts those slots into
 * the base fields. The dirty-flag methods then drive rebinds. The layout declares no variables, so
 * a rebind clears the flags and forwards the work to the included title bar binding. Bit 0x1 marks
 * a change reported by the title bar, and bit 0x2 marks a full invalidation.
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
 * Data-binding implementation of ac_device_details; every view is found by id and nothing is bound.
 */
public class AcDeviceDetailsBindingImpl extends AcDeviceDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root LinearLayout, 1 is the include, and 2 to 9 are the
        // views with ids. setIncludes records that the root at slot 0 holds
        // include_title_with_back at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. For example, action_btn lands in slot 8
        // and becomes tvAction, so the field name and the id differ.
        sViewsWithIds.put(R.id.iv_device, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_last_online, 4);
        sViewsWithIds.put(R.id.item_name, 5);
        sViewsWithIds.put(R.id.item_mac, 6);
        sViewsWithIds.put(R.id.item_firmware, 7);
        sViewsWithIds.put(R.id.action_btn, 8);
        sViewsWithIds.put(R.id.unbind_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcDeviceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must cover every slot used in sIncludes and sViewsWithIds, because
        // mapBindings fills an array of that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title bar binding is watched as local field 0, which
        // is the id onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CustomDevItem) bindings[7]
            , (com.x.fitness.views.CustomDevItem) bindings[6]
            , (com.x.fitness.views.CustomDevItem) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.x.fitness.views.CommonButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's plain view tag. setRootTag then attaches the binding under its
        // own tag key.
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the title bar binding, so the included layout's rebinds
        // run through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the single full-rebind bit
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the title bar bit 0x1, which the full pass
                // covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind reaches both layouts.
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
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, but true is returned for any id. Callers therefore see every
        // variable as accepted, even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on local field 0, the title bar, sets bit 0x1. Any
        // other combination returns false and leaves the flags alone.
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
        // The included title bar gets the same owner, so both bindings observe under one
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work starts, so a change reported
            // during the pass sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; nothing in this layout itself is bound.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
