/*
 * Binds a layout whose only bound parts are the root and an included title bar, and setVariable
 * stores the presenter for id 5. Dirty bits 0x1 (title bar), 0x2 (presenter) and 0x4 (full
 * refresh) are declared, but executeBindings only clears them and runs the title bar's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the title bar.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;

public class AcPlanDetailBindingImpl extends AcPlanDetailBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots: 0 is the root, 1 the included title bar declared here, and 2 to 5 the
        // views listed below.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plan_image_parent, 2);
        sViewsWithIds.put(R.id.plan_image, 3);
        sViewsWithIds.put(R.id.plann_image_bottom, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AcPlanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcPlanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the title bar. The parent keeps slots 5, 1 and 3
        // and discards 2 and 4.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[5]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x4 and invalidates the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 assigns the presenter directly, and any other id returns false.
        if (5 == variableId) {
            this.mPresenter = (ViewEventListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding changedBinding = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onTitleBarChanged(fieldId);
        }
        return false;
    }
    /**
     * BR._all from the title bar in slot 0 sets 0x1 and returns true. Anything else returns false.
     */
    public final boolean onTitleBarChanged(int fieldId) {
        switch (fieldId) {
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
        // No view depends on the flags, so they are cleared under the lock, and the title bar's
        // bindings run on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
