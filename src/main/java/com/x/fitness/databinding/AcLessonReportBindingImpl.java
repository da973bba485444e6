/*
 * Binds the lesson report screen's views and runs the binding of its nested title bar, with no
 * variables of its own. Construction maps 26 slots from the view tree: 0 is the root layout, 1 the
 * title include, and 2 to 25 come from sViewsWithIds. It casts each slot to the type the base
 * class expects and then calls invalidateAll to schedule the first pass. After that, the only
 * dirty-flag sources are invalidation (0x2) and whole-object notices from the title bar (0x1).
 * executeBindings treats both bits the same way and simply forwards to the include.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AcLessonReportBindingImpl extends AcLessonReportBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 26 covers the root, the include and 24 id-mapped views. The include is
        // registered under slot 0, its parent, and lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] {com.x.fitness.R.layout.include_title_with_back});
        // Resource ids map to slots 2 through 25; the private constructor relies on these exact
        // slot numbers in its casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296593, 2);
        sViewsWithIds.put(2131297078, 3);
        sViewsWithIds.put(2131296973, 4);
        sViewsWithIds.put(2131296972, 5);
        sViewsWithIds.put(2131297216, 6);
        sViewsWithIds.put(2131296994, 7);
        sViewsWithIds.put(2131297217, 8);
        sViewsWithIds.put(2131297147, 9);
        sViewsWithIds.put(2131296438, 10);
        sViewsWithIds.put(2131297251, 11);
        sViewsWithIds.put(2131296584, 12);
        sViewsWithIds.put(2131297159, 13);
        sViewsWithIds.put(2131297124, 14);
        sViewsWithIds.put(2131296993, 15);
        sViewsWithIds.put(2131297237, 16);
        sViewsWithIds.put(2131296957, 17);
        sViewsWithIds.put(2131297238, 18);
        sViewsWithIds.put(2131297104, 19);
        sViewsWithIds.put(2131296992, 20);
        sViewsWithIds.put(2131296955, 21);
        sViewsWithIds.put(2131297146, 22);
        sViewsWithIds.put(2131296942, 23);
        sViewsWithIds.put(2131296675, 24);
        sViewsWithIds.put(2131296389, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcLessonReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This call and sIncludes must agree on the slot count, or the array would not hold every
        // index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AcLessonReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class room for one observed field, the title include as field 0.
        // Slot order in this argument list follows the base constructor's parameter order, not the
        // slot numbers.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ListView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[11]
            );
        // Links the title bar to this binding so its rebind requests are routed here.
        setContainedBinding(this.titleInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only. The title bar is invalidated separately on the next line
                // because it keeps its own flags.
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
        // The report counts as pending while the nested title bar still has work, even when this
        // binding's own flags are zero.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables, every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the title bar as well, so both bindings follow the same
        // lifecycle.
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
        // fieldId 0 sets bit 0x1 and returns true, which leads to a rebind. Other property ids
        // change nothing.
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
            // The flag read and reset happen under the same lock used by the setters, so no bit
            // set by another thread is dropped between them.
            mDirtyFlags = 0;
        }
        // The screen has no expressions of its own; the pass consists of the title bar's bindings.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
