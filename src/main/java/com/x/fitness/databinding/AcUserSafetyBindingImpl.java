/*
 * Turns an inflated account safety layout into an AcUserSafetyBinding. mapBindings fills six slots
 * using the include table and the id map. The private constructor hands slots 1 to 5 to the base
 * class and keeps slot 0 as rootLayout. No variables are bound, so invalidation, pending checks
 * and execution only track mDirtyFlags and pass through to the title bar.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.x.fitness.BR;
import com.x.fitness.R;

/**
 * Layout index 0 is the root, 1 the included title bar, 2 to 4 the email row, input and button,
 * 5 the WeChat row.
 */
public class AcUserSafetyBindingImpl extends AcUserSafetyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root, the title bar include and four views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
    new String[] {"include_title_with_back"},
    new int[] {1},
    new int[] {com.x.fitness.R.layout.include_title_with_back});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes cast in the private constructor. Moving uii_email
    // to another slot without changing both would put the wrong view into emailItem, or fail with
    // a ClassCastException.
    sViewsWithIds.put(R.id.uii_email, 2);
    sViewsWithIds.put(R.id.et_email, 3);
    sViewsWithIds.put(R.id.btn_bind, 4);
    sViewsWithIds.put(R.id.uii_wechat, 5);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public AcUserSafetyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AcUserSafetyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (IncludeTitleWithBackBinding) bindings[1]
      , (com.x.fitness.views.UserInfoItem) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (com.x.fitness.views.CommonButton) bindings[4]
      , (com.x.fitness.views.UserInfoItem) bindings[5]
      );
    // Slot 0 is the layout's root; the cast assumes its root element is a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only local field (count 1 in the constructor), so any other slot falls through
    // to false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar(fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBar(int fieldId) {
    // Only BR._all marks this binding dirty; a call with any other field id returns false and
    // changes nothing.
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
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // Flags are cleared first, then the title bar's bindings run; nothing else is written to
    // views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
