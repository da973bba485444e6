/*
 * Connects the program screen's layout, which includes a LineChart, to typed fields of the parent
 * class and tracks when a rebind is due. mapBindings fills a 17-slot array: slot 0 holds the root,
 * slot 1 the included title bar, and slots 2 to 16 the views found by id. The private constructor
 * passes every slot to the parent and registers the title bar as the only child binding. There is
 * no variable here, so invalidation, pending checks, lifecycle owner and execution only cover this
 * binding's flag and the title bar.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

public class AcProgramBindingImpl extends AcProgramBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: root, title bar and the fifteen views listed below, so indices 0 to 16
        // are all filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include lies directly inside the root (index 0) and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Each view id maps to the slot it fills. The fifteen entries cover slots 2 to 16 with no
        // gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297067, 2);
        sViewsWithIds.put(2131296601, 3);
        sViewsWithIds.put(2131297150, 4);
        sViewsWithIds.put(2131296602, 5);
        sViewsWithIds.put(2131297151, 6);
        sViewsWithIds.put(2131296656, 7);
        sViewsWithIds.put(2131296986, 8);
        sViewsWithIds.put(2131297237, 9);
        sViewsWithIds.put(2131296994, 10);
        sViewsWithIds.put(2131297238, 11);
        sViewsWithIds.put(2131296954, 12);
        sViewsWithIds.put(2131296989, 13);
        sViewsWithIds.put(2131296995, 14);
        sViewsWithIds.put(2131296956, 15);
        sViewsWithIds.put(2131296393, 16);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned Object[17] is read by slot number in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AcProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. Traced: the button is slot 16, the two image
        // views are 3 and 5, the chart is 7, the nine text views are 12, 15, 8, 13, 10, 14, 2, 4
        // and 6, and the two plain views are 9 and 11. Local field count 1 reserves field 0 for
        // the title bar.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[16]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Makes the title bar a child binding, so executeBindingsOn can run it from here.
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag was read by mapBindings and is cleared, and setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value becomes 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the reset bit and 0x1 the title-bar bit. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // The title bar is invalidated first, so one requested pass rebinds both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock first, and only when they are zero is the child asked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the one field reserved in the constructor. Other ids
        // give false.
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
                    // Example: flags at 0x2 become 0x3, and both bits stay set until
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
            // Flags are cleared under the lock before the child executes, so a title-bar change
            // during that run sets 0x1 again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
