/*
 * Builds the scan-login result binding from an inflated layout that includes a title bar. The
 * constructor maps 9 slots, registers the title bar as local field 0 and as a contained binding,
 * and invalidates both. Invalidation, pending checks, binding passes and lifecycle owners all pass
 * on to the title bar. No variables are bound, so each binding pass only clears flags and runs the
 * title bar's pending bindings.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.x.fitness.views.CommonButton;

public class AcScanLoginResultBindingImpl extends AcScanLoginResultBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // One include at the root layout: the title bar layout's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {1},
            new int[] { 
            2131492983});
            // The map fills slots 2 to 8; slot 0 is the root.
            viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296614, 2);
        viewIdMap.put(2131296949, 3);
        viewIdMap.put(2131296947, 4);
        viewIdMap.put(2131296948, 5);
        viewIdMap.put(2131296366, 6);
        viewIdMap.put(2131296404, 7);
        viewIdMap.put(2131297064, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AcScanLoginResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdMap));
    }
    private AcScanLoginResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here. For example, slot 6 becomes both button and btnConfirmLogin,
        // and slot 7 becomes both checkBox and cbAgreeCheck.
        super(bindingComponent, root, 1
            , (CommonButton) bindings[6]
            , (CheckBox) bindings[7]
            , (IncludeTitleWithBackBinding) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate here uses bit 0x2; hasPendingBindings only cares that the
                // value is nonzero.
                mDirtyFlags = 0x2L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and stores nothing, so every call reports success.
            return true;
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
        // Only field id 0 from the title bar marks bit 0x1 and returns true; any other id returns
        // false.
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
        // The flags are cleared first, then the title bar's own flags decide what it rebinds.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
