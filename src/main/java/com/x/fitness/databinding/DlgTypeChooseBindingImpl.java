/*
 * Wires four views of the type choice dialog, the close icon and three options, to the current
 * item listener. The constructor maps a 7-slot array, passes six views to the base class and
 * creates four IndexClickListeners with sourceIds 1 to 4. The first executeBindings pass, driven
 * by invalidateAll's 0x2 bit, gives each of those views one listener. setItem only sets bit 0x1
 * and needs no pass of its own, because onItemClick reads mItem on each tap. The confirm button
 * gets no listener here.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

/**
 * Type-choice binding. Four views share one callback path and are told apart by the sourceId given
 * to each IndexClickListener.
 */
public class DlgTypeChooseBindingImpl extends DlgTypeChooseBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 come from here; slots 1 to 4, the close icon and the option texts that get
        // listeners, have no entry, and slot 0 is the root.
        sViewsWithIds.put(2131297130, 5);
        sViewsWithIds.put(2131296382, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public DlgTypeChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DlgTypeChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use: 6 is confirm, 1 closeIcon, 3 option1, 4 option2, 5 the space TextView and 2
        // option3.
        super(bindingComponent, root, 0
            , (com.x.fitness.views.CommonButton) bindings[6]
            , (com.x.fitness.views.PressEffectImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.closeIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexClickListener(this, 1);
        // Field names and sourceIds do not line up: mCallback5 is 1, mCallback6 is 2, mCallback7
        // is 3 and mCallback8 is 4.
        mCallback7 = new IndexClickListener(this, 3);
        mCallback6 = new IndexClickListener(this, 2);
        mCallback8 = new IndexClickListener(this, 4);
        // Sets 0x2 after all four listeners exist, so the first pass assigns them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit, which loses nothing since the item is
                // read at tap time.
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
        // Only id 5, the item, is accepted; other ids return false.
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
            // For example, flags of 0 become 0x1, so the next pass skips the listener block.
            mDirtyFlags |= 0x1L;
        }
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
            // Read and clear under one lock, so the bit from a later setItem is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Resulting routing: closeIcon gets sourceId 1, option1 sourceId 3, option2 sourceId 4
            // and option3 sourceId 2.
            this.closeIcon.setOnClickListener(mCallback5);
            this.option1.setOnClickListener(mCallback7);
            this.option2.setOnClickListener(mCallback8);
            this.option3.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // item
        ViewEventListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Every case hands the tapped view to the same item method, so the listener can tell the
        // views apart only by that view argument; the sourceId is never passed on. A sourceId
        // outside 1 to 4 matches no case, and the tap is dropped.
        switch(sourceId) {
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // A null item, as before setItem runs, makes the tap do nothing; the local copy
                // keeps a concurrent setItem from nulling it between the check and the call.
                if (itemJavaLangObjectNull) {




                    item.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onClickView(callbackArg_0);
                }
                break;
            }
            case 3: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onClickView(callbackArg_0);
                }
                break;
            }
            case 4: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onClickView(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
