/*
 * Binds the lesson share screen: it wires two image views to a share handler and passes binding
 * work on to the included title bar. Construction maps 25 view slots, hands them to the base class
 * and builds two index-tagged click listeners. The first executeBindings pass, started by
 * invalidateAll, attaches the listeners. A tap reaches onItemClick with its listener's index and
 * is forwarded to whichever handler setShareHandler last stored, read at tap time. Dirty bits
 * record title-bar changes (0x1), a new handler (0x2) and full invalidation (0x4), but only 0x4
 * drives view updates.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

/**
 * Acts as the callback for its own listeners, so taps on firstImage and secondImage land in
 * onItemClick.
 */
public class AcLessonShareBindingImpl extends AcLessonShareBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The title layout is nested under the root (slot 0) and fills slot 3. Slots 1 and 2 hold
        // the two tagged images that are wired in executeBindings.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {3},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Resource ids of the remaining views map to slots 4 through 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297091, 4);
        sViewsWithIds.put(2131296438, 5);
        sViewsWithIds.put(2131297251, 6);
        sViewsWithIds.put(2131296584, 7);
        sViewsWithIds.put(2131297159, 8);
        sViewsWithIds.put(2131297124, 9);
        sViewsWithIds.put(2131296993, 10);
        sViewsWithIds.put(2131297237, 11);
        sViewsWithIds.put(2131296957, 12);
        sViewsWithIds.put(2131297238, 13);
        sViewsWithIds.put(2131297104, 14);
        sViewsWithIds.put(2131296992, 15);
        sViewsWithIds.put(2131296955, 16);
        sViewsWithIds.put(2131297146, 17);
        sViewsWithIds.put(2131296430, 18);
        sViewsWithIds.put(2131296942, 19);
        sViewsWithIds.put(2131296675, 20);
        sViewsWithIds.put(2131297235, 21);
        sViewsWithIds.put(2131296626, 22);
        sViewsWithIds.put(2131297172, 23);
        sViewsWithIds.put(2131296614, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AcLessonShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 must equal the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AcLessonShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 feed the firstImage and secondImage fields, which the listeners are
        // attached to.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ListView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            );
        // Lets the title bar's rebind requests go through this binding.
        setContainedBinding(this.titleInclude);
        // Clearing the tags on the images and the root removes the markers mapBindings used to
        // find them.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexClickListener(this, 2);
        // Indexes 1 and 2 come back as sourceId in onItemClick, and both go to
        // the same share handler.
        mCallback1 = new IndexClickListener(this, 1);
        // The listeners must already exist at this point, because the first pass sees bit 0x4 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, so invalidation is what attaches
                // the click listeners again.
                mDirtyFlags = 0x4L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title-bar work counts too, so a caller waiting on this binding also waits for
        // the nested one.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable id 5 is the share handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // The cast throws ClassCastException if id 5 is given an object that is not a
            // ViewEventListener.
            setShareHandler((ViewEventListener) variable);
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareHandler(@Nullable ViewEventListener ShareHandler) {
        // onItemClick reads this field on every tap, so a new handler applies from the next tap
        // without any view update.
        this.mShareHandler = ShareHandler;
        synchronized(this) {
            // executeBindings never tests bit 0x2; it only makes hasPendingBindings report true
            // until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under property id 5, then schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude(fieldId);
        }
        return false;
    }
    // field id 0 is the "all properties" id
    public final boolean onChangeTitleInclude(int fieldId) {
        // Only whole-object notices from the title bar set bit 0x1; any other id returns false.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change made during the pass
            // leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // firstImage gets index 1 and secondImage index 2, and both lead to the same handler.
            this.firstImage.setOnClickListener(mCallback1);
            this.secondImage.setOnClickListener(mCallback2);
        }
        // The title bar's pending bindings run after this binding's own work.
        executeBindingsOn(titleInclude);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Both indexes behave alike: the handler receives the tapped view and must tell the two
        // images apart by it. Any other index does nothing.
        switch(sourceId) {
            case 1: {
                // shareHandler
                ViewEventListener shareHandler = mShareHandler;
                // shareHandler != null
                boolean shareHandlerJavaLangObjectNull = false;

                // With a null handler the tap is a no-op rather than a NullPointerException.
                shareHandlerJavaLangObjectNull = (shareHandler) != (null);
                if (shareHandlerJavaLangObjectNull) {
                    shareHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // shareHandler
                ViewEventListener shareHandler = mShareHandler;
                // shareHandler != null
                boolean shareHandlerJavaLangObjectNull = false;

                shareHandlerJavaLangObjectNull = (shareHandler) != (null);
                if (shareHandlerJavaLangObjectNull) {
                    shareHandler.onClickView(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): shareHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
