/*
 * Binds a layout that embeds include_title_with_back as a nested binding and has two clickable
 * images wired to IndexClickListener ids 1 and 2. Three dirty bits track state: 0x1 for a change
 * in the nested title bar, 0x2 for the presenter and 0x4 for a full refresh. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner all forward to the title bar, so the
 * nested binding follows the outer one. onItemClick passes the clicked view to the current
 * presenter when one is set.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;

public class AcMedalShareBindingImpl extends AcMedalShareBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots. setIncludes(0, ...) declares that the view in slot 0, the root,
        // contains one include whose binding is stored in slot 3.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {3},
            new int[] {R.layout.include_title_with_back});
        // Views with ids but no tags fill slots 4 to 16. With the root, the two tagged images in
        // slots 1 and 2 and the include in slot 3, that makes 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.check_in_image, 5);
        sViewsWithIds.put(R.id.share_image, 6);
        sViewsWithIds.put(R.id.src_tv, 7);
        sViewsWithIds.put(R.id.mine_tv, 8);
        sViewsWithIds.put(R.id.record_tv, 9);
        sViewsWithIds.put(R.id.time_hour_minute_tv, 10);
        sViewsWithIds.put(R.id.title_caption_tv, 11);
        sViewsWithIds.put(R.id.title_tv, 12);
        sViewsWithIds.put(R.id.des_tv, 13);
        sViewsWithIds.put(R.id.logo_image, 14);
        sViewsWithIds.put(R.id.spin, 15);
        sViewsWithIds.put(R.id.qr_code, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    public AcMedalShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AcMedalShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed slot, the one the title bar uses in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Makes this binding the container of the nested title bar binding.
        setContainedBinding(this.titleBar);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        shareClickListener = new IndexClickListener(this, 2);
        backClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning it drops 0x1 and 0x2, and executeBindings
                // never tests either of them.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so it also rebinds on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here even when this binding's own flags
        // are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Sets only 0x2, so executeBindings does not reattach listeners. The new presenter
            // takes effect at the next click, because onItemClick reads mPresenter then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field and holds the title bar, and fieldId decides the result.
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding changedBinding = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onTitleBarChanged(fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(int fieldId) {
        switch (fieldId) {
            // BR._all means every property of the title bar changed. The method sets 0x1 and
            // returns true so a rebind is requested, and any other fieldId returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh (0x4). A pass that carries only 0x1 goes
        // straight to the nested binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(this.backClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
        }
        // The title bar's pending bindings run on every pass, after this binding's own.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding, so both observe one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * A null presenter turns clicks into no-ops. The presenter is copied to a local first, so the
     * null check and the call see the same object.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        ViewEventListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // only the ids handed to the listeners above are dispatched
        if (sourceId == 1 || sourceId == 2) {
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.onClickView(view);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
