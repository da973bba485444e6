/*
 * Data binding for a layout with a root ConstraintLayout, two image views and a title text view,
 * where taps on both images go to one handler. The constructor captures the inflated views, wraps
 * each image tap in an IndexClickListener with id 1 or 2, and marks the binding dirty; the next
 * executeBindings attaches those listeners. setHandler only stores the handler, and onItemClick
 * reads it at tap time, so swapping handlers needs no view update. mDirtyFlags, guarded by the
 * object lock, records what executeBindings still has to apply.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;

public class ViewLabelSelectBindingImpl extends ViewLabelSelectBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Slot 3 of the bindings array, the title text view, is located by its view id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ViewLabelSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four: slot 0 is the root layout, slots 1 and 2 the two
        // image views, slot 3 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewLabelSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to locate these views are reset to null once the views are captured.
        this.leftIconView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexClickListener(this, 1);
        mCallback4 = new IndexClickListener(this, 2);
        // Sets flag 0x2 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set; it is the one executeBindings checks, and it replaces the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the handler; any other id is refused by returning false.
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
        // Stored without the lock; onItemClick reads it fresh on each tap, so flag 0x1 causes no
        // view work.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a flag set while views are updated is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll; a handler change alone leaves the views
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftIconView.setOnClickListener(mCallback3);
            this.iconView.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        // Both ids act alike: read the handler once into a local and, if set, pass it the tapped
        // view; with no handler, or an id other than 1 or 2, the tap is dropped.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                ViewEventListener Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onClickView(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ViewEventListener Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.onClickView(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
}
