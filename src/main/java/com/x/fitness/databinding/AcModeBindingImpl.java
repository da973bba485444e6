/*
 * Binds a layout with no variables and no click handling, and its work is keeping the nested title
 * bar binding in step. Two dirty bits exist, 0x1 for a title bar change and 0x2 for a full
 * refresh. executeBindings only clears them and then runs the title bar's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the title bar.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.x.fitness.BR;
import com.x.fitness.R;

public class AcModeBindingImpl extends AcModeBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots: 0 is the root, 1 the included title bar declared here, and 2 to 5 the
        // views listed in sViewsWithIds.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_space, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.end_space, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AcModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the title bar. bindings[4] and bindings[2] go to
        // the space parameters, which the parent does not store.
        super(bindingComponent, root, 1
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Makes this binding the container of the nested title bar binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x2 and invalidates the title bar, so
        // the first pass rebinds both.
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
        // A pending title bar keeps this binding pending even when its own flags are 0.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the title bar, and its fieldId is passed on unchanged.
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding changedBinding = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onTitleBarChanged(fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(int fieldId) {
        switch (fieldId) {
            // BR._all from the title bar sets 0x1 and returns true. Every other field id returns
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view here depends on the flags, so they are only cleared. The lock keeps the reset
        // from racing with onTitleBarChanged, which writes under the same monitor.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, so title bar changes are applied whatever the flags were.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the nested binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
