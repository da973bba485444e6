/*
 * Binds the lesson detail screen's views once and passes binding work on to the included title
 * bar. The constructor lets mapBindings fill a 21-slot array from the view tree: slot 0 is the
 * root ConstraintLayout, slot 1 the included title layout, and slots 2 to 20 the views listed in
 * sViewsWithIds. Those slots are cast and handed to the base class. No variable is bound, so the
 * dirty flags only record invalidation and title-bar changes, and executeBindings clears them and
 * runs the title bar's own bindings.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AcLessonDetailBindingImpl extends AcLessonDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count mapBindings allocates. The include list is attached to slot 0
        // because the title layout sits directly under the root view, and its binding lands in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Each entry pairs a view resource id with a slot in the bindings array. Slots 2 to 20 are
        // the ones the casts in the private constructor read back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296879, 2);
        sViewsWithIds.put(2131296613, 3);
        sViewsWithIds.put(2131297036, 4);
        sViewsWithIds.put(2131297246, 5);
        sViewsWithIds.put(2131296991, 6);
        sViewsWithIds.put(2131297210, 7);
        sViewsWithIds.put(2131297037, 8);
        sViewsWithIds.put(2131297211, 9);
        sViewsWithIds.put(2131296954, 10);
        sViewsWithIds.put(2131296995, 11);
        sViewsWithIds.put(2131297038, 12);
        sViewsWithIds.put(2131296956, 13);
        sViewsWithIds.put(2131296983, 14);
        sViewsWithIds.put(2131297112, 15);
        sViewsWithIds.put(2131297204, 16);
        sViewsWithIds.put(2131296963, 17);
        sViewsWithIds.put(2131296687, 18);
        sViewsWithIds.put(2131296376, 19);
        sViewsWithIds.put(2131297201, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcLessonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the base class receives resolved
        // view references. The count passed here must match the one given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AcLessonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the title include, watched as field
        // 0. Each cast must match the view type at its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[19]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.x.fitness.views.ScrollListView) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Makes rebind requests from the title bar go through this binding.
        setContainedBinding(this.titleInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags with every bit set. This call narrows it to 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; bit 0x1 is kept for title-bar changes reported through
                // onChangeTitleInclude.
                mDirtyFlags = 0x2L;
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
        // Title-bar bindings that are still waiting count as pending too, so a caller that checks
        // this binding sees the whole screen.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and the method reports true for any id.
            return variableSet;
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
        // Only whole-object notices mark this binding dirty. Any other property id returns false
        // and schedules no pass.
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
        synchronized(this) {
            // The flags are cleared under the lock before the nested pass runs. A change that
            // arrives during executeBindingsOn sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
