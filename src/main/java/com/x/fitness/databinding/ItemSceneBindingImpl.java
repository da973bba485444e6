/*
 * Binds a scene list item: the constructor resolves the root ConstraintLayout, an ImageView and a
 * TextView from the inflated tree into the base class fields, then marks the binding fully dirty
 * and asks for a rebind. A SceneInfo under variable id 15 is accepted but no view reads it, so
 * executeBindings only clears the dirty flags. setVariable returns false for any other id.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.servdatas.SceneInfo;

public class ItemSceneBindingImpl extends ItemSceneBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is paired with the slot that mapBindings fills for it. Slot 0 is left for the
        // root, so the entries here take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296625, 1);
        sViewsWithIds.put(2131297088, 2);
    }

    public ItemSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slot 0 for the root plus the two keyed slots, and it sets the length
        // of the array that mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than OR-ing, so the all-ones value from the field
                // initializer becomes exactly 0x2 once the constructor calls this.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            // the scene info is not bound to any view, only its type is checked
            SceneInfo info = (SceneInfo) variable;
        }
        else {
            variableSet = false;
        }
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
