/*
 * Connects the privacy layout to typed fields and tracks when it must be rebound. mapBindings
 * fills a seven-slot array, with slot 0 for the root, slot 1 for the included title bar and slots
 * 2 to 6 for the five id-mapped views. The private constructor hands these to the parent and
 * registers the title bar as the only child binding. There is no variable to store, so the
 * dirty-flag methods only track and run the title bar.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

public class AcPrivacyBindingImpl extends AcPrivacyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root, title bar and the five views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Each view id maps to the slot it fills, covering slots 2 to 6 in turn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297198, 2);
        sViewsWithIds.put(2131297190, 3);
        sViewsWithIds.put(2131297186, 4);
        sViewsWithIds.put(2131297188, 5);
        sViewsWithIds.put(2131297176, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 keeps field 0 for the title bar. The info items are taken from slots
        // 6, 4, 5 and 3, and the plain view from slot 2.
        super(bindingComponent, root, 1
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (com.x.fitness.views.UserInfoItem) bindings[6]
            , (com.x.fitness.views.UserInfoItem) bindings[4]
            , (com.x.fitness.views.UserInfoItem) bindings[5]
            , (com.x.fitness.views.UserInfoItem) bindings[3]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has read the root's layout tag, so it is cleared before setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value set by the field initializer with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the reset bit is 0x2, just above the 0x1 title-bar bit. Either bit makes
                // the binding pending.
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
        // Own flags are read under the lock first, and only when they are clear is the title bar
        // asked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after executeBindings has left the flags at 0, this OR sets 0x1 and
                    // makes hasPendingBindings true again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a title-bar change during its execution
            // sets 0x1 again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
