/*
 * Binds the medal detail dialog and forwards taps on the close icon to the current item listener.
 * The constructor maps a 9-slot array, passes eight views to the base class and creates one
 * IndexClickListener with sourceId 1. setVariable stores the item for id 5 and sets bit 0x1, while
 * invalidateAll sets 0x2. Only a pass with 0x2 attaches the listener to closeIcon. onItemClick
 * reads mItem on each tap, so a new item takes effect without rebinding.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

/**
 * Medal detail binding. The close icon's clicks are routed to the item listener through
 * IndexClickListener.
 */
public class DlgMedalDetailBindingImpl extends DlgMedalDetailBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 come from this map; slot 1, the close icon, has no entry here, and slot 0
        // is the root.
        sViewsWithIds.put(2131296585, 2);
        sViewsWithIds.put(2131296619, 3);
        sViewsWithIds.put(2131297046, 4);
        sViewsWithIds.put(2131297068, 5);
        sViewsWithIds.put(2131296777, 6);
        sViewsWithIds.put(2131297047, 7);
        sViewsWithIds.put(2131296974, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DlgMedalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DlgMedalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the close icon, cast to PressEffectImageView, and it is the only view this
        // class later attaches a listener to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.x.fitness.views.PressEffectImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // closeIcon here is the base class field, which the super call has just set from slot 1.
        this.closeIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Sets 0x2 so the first pass attaches mCallback1 to closeIcon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is the only variable taken: the body stores the item, sets bit 0x1, notifies
        // property 5 and schedules a rebind.
        if (5 == variableId) {
            this.mItem = (ViewEventListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            // Any other id is refused with false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so bits that other threads set afterwards are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setVariable with id 5 leaves the flags at 0x1; 0x1 & 0x2 is 0, so the listener
        // is not set again, and it need not be, since onItemClick reads mItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // item
        ViewEventListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is copied to a local first, so a concurrent setVariable cannot null it between
        // this check and the call; sourceId is not checked, and with no item set a tap does
        // nothing.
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
