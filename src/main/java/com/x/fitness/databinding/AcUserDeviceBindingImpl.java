/*
 * Binds a screen with an included title bar and a PressEffectImageView whose clicks go to a
 * ViewEventListener set through setDevice or setVariable id 5. The constructor builds one
 * IndexClickListener with this class as its callback. The first executeBindings after a full
 * rebind attaches that listener to the image. Each click then comes back through onItemClick,
 * which forwards the clicked view to whatever listener mDevice holds at that moment. Title-bar
 * changes arrive as local field 0.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

public class AcUserDeviceBindingImpl extends AcUserDeviceBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The title bar takes slot 2 here because slot 1 is pressImage, which has no
        // entry in the id table and is cleared of its tag in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {2},
            new int[] {2131492983});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297198, 3);
        sViewsWithIds.put(2131296686, 4);
        sViewsWithIds.put(2131297220, 5);
        sViewsWithIds.put(2131296603, 6);
        sViewsWithIds.put(2131297000, 7);
        sViewsWithIds.put(2131296367, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mboundView1androidViewViewOnClickListener;

    public AcUserDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AcUserDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[8]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[2]
            , (com.x.fitness.views.PressEffectImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(this.titleBar);
        // pressImage gets a click binding, so its layout tag is cleared in the same way as the
        // root's.
        this.pressImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once, before invalidateAll, so the first executeBindings already has a listener
        // to attach.
        mboundView1androidViewViewOnClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops pending bits 0 and 1; bit 2 alone makes executeBindings attach
                // the click listener again.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setDevice((ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable ViewEventListener Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Sets only bit 1, which keeps hasPendingBindings true until the next pass;
            // executeBindings never tests this bit.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding changedTitleBar = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onChangeTitleBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(int fieldId) {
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
            // Snapshot and clear under the lock, then work from the local copy so that a setDevice
            // call arriving meanwhile lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the listener is attached. After only
        // setDevice they are 0x2, this block is skipped, and clicks still work because onItemClick
        // reads mDevice each time.
        if ((dirtyFlags & 0x4L) != 0) {
                this.pressImage.setOnClickListener(mboundView1androidViewViewOnClickListener);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the field once, so the null check and the call use the same listener even if
        // setDevice runs in between.
        ViewEventListener device = mDevice;
        // device != null
        boolean deviceJavaLangObjectNull = false;
        deviceJavaLangObjectNull = (device) != (null);
        // With a null device the click is ignored instead of throwing.
        if (deviceJavaLangObjectNull) {
            device.onClickView(view);
        }
    }
    // bit 0: title bar changed, bit 1: device changed, bit 2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
