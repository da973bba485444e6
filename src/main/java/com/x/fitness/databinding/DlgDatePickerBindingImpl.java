/*
 * Binds the date picker dialog's views with no variables. The public constructor has mapBindings
 * fill a 9-slot array using the eight ids in sViewsWithIds. The private constructor casts slots 1
 * to 8 and passes them to the base class constructor. After that only the dirty flag changes:
 * invalidateAll sets 0x1, and executeBindings clears it without touching any view.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgDatePickerBindingImpl extends DlgDatePickerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys go to slots 1 to 8; slot 0 is the root, which is why the array size below is 9.
        sViewsWithIds.put(2131296368, 1);
        sViewsWithIds.put(2131296382, 2);
        sViewsWithIds.put(2131297130, 3);
        sViewsWithIds.put(2131297214, 4);
        sViewsWithIds.put(2131297233, 5);
        sViewsWithIds.put(2131297279, 6);
        sViewsWithIds.put(2131297277, 7);
        sViewsWithIds.put(2131297276, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public DlgDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DlgDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The wheels come from the slots in reverse: day is slot 8, month is slot 7 and year is
        // slot 6.
        super(bindingComponent, root, 0
            , (com.x.fitness.views.CommonButton) bindings[1]
            , (com.x.fitness.views.CommonButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.x.fitness.views.WheelView) bindings[8]
            , (com.x.fitness.views.WheelView) bindings[7]
            , (com.x.fitness.views.WheelView) bindings[6]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and schedules a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag is the whole pass; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
