/*
 * Connects the plan-time layout to typed fields and tracks when it needs rebinding. mapBindings
 * fills an eight-slot array from the view tree, and the private constructor unpacks it into the
 * parent's fields and registers the included title bar as the only child binding. The dirty-flag
 * methods mark, report and clear pending work, and each of them passes the same call on to the
 * title bar. executeBindings itself sets no view values.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

public class AcPlanTimeBindingImpl extends AcPlanTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 for the root, 1 for the included title bar and 2 to 7 for the six views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Maps each view id met during mapping to its slot. The six entries fill slots 2 through 7
        // with none left empty.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297214, 2);
        sViewsWithIds.put(2131297062, 3);
        sViewsWithIds.put(2131297059, 4);
        sViewsWithIds.put(2131297090, 5);
        sViewsWithIds.put(2131297124, 6);
        sViewsWithIds.put(2131296381, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcPlanTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned Object[8] is indexed by the slots in the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcPlanTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 keeps field 0 for the title bar. Traced through the slots, the
        // button comes from slot 7, the four text views from slots 4, 3, 5 and 6 in argument
        // order, and the plain view from slot 2.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[7]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag has been read by mapBindings, so it is cleared before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags gives
        // way to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, apart from the 0x1 that title-bar changes set. Any
                // nonzero value counts as pending.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // Schedules the pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock first, and the title bar is asked only when they are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only one handled. Other ids return false and leave mPlanModel unchanged.
        if (5 == variableId) {
            this.mPlanModel = (ViewEventListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar observes the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the single field reserved in the constructor. Other ids
        // report no change.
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
                    // Example: with flags at 0x4, the OR gives 0x5, and the binding stays pending
                    // until executeBindings runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child executes, so a title-bar change
            // during that run sets 0x1 again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
