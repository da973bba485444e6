/*
 * Binds a sport list item whose root layout reports taps to a ViewEventListener. The constructor
 * casts seven mapped views into the base class fields, creates one IndexClickListener with this
 * binding as its callback, then requests a full rebind. executeBindings attaches that listener to
 * rootLayout only when the full-rebind bit is set. setHandler stores the handler and sets bit 0x1,
 * and onItemClick reads the handler afresh on each tap, so swapping handlers needs no new
 * listener. mDirtyFlags is read and written only under the object's monitor.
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

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

public class ItemSportBindingImpl extends ItemSportBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296609, 1);
        sViewsWithIds.put(2131297149, 2);
        sViewsWithIds.put(2131297131, 3);
        sViewsWithIds.put(2131297132, 4);
        sViewsWithIds.put(2131297163, 5);
        sViewsWithIds.put(2131297164, 6);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 2 fill the first three TextView parameters in that order, so any change
        // to the key table must keep these indices in step.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // This runs after mCallback1 is assigned, so the listener field is already set whenever
        // the requested rebind happens.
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
        // Id 5 is the same property id that setHandler notifies, so binding the variable and
        // calling the setter have the same effect.
        if (5 == variableId) {
            setHandler((ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ViewEventListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks a handler change, but executeBindings never tests it. For example,
            // flags of 0x1 clear to 0 and the listener stays as it was.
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
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a bit set by another thread
            // afterwards survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull;
        // handler
        ViewEventListener handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // Only the tapped view goes to the handler; position is not forwarded.
            handler.onClickView(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
