/*
 * Binds the scene detail screen's views to fields and keeps its included title bar binding in step
 * with it. The constructor has mapBindings walk the root into an eight-slot array and passes the
 * typed slots to the parent constructor. It then registers the title bar as a child binding and
 * schedules the first pass. No variables are bound here. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the title bar binding, so work on either
 * side is seen by both.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AcSceneDetailBindingImpl extends AcSceneDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the root view at slot 0 includes the title bar layout, and
        // mapBindings stores that layout's binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {2131492983});
        // Each entry maps a view id to its slot in the bindings array; together they fill slots 2
        // to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296593, 2);
        sViewsWithIds.put(2131297198, 3);
        sViewsWithIds.put(2131297088, 4);
        sViewsWithIds.put(2131297242, 5);
        sViewsWithIds.put(2131296982, 6);
        sViewsWithIds.put(2131296393, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AcSceneDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcSceneDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the title bar binding, handled as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[7]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending title bar bit; that loses nothing, because
                // executeBindings rebinds the title bar on every pass whatever the bits are.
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
        // Work still pending inside the title bar binding counts as pending for this screen too.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding binding = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onChangeIncludeTitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitle(int fieldId) {
        // Only field id 0 marks bit 0x1; returning true tells the data binding library that a
        // rebind is needed, and any other id is ignored.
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
            // The flags are cleared without being read, because the only work, rebinding the title
            // bar, is the same for every combination of bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
