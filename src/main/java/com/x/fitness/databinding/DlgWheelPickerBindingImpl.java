/*
 * Finds the five child views of a wheel-picker dialog plus its ConstraintLayout root and hands
 * them to DlgWheelPickerBinding. The layout binds no variables, so the remaining methods only set
 * and clear a one-bit dirty flag.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgWheelPickerBindingImpl extends DlgWheelPickerBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Maps each id to the bindings-array slot where mapBindings puts the view it finds; slots 1 to
    // 5 feed the superclass in this order, and slot 0 holds the root.
    sViewsWithIds.put(2131296368, 1);
    sViewsWithIds.put(2131296382, 2);
    sViewsWithIds.put(2131297130, 3);
    sViewsWithIds.put(2131297214, 4);
    sViewsWithIds.put(2131297278, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DlgWheelPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Size 6 is the root plus five mapped views; no included layouts are passed.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DlgWheelPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (com.x.fitness.views.CommonButton) bindings[1]
          , (com.x.fitness.views.CommonButton) bindings[2]
          , (android.widget.TextView) bindings[3]
          , (android.view.View) bindings[4]
          , (com.x.fitness.views.WheelView) bindings[5]
          );
      // The root is kept here rather than in the superclass, and its tag is cleared once the view
      // has been mapped.
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Only bit 0x1 is ever used, so any nonzero value means invalidateAll ran and
              // executeBindings has not yet cleared it.
              mDirtyFlags = 0x1L;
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
          return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
