/*
 * Binds a user list item whose root layout forwards taps to a ViewEventListener. The constructor
 * casts four mapped views into the base class, builds an IndexClickListener with this binding as
 * its callback and requests a full rebind, which is the only path that attaches the listener to
 * rootLayout. setHandler, or setVariable with id 5, replaces the handler. onItemClick looks the
 * handler up on each tap and does nothing while it is null. All dirty-flag access holds the
 * object's monitor.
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

public class ItemUserBindingImpl extends ItemUserBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296647, 1);
        sViewsWithIds.put(2131297161, 2);
        sViewsWithIds.put(2131296648, 3);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;

    public ItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the avatar and slot 2 the name. Slot 3 fills the base constructor's second
        // image parameter.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexClickListener(this, 1);
        // This comes after mCallback3 is assigned, so the listener field is already set whenever
        // the rebind runs.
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
        if (5 == variableId) {
            // Id 5 is the same id setHandler notifies, so binding the variable and calling the
            // setter have one effect.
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
            // The 0x1 bit alone does not make executeBindings reattach the listener, because the
            // handler is read at tap time.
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
            // Reading and clearing in one locked step keeps a handler change made during the pass
            // flagged for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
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
            handler.onClickView(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
