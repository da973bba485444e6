/*
 * Binds the scene mode screen's views and keeps its included title bar binding in step with it.
 * mapBindings fills seven slots from the root, and the parent constructor receives the typed
 * views. The constructor then registers the title bar as a child binding and schedules the first
 * pass. No variables exist, so the dirty state is just the title bar's change bit and the
 * full-invalidation bit. Invalidation, pending checks, the lifecycle owner and each binding pass
 * are also passed down to the title bar binding.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AcSceneModeBindingImpl extends AcSceneModeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at slot 0 includes the title bar layout, whose binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {2131492983});
        // View ids mapped to slots 2 to 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296593, 2);
        sViewsWithIds.put(2131297198, 3);
        sViewsWithIds.put(2131297088, 4);
        sViewsWithIds.put(2131296982, 5);
        sViewsWithIds.put(2131296393, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AcSceneModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcSceneModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar binding, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[6]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // Turns the all-ones starting flags into the single full-invalidation bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing is enough here, since executeBindings rebinds the
                // title bar regardless of the bits.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar binding also makes this binding report pending work.
        if (includeTitle.hasPendingBindings()) {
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
        // The owner is passed down so the title bar binding observes under the same lifecycle as
        // this screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets bit 0x1 and returns true so a rebind gets scheduled; other ids
        // return false and change nothing.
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
            // Flags are cleared without being read, because every pass does the same thing: rebind
            // the title bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
