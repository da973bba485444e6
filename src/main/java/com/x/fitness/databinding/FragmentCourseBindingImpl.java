/*
 * Wires a course fragment's views into FragmentCourseBinding and accepts one view-model variable.
 * The constructor maps five views, keeps the root ConstraintLayout, and calls invalidateAll so a
 * first rebind is scheduled. setVariable stores the model but no method here reads it.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.i.a.callback.ViewEventListener;

public class FragmentCourseBindingImpl extends FragmentCourseBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each id maps to a slot of the bindings array; slot 0 is the root, slots 1 to 4 are passed on
    // to the superclass.
    sViewsWithIds.put(2131296794, 1);
    sViewsWithIds.put(2131296677, 2);
    sViewsWithIds.put(2131296603, 3);
    sViewsWithIds.put(2131297000, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Size 5 covers the root plus the four mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[3]
          , (android.widget.ListView) bindings[2]
          , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
          , (android.widget.TextView) bindings[4]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // invalidateAll uses bit 0x2; no method here sets any other bit.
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
      // Only variable id 5 is accepted; any other id leaves mViewModel unchanged and returns false
      // so the caller knows it was not consumed.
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
      synchronized(this) {
          // Clearing the flags is all executeBindings does, since no view reads an expression.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
