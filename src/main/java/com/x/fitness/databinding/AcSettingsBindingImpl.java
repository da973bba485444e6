/*
 * Binds the settings screen and sends clicks on its action button to one click handler.
 * mapBindings fills nine slots: the title bar layout is included at slot 2, and six views with ids
 * take slots 3 to 8. The constructor registers the title bar as a child binding and creates a
 * single indexed click listener. A full invalidation attaches that listener to the action button,
 * and onItemClick hands each click to the current clickHandler. Of the three dirty bits, only full
 * invalidation changes what executeBindings does. The title bar is rebound on every pass.
 */
package com.x.fitness.databinding;

import app.ui.click.IndexClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AcSettingsBindingImpl extends AcSettingsBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the root at slot 0 includes the title bar layout, whose binding is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {2},
            new int[] {2131492983});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297244, 3);
        sViewsWithIds.put(2131297187, 4);
        sViewsWithIds.put(2131297173, 5);
        sViewsWithIds.put(2131297183, 6);
        sViewsWithIds.put(2131297182, 7);
        sViewsWithIds.put(2131297185, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AcSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AcSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar binding; actionButton comes from slot 1, which
        // has no entry in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[2]
            , (com.x.fitness.views.UserInfoItem) bindings[5]
            , (com.x.fitness.views.UserInfoItem) bindings[7]
            , (com.x.fitness.views.UserInfoItem) bindings[6]
            , (com.x.fitness.views.UserInfoItem) bindings[8]
            , (com.x.fitness.views.UserInfoItem) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Only the action button receives a listener, so its tag is the only one cleared besides
        // the root's.
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation; it is the only bit that makes executeBindings
                // attach the listener.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar binding also counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the click handler; other ids return false and leave the binding
        // unchanged.
        if (5 == variableId) {
            setClickHandler((b.i.a.callback.ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable b.i.a.callback.ViewEventListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is recorded but never tested by executeBindings; onItemClick reads
            // this.clickHandler on each click, so the new handler applies at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the title bar binding observes under the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding binding = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onChangeIncludeTitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitle(int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the button is wired to mCallback1; a
        // later setClickHandler leaves only 0x2 set and the button keeps its listener.
        if ((dirtyFlags & 0x4L) != 0) {
                this.actionButton.setOnClickListener(mCallback1);
        }
        // The title bar is rebound on every pass, whichever bits were set.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void onItemClick(int __id, android.view.View __view) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        b.i.a.callback.ViewEventListener clickHandler = this.clickHandler;


        // The handler is copied into a local before the test, so a concurrent change cannot null
        // it between the check and the call; if no handler is set, the click is dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onClickView(__view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
