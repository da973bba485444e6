/*
 * Connects the plan-user layout, the largest of these screens, to typed fields and tracks when it
 * must be rebound. A static table assigns thirty views found by id to slots 2 to 31 of a 32-slot
 * array that mapBindings fills, with the root in slot 0 and the included title bar in slot 1. The
 * private constructor passes every slot to the parent class in argument order and registers the
 * title bar as the only child binding. The dirty-flag methods then pass each call on to that
 * child, and executeBindings sets no view values itself.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

public class AcPlanUserBindingImpl extends AcPlanUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-two slots: root, included title bar and thirty id-mapped views, so every index
        // from 0 to 31 is used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include sits directly inside the root (index 0) and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Maps each view id to the slot it fills. The slots run 2 to 31 with no gaps and no
        // repeats, so the array is completely filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297198, 2);
        sViewsWithIds.put(2131297031, 3);
        sViewsWithIds.put(2131297221, 4);
        sViewsWithIds.put(2131297010, 5);
        sViewsWithIds.put(2131296616, 6);
        sViewsWithIds.put(2131297042, 7);
        sViewsWithIds.put(2131296604, 8);
        sViewsWithIds.put(2131297007, 9);
        sViewsWithIds.put(2131297199, 10);
        sViewsWithIds.put(2131296953, 11);
        sViewsWithIds.put(2131297233, 12);
        sViewsWithIds.put(2131297279, 13);
        sViewsWithIds.put(2131297277, 14);
        sViewsWithIds.put(2131297276, 15);
        sViewsWithIds.put(2131297223, 16);
        sViewsWithIds.put(2131297252, 17);
        sViewsWithIds.put(2131297020, 18);
        sViewsWithIds.put(2131297170, 19);
        sViewsWithIds.put(2131297021, 20);
        sViewsWithIds.put(2131297224, 21);
        sViewsWithIds.put(2131296523, 22);
        sViewsWithIds.put(2131297171, 23);
        sViewsWithIds.put(2131297253, 24);
        sViewsWithIds.put(2131296528, 25);
        sViewsWithIds.put(2131297225, 26);
        sViewsWithIds.put(2131297025, 27);
        sViewsWithIds.put(2131297226, 28);
        sViewsWithIds.put(2131297026, 29);
        sViewsWithIds.put(2131296524, 30);
        sViewsWithIds.put(2131296381, 31);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcPlanUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned Object[32] is indexed by the slot numbers in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AcPlanUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order does not follow slot order. Traced: the confirm button comes from slot
        // 31, the three inputs from 22, 30 and 25, the arrows from 8 and 6, the label from slot 7,
        // and the wheels from 15, 14 and 13, so firstWheel has the highest slot. Local field count
        // 1 keeps field 0 for the title bar.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[31]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[25]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (com.x.fitness.views.PressEffectImageView) bindings[8]
            , (com.x.fitness.views.PressEffectImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[24]
            , (com.x.fitness.views.WheelView) bindings[15]
            , (com.x.fitness.views.WheelView) bindings[14]
            , (com.x.fitness.views.WheelView) bindings[13]
            );
        // The title bar becomes a child binding, so its execution runs through executeBindingsOn.
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag on the root has been consumed by mapBindings and is cleared, and
        // setRootTag then stores this binding on the root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is apart from the 0x1 title-bar bit. Any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means the single requested pass rebinds both.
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
        // Own flags are read under the lock first, and the child is asked only when they are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled. For any other id, mPlanModel is unchanged and the method returns
        // false.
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
        // Forwarded so the included title bar follows the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar, reserved by the constructor's count of 1. Any other local id
        // reports no change.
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
                    // Example: starting from 0, the OR gives 0x1, so the binding stays pending
                    // until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child executes, so a title-bar change during that run
            // sets 0x1 again and survives to the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
