/*
 * Binds the share screen and sends clicks on two images to one click handler. mapBindings fills
 * ten slots: the title bar layout is included at slot 3, and six views with ids take slots 4 to 9.
 * The constructor registers the title bar as a child binding and creates listeners with indexes 1
 * and 2. A full invalidation attaches them to imageView1 and imageView2, and onItemClick hands
 * either click to the current clickHandler. The dirty bits track the title bar, the handler and
 * full invalidation. Only the last one changes what executeBindings does.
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

public class AcShareBindingImpl extends AcShareBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the root at slot 0 includes the title bar layout, whose binding is stored in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {3},
            new int[] {2131492983});
        // Slots 4 to 9 come from view ids; slots 1 and 2, the two clickable images, have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297091, 4);
        sViewsWithIds.put(2131296438, 5);
        sViewsWithIds.put(2131296641, 6);
        sViewsWithIds.put(2131296626, 7);
        sViewsWithIds.put(2131296614, 8);
        sViewsWithIds.put(2131297172, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AcShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is slot 5, not the root view in slot 0 that becomes mboundView0; imageView1
        // and imageView2 are slots 1 and 2.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Only the two images that get listeners have their tags cleared, besides the root.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation and the only bit that makes executeBindings attach
                // listeners.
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
        // Pending work in the title bar binding also counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the click handler; any other id returns false.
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
            // Bit 0x2 is recorded but executeBindings never tests it; onItemClick reads
            // this.clickHandler on each click, so no re-wiring is needed.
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
        // The flags are copied and cleared under the lock; bits set by another thread after this
        // point wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so imageView1 gets mCallback1 and
        // imageView2 gets mCallback2; a later setClickHandler sets only 0x2 and both keep their
        // listeners.
        if ((dirtyFlags & 0x4L) != 0) {
                this.imageView1.setOnClickListener(mCallback1);
                this.imageView2.setOnClickListener(mCallback2);
        }
        // The title bar is rebound on every pass, whichever bits were set.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void onItemClick(int __id, android.view.View __view) {
        // Both cases pass the clicked view to the same handler; the index only says which image
        // fired.
        switch(__id) {
            // Index 1 is the listener on imageView1.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // The test is on the local copy, so the handler cannot become null between the
                // check and the call.
                if (clickHandlerJavaLangObjectNull) {



                    // With no handler set, the click is dropped.
                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 2 is the listener on imageView2, handled the same way as index 1.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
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
