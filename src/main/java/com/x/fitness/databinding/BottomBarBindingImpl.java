/*
 * Binds a bottom bar layout of twelve views, four ImageViews, four LinearLayouts and four
 * TextViews, plus a LinearLayout root. The public constructor has mapBindings walk the root and
 * fill a 13-slot array, using sViewsWithIds to put each listed view in its slot. The private
 * constructor then casts those slots into the base class fields. No variables or observed fields
 * exist, so the dirty flag only records a full invalidation, and executeBindings has nothing to
 * write to the views.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomBarBindingImpl extends BottomBarBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its slot in the bindings array; slots 1 to 12 come from
        // here and slot 0 is the root.
        sViewsWithIds.put(2131296672, 1);
        sViewsWithIds.put(2131296640, 2);
        sViewsWithIds.put(2131297099, 3);
        sViewsWithIds.put(2131296669, 4);
        sViewsWithIds.put(2131296624, 5);
        sViewsWithIds.put(2131297058, 6);
        sViewsWithIds.put(2131296671, 7);
        sViewsWithIds.put(2131296627, 8);
        sViewsWithIds.put(2131297070, 9);
        sViewsWithIds.put(2131296673, 10);
        sViewsWithIds.put(2131296645, 11);
        sViewsWithIds.put(2131297156, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public BottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is one more than the highest slot index, 12, that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private BottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root; its tag is cleared once mapBindings has placed it, and setRootTag
        // then marks the root with this binding.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x1 is the only pending bit afterwards.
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
            // With no bound values, clearing the flags under the lock is the whole pass, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
