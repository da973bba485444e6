/*
 * Builds the reset-password binding from an inflated layout that includes a title bar, and keeps
 * the two bindings in step. The constructor maps 9 slots, registers the title bar as a contained
 * binding observed as local field 0, and invalidates both. Later invalidations, pending-work
 * checks, binding passes and lifecycle owners all pass through to the title bar. This binding's
 * own pass does no view work: executeBindings only clears flags and runs the title bar's pending
 * bindings.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public class AcResetPasswordBindingImpl extends AcResetPasswordBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The layout at index 0 includes one layout, include_title_with_back, whose binding goes
        // into slot 1; the object is sized for the same 9 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] { 
            2131492983});
            // Slots 2 to 8 come from this map; slot 0 is the root and slot 1 holds the included
            // binding.
            viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297130, 2);
        viewIdMap.put(2131296522, 3);
        viewIdMap.put(2131296525, 4);
        viewIdMap.put(2131296670, 5);
        viewIdMap.put(2131296946, 6);
        viewIdMap.put(2131297069, 7);
        viewIdMap.put(2131296386, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdMap));
    }
    private AcResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title bar is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (CommonButton) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (IncludeTitleWithBackBinding) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // Makes this binding the title bar's container, so the title bar's rebind requests go
        // through this binding; it must come after super, which assigns titleBar.
        setContainedBinding(this.titleBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this binding's own full-invalidate bit; the title bar is invalidated
                // separately on the next line.
                mDirtyFlags = 0x4L;
        }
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
        // Also reports pending work when only the title bar has some, so callers see the two
        // bindings as one.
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
        // Only stores the presenter: no dirty bit is set, no change is notified, and
        // executeBindings does not read it.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                IncludeTitleWithBackBinding titleBarBinding = (IncludeTitleWithBackBinding) object;
                return onChangeTitleBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(int fieldId) {
        // Field id 0 sets bit 0x1 and reports the change; any other id from the title bar returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared, so one
        // pass covers both.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
