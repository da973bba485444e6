/*
 * Connects the plan-start layout to typed fields and tracks when it must be rebound. mapBindings
 * fills a five-slot array, the private constructor hands the slots to the parent class, and the
 * dirty flag records pending work. The included title bar is the only child binding: invalidation,
 * pending checks, lifecycle owner and execution are passed on to it. executeBindings updates no
 * views of its own.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

public class AcPlanStartBindingImpl extends AcPlanStartBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 for the root, 1 for the included title bar and 2 to 4 for the three views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Each key is a view id looked up while mapping, and each value is the array slot that
        // view is stored in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297214, 2);
        sViewsWithIds.put(2131296588, 3);
        sViewsWithIds.put(2131296398, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcPlanStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcPlanStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the title bar. Slot order is not argument
        // order: the button comes from slot 4, the image view from 3 and the plain view from 2.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[4]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared, and setRootTag
        // then stores this binding on the root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated too, so one requested pass rebinds both.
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
        // Own flags are checked under the lock, and only when they are clear is the child asked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted. Any other id leaves mPresenter unchanged and returns false.
        if (5 == variableId) {
            this.mPresenter = (ViewEventListener) variable;
        }
        else {
            variableSet = false;
        }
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
                return onChangeTitleBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags 0 become 0x1, so hasPendingBindings returns true until
                    // executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a title-bar change that arrives
            // meanwhile sets 0x1 again and stays pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
