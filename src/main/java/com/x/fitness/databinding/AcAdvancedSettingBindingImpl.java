/*
 * Concrete binding for the advanced setting screen. A six-slot array from mapBindings holds the
 * root, the included title bar and four views by id, and the private constructor casts those slots
 * into the parent's fields. The layout has no variables, so every override only keeps mDirtyFlags
 * under this object's lock or passes work on to the nested title bar binding. invalidateAll,
 * called at the end of construction, schedules the first rebind.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.x.fitness.BR;
import com.x.fitness.R;
import com.x.fitness.views.CommonButton;

public class AcAdvancedSettingBindingImpl extends AcAdvancedSettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 the included title bar, and 2 to 5 the ids put below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
    new String[] {"include_title_with_back"},
    new int[] {1},
    new int[] {com.x.fitness.R.layout.include_title_with_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.save_post_text, 3);
    sViewsWithIds.put(R.id.et_input, 4);
    sViewsWithIds.put(R.id.submit_button, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public AcAdvancedSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns the views in the slot order defined in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AcAdvancedSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 (submit_button) is cast to the CommonButton saveButton and slot 4 (et_input) to the
    // EditText settingInput, so the casts depend on the id order above.
    super(bindingComponent, root, 1
      , (CommonButton) bindings[5]
      , (EditText) bindings[4]
      , (IncludeTitleWithBackBinding) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag used while mapping, before setRootTag attaches this binding to the
    // root.
    this.rootLayout.setTag(null);
    // Title bar property changes reach onFieldChange as local field 0.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns flag 1 only, overwriting earlier flags; the title bar is invalidated separately on
      // the next line.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending when any flag is set here or the nested title bar still has bindings to run.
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
    // With no variables, every id is reported as set and the value is dropped.
    boolean variableSet = true;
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
    // Flag 0 is set only for BR._all; any other field id returns false.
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
    // The nested binding gets the same lifecycle owner.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears all flags, then runs only the nested title bar's bindings.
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
