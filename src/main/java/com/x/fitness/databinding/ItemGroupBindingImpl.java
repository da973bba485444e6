/*
 * Builds the group row binding from a two-slot array that mapBindings fills with the root and the
 * title, keeping only the title as a field. A single dirty word under the instance lock tracks
 * pending work. The constructor sets it through invalidateAll, and executeBindings clears it
 * without writing any view.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;

/**
 * Data-binding implementation of item_group; the title is found by id and nothing is bound.
 */
public class ItemGroupBindingImpl extends ItemGroupBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
    }

    public ItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root, index 1 for title_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 becomes a field; slot 0, the root, is used below just to clear its binding
        // tag and is not kept.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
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
