/*
 * Concrete binding for item_action. mapBindings fills three slots: the root LinearLayout in slot 0
 * and the two text views in slots 1 and 2, which the constructor passes to the base. setVariable
 * accepts one id without storing the value, and executeBindings only clears mDirtyFlags.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;

/**
 * item_action: no expression binds a view; the adapter fills the views itself.
 */
public class ItemActionBindingImpl extends ItemActionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers match the constructor casts: title_text becomes titleText and
        // value_text becomes valueText.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
    }

    public ItemActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and two views found by id. No includes, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed as rootLayout, so that field and slot 0 are the same view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Nothing sets bit 0, since the accepted variable is
                // never stored.
                mDirtyFlags = 0x2L;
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

    /**
     * Returning true reports id 17 as handled even though the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the step (id 17) belongs here; it is not bound to any view.
        return 17 == variableId;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
