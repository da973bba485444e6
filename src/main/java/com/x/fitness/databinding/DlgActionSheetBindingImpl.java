/*
 * Wires the action sheet title so taps reach the current item listener. The constructor maps a
 * 4-slot view array, hands the list, title and a spacer view to the base class, and creates one
 * IndexClickListener with sourceId 1. The first executeBindings pass, triggered by invalidateAll's
 * 0x2 bit, attaches that listener to the title. Later setItem calls only set bit 0x1, which
 * changes nothing on screen because onItemClick reads mItem when a tap happens.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

/**
 * Implements ItemClickCallback so the shared IndexClickListener can route title clicks back through
 * onItemClick.
 */
public class DlgActionSheetBindingImpl extends DlgActionSheetBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 and 3 come from this map; slot 1, the title, has no entry here, and slot 0
        // is the root.
        sViewsWithIds.put(2131296681, 2);
        sViewsWithIds.put(2131297244, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DlgActionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DlgActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The title is a bound view like the root, so its tag is cleared after mapping as well.
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Sets 0x2 so the first pass attaches mCallback1 to the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; assigning it also drops any pending 0x1 item
                // bit, which is harmless since the item is read at tap time.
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
        // 5 is the only variable id this binding accepts; any other id returns false so callers
        // know it was not taken.
        if (5 == variableId) {
            setItem((ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ViewEventListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so flags of 0 become 0x1 and the next pass skips the
            // listener setup.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a bit set by another thread after this point
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the listener is set; after setItem
        // alone they are 0x1, and 0x1 & 0x2 is 0, so nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.title.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ViewEventListener item = mItem;



        // sourceId is not checked because only one listener exists; a null item, as before setItem
        // is called, makes the tap do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClickView(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
