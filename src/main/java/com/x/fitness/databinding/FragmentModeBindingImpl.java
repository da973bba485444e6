/*
 * Wires a list screen's ListView and refresh container into FragmentModeBinding and accepts one
 * view-model variable. The constructor maps three slots, keeps the root ConstraintLayout and
 * schedules a rebind; executeBindings only clears the dirty bit because no view reads the model.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.i.a.callback.ViewEventListener;

public class FragmentModeBindingImpl extends FragmentModeBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Maps each id to a slot; slot 1 and slot 2 are passed to the superclass, slot 0 is the root.
    sViewsWithIds.put(2131296794, 1);
    sViewsWithIds.put(2131296680, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Size 3 covers the root plus the two mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FragmentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.ListView) bindings[2]
          , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Only bit 0x2 is used; setVariable does not touch the flags.
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Accepts only variable id 5 and returns false for anything else, so callers can tell the id
      // was not consumed.
      if (5 == variableId) {
          this.mViewModel = (ViewEventListener) variable;
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // No expressions exist, so clearing the flags completes the rebind and hasPendingBindings
      // then returns false.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
