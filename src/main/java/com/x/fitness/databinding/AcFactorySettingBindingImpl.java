/*
 * Builds the settings binding from the inflated tree. The static tables place the root in slot 0,
 * the included title bar in slot 1 and the two UserInfoItem rows in slots 2 and 3, and the
 * constructor casts them into the base fields. Dirty flags track work: bit 0x1 comes from a title
 * bar change, and bit 0x2 comes from invalidateAll. With no variables, executeBindings clears both
 * bits and flushes the title bar binding.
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
 * Data-binding implementation of ac_factory_setting; every view is found by id and nothing is bound.
 */
public class AcFactorySettingBindingImpl extends AcFactorySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, include 1, name_item 2 and phone_item 3. setIncludes puts
        // include_title_with_back inside the root at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {R.layout.include_title_with_back});
        // The slot numbers in this map are the indexes the private constructor reads, for example
        // phone_item at 3 becomes phoneItem.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_item, 2);
        sViewsWithIds.put(R.id.phone_item, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcFactorySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the slot count declared for IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcFactorySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 1, reserves local field 0 for watching the title bar binding.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.UserInfoItem) bindings[2]
            , (com.x.fitness.views.UserInfoItem) bindings[3]
            , (IncludeTitleWithBackBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding as its parent before the first invalidateAll, so
        // that call reaches a registered child.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces the all-ones initial value, and any 0x1 bit is
                // dropped because a full pass covers it.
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
        // A title bar with unflushed work makes this binding report pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though no variable is declared or stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all change on local field 0 marks bit 0x1. Every other case returns false.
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
        // The same owner goes to the included binding so both use one lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock first lets a concurrent change set a fresh bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        // The only real work: runs pending bindings of the included title bar.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
