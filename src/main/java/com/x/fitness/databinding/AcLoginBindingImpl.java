/*
 * Binds the layout behind AcLoginBinding. The constructor maps the inflated view tree into an
 * array, hands entries to the parent's fields and creates four IndexClickListener objects, each
 * with this object as callback and its own id from 1 to 4. A long of dirty bits records what
 * changed: invalidateAll assigns 0x2 and setPresenter ORs in 0x1, and both request a rebind.
 * executeBindings takes and clears the bits under the lock and attaches the listeners only when
 * 0x2 was present. onItemClick reads the current presenter and passes the clicked view to it.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;

public class AcLoginBindingImpl extends AcLoginBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills. Slots 5 to 11 come from here, and slots 0 to 4 hold the root and the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.password_input, 6);
        sViewsWithIds.put(R.id.forgot_pwd_text, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.hint_text, 9);
        sViewsWithIds.put(R.id.remember_chb, 10);
        sViewsWithIds.put(R.id.reset_password, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener registerClickListener;
    @Nullable
    public final android.view.View.OnClickListener logoClickListener;
    @Nullable
    public final android.view.View.OnClickListener agreementClickListener;
    @Nullable
    public final android.view.View.OnClickListener loginClickListener;

    public AcLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slot 0 plus slots 1 to 11. Null means this layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AcLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.x.fitness.views.CommonButton) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these bound views.
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerText.setTag(null);
        this.agreementText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        registerClickListener = new IndexClickListener(this, 3);
        logoClickListener = new IndexClickListener(this, 4);
        agreementClickListener = new IndexClickListener(this, 1);
        loginClickListener = new IndexClickListener(this, 2);
        // Runs after the field initializer set mDirtyFlags to -1 and replaces that value with 0x2,
        // so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which drops any pending 0x1. That loses nothing, because
        // executeBindings tests only 0x2.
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
        // 5 is the presenter's variable id, the same value passed to notifyPropertyChanged below.
        // Any other id returns false, telling the caller the variable was not taken.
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
        // 0x1 alone makes hasPendingBindings true but changes no view in executeBindings, because
        // onItemClick reads the presenter at click time.
        synchronized(this) {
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
        // Copying and clearing under the lock means a bit set by another thread during the view
        // updates survives to the next pass. Example: invalidateAll then setPresenter leaves 0x3,
        // this pass sees 0x3, attaches the listeners and leaves 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.logoImage.setOnClickListener(this.logoClickListener);
            this.registerText.setOnClickListener(this.registerClickListener);
            this.agreementText.setOnClickListener(this.agreementClickListener);
            this.dividerView.setOnClickListener(this.loginClickListener);
        }
    }
    /**
     * Every id from 1 to 4 hands the clicked view to the presenter. When the presenter is null the
     * click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        ViewEventListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // only the ids handed to the listeners above are dispatched
        if (sourceId >= 1 && sourceId <= 4) {
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.onClickView(view);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
