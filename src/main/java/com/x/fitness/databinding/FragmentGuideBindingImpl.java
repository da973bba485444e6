/*
 * Binds a layout whose only view is its ImageView root, so there is no id map and nothing to
 * evaluate. The constructor tags the root, then flags a rebind that executeBindings resolves by
 * clearing the dirty bit.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGuideBindingImpl extends FragmentGuideBinding {

  public FragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Size 1 and a null id map: the only slot is the root view itself.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private FragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[0]
          );
      // imageView is bindings[0], the root, so this clears the root's own tag before setRootTag
      // sets the binding's tag on it.
      this.imageView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // One bit suffices because no variable or observed field exists to set another.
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
