/*
 * Concrete binding for the Bluetooth search screen. mapBindings fills a ten-slot array with the
 * root, the included title bar and eight views by id, and the private constructor hands every
 * slot, including the root, to the parent by position. Besides storing the view model under id 5,
 * it only tracks dirty flags under this object's lock and passes invalidation, lifecycle owner and
 * execution on to the nested title bar binding.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;

public class AcBluetoothSearchBindingImpl extends AcBluetoothSearchBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 root, 1 the included title bar, and 2 to 9 the ids put below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
    new String[] {"include_title_with_back"},
    new int[] {1},
    new int[] {com.x.fitness.R.layout.include_title_with_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.searching_view, 3);
    sViewsWithIds.put(R.id.device_list, 4);
    sViewsWithIds.put(R.id.top_line, 5);
    sViewsWithIds.put(R.id.divider_view, 6);
    sViewsWithIds.put(R.id.hint_text, 7);
    sViewsWithIds.put(R.id.bottom_line, 8);
    sViewsWithIds.put(R.id.cancel_button, 9);
  }

  public AcBluetoothSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns the array whose indices the casts in the private constructor use.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcBluetoothSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, goes to the parent as rootLayout, so the line after this call can use
    // this.rootLayout without assigning it here. Each other cast must match its slot's view type,
    // or construction throws ClassCastException.
    super(bindingComponent, root, 1
      , (com.x.fitness.views.BleSearchingView) bindings[9]
      , (com.x.fitness.views.CommonButton) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (IncludeTitleWithBackBinding) bindings[1]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ListView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[5]
      );
    // Clears the mapping tag on the root before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    // Title bar changes are delivered here as local field 0.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns flag 2 only; the nested binding is invalidated on the next line.
      mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Local flags are checked before asking the nested title bar.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 5 is accepted; other ids return false and change nothing.
    switch (variableId) {
      case 5 :
        // Stores without marking a flag, so no rebind follows from this alone.
        mViewModel = (ViewEventListener) variable;
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar(fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBar(int fieldId) {
    // Flag 0 is set only for a whole-object change of the title bar.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the nested title bar binding.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears all flags, then executes the nested binding; this layout evaluates no expressions
      // of its own.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 2 (0x4L): null
    flag mapping end*/
}
