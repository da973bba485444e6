/*
 * Binds a user info row whose root layout forwards taps to a ViewEventListener. The constructor
 * casts seven mapped views into the base class, including an EditText from slot 5 and a plain View
 * from slot 6. It then creates one IndexClickListener with this binding as its callback and
 * requests a full rebind. executeBindings attaches that listener only when the full-rebind bit 0x2
 * is set. A later setHandler sets bit 0x1 only, which needs no reattach because onItemClick
 * fetches the handler on each tap.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

public class ItemUserInfoBindingImpl extends ItemUserInfoBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297130, 1);
        sViewsWithIds.put(2131296583, 2);
        sViewsWithIds.put(2131296610, 3);
        sViewsWithIds.put(2131297162, 4);
        sViewsWithIds.put(2131296527, 5);
        sViewsWithIds.put(2131297214, 6);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;

    public ItemUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 5 is
        // passed second and slot 1 fifth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, after construction the flags are 0x2. A setHandler makes them 0x3,
                // and the next executeBindings attaches mCallback5 and resets them to 0.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because the binding observes no fields, in line with the 0
        // local-field count passed to the base.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock together with the read, so no flag set between
            // the two is lost.
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback5);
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
