/*
 * Holds references to the views of a dialog layout that has no bound variables or expressions. The
 * constructor has mapBindings gather seven views into an array, passes six of them to the
 * superclass and keeps slot 0 as the root LinearLayout. The dirty-flag methods only track whether
 * a rebind is pending, and executeBindings clears the flag because there is nothing to evaluate.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgUnbind3rdIdBindingImpl extends DlgUnbind3rdIdBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps an id to the slot of the bindings array where mapBindings stores the
        // matching view; slot 0 is reserved for the root, so these fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297130, 1);
        sViewsWithIds.put(2131297022, 2);
        sViewsWithIds.put(2131296667, 3);
        sViewsWithIds.put(2131296368, 4);
        sViewsWithIds.put(2131296382, 5);
        sViewsWithIds.put(2131296779, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layout;

    public DlgUnbind3rdIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root plus the six mapped slots; null means the layout has no
        // included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DlgUnbind3rdIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass constructor declares its parameters,
        // not in slot order, so each cast must match that parameter's type.
        super(bindingComponent, root, 0
            , (com.x.fitness.views.CommonButton) bindings[5]
            , (com.x.fitness.views.CommonButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field can dirty anything else;
                // hasPendingBindings stays true until executeBindings zeroes it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
