/*
 * Fills the registration binding from an inflated layout and routes taps on loginText to the
 * presenter. The constructor maps views into 12 slots, creates one listener with index 1 and marks
 * the binding dirty with 0x2. executeBindings attaches that listener once, and onItemClick
 * forwards each tap to the presenter that is current at tap time. setPresenter stores the
 * presenter and sets bit 0x1 under the binding's lock.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

import com.x.fitness.views.CommonButton;

public class AcRegBindingImpl extends AcRegBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 2 through 11; slot 0 is the root, and slot 1, which has no
     * entry here, is cast to loginText.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296998, 2);
        viewIdMap.put(2131296522, 3);
        viewIdMap.put(2131296525, 4);
        viewIdMap.put(2131296526, 5);
        viewIdMap.put(2131296670, 6);
        viewIdMap.put(2131296946, 7);
        viewIdMap.put(2131297069, 8);
        viewIdMap.put(2131296395, 9);
        viewIdMap.put(2131296404, 10);
        viewIdMap.put(2131297064, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings returns 12 slots, and the private constructor hands them to the base class by
     * position.
     */
    public AcRegBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private AcRegBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonButton) bindings[9]
            , (CheckBox) bindings[10]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginText.setTag(null);
        setRootTag(root);
        // The single listener, with index 1, is the only click source this binding creates.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on; it makes the next pass attach
                // the login listener.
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
        // Id 5 is the presenter and any other id returns false; for example, setVariable(5, p)
        // stores p and returns true.
        if (5 == variableId) {
            setPresenter((ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewEventListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter change; executeBindings does not react to it, since taps
            // read mPresenter directly.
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
            // Takes and clears the flags together under the lock, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.loginText.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked, because index 1 is the only source. The presenter is copied to a
     * local before the null check so a concurrent change cannot null it between check and call; a
     * null presenter drops the tap.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        ViewEventListener presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClickView(callbackArg_0);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
