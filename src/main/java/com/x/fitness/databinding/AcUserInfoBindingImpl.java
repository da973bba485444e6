/*
 * Binds a screen with a ConstraintLayout root, an included title bar and seven UserInfoItem rows,
 * and passes rebinding and lifecycle calls on to the title bar. mapBindings resolves ten slots
 * from the static tables, and the private constructor casts them into the base fields in parameter
 * order. It then schedules the first pass with invalidateAll. The title bar is the only observed
 * child, as local field 0; its changes set bit 0, and executeBindings clears every flag before
 * running the child's bindings.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcUserInfoBindingImpl extends AcUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 for the title bar from the include, and 2 to 9 for the
        // views found by id. Every index must stay below 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {2131492983});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297247, 2);
        sViewsWithIds.put(2131297174, 3);
        sViewsWithIds.put(2131297184, 4);
        sViewsWithIds.put(2131297179, 5);
        sViewsWithIds.put(2131297175, 6);
        sViewsWithIds.put(2131297180, 7);
        sViewsWithIds.put(2131297191, 8);
        sViewsWithIds.put(2131297181, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array from mapBindings. Because every row is a UserInfoItem, a wrong index
     * still casts and binds the wrong row; for example, swapping bindings[6] and bindings[5] swaps
     * birthdayItem and genderItem.
     */
    private AcUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base parameters; for example avatarItem is slot 3 and
        // weightItem slot 8.
        super(bindingComponent, root, 1
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (com.x.fitness.views.UserInfoItem) bindings[3]
            , (com.x.fitness.views.UserInfoItem) bindings[6]
            , (com.x.fitness.views.UserInfoItem) bindings[5]
            , (com.x.fitness.views.UserInfoItem) bindings[7]
            , (com.x.fitness.views.UserInfoItem) bindings[9]
            , (com.x.fitness.views.UserInfoItem) bindings[4]
            , (com.x.fitness.views.UserInfoItem) bindings[8]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings used, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending title-bar bit; the child is invalidated directly on
                // the next line.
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
        // A dirty title bar is reported as pending even when this binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding changedTitleBar = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onChangeTitleBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(titleBar);
    }
    // bit 0: title bar changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
