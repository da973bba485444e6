/*
 * Binds the ranking screen, including an included title bar whose own binding it drives, and
 * routes clicks on one view to the view model. The constructor maps thirteen slots, registers the
 * title bar as a contained binding, creates one click callback and schedules a full rebind. Three
 * dirty bits are kept: 0x1 for a title-bar change, 0x2 for a new view model and 0x4 for
 * invalidateAll. executeBindings acts only on 0x4, attaching the listener, and always executes the
 * title bar's pending bindings too.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

public class FragmentMainRankBindingImpl extends FragmentMainRankBinding implements IndexClickListener.ItemClickCallback {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots in total; slot 0 (the root) contains one include, placed in slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"include_title_with_back"},
        new int[] {2},
        new int[] {2131492983});
    sViewsWithIds = new android.util.SparseIntArray();
    // Each id maps to a slot from 3 to 12; slots 0, 1 and 2 come from the root, a tagged view and
    // the include.
    sViewsWithIds.put(2131296921, 3);
    sViewsWithIds.put(2131297244, 4);
    sViewsWithIds.put(2131297267, 5);
    sViewsWithIds.put(2131297212, 6);
    sViewsWithIds.put(2131296397, 7);
    sViewsWithIds.put(2131296387, 8);
    sViewsWithIds.put(2131296371, 9);
    sViewsWithIds.put(2131296391, 10);
    sViewsWithIds.put(2131296385, 11);
    sViewsWithIds.put(2131296394, 12);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  /**
   * All bits start set, but the constructor's invalidateAll replaces the value with 0x4 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentMainRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMainRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because titleBar is observed as local field 0; slots are passed
    // in the superclass's parameter order, not slot order.
    super(bindingComponent, root, 1, (com.x.fitness.views.CustomRadioButton) bindings[9], (com.x.fitness.views.CustomRadioButton) bindings[11], (com.x.fitness.views.CustomRadioButton) bindings[8], (com.x.fitness.views.CustomRadioButton) bindings[10], (com.x.fitness.views.CustomRadioButton) bindings[12], (com.x.fitness.views.CustomRadioButton) bindings[7], (IncludeTitleWithBackBinding) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (android.view.View) bindings[6], (android.view.View) bindings[4], (android.view.View) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[5]);
    // Links titleBar to this binding so changes in it come back through onFieldChange as local
    // field 0.
    setContainedBinding(this.titleBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // bottomLine is slot 1, the one view that gets a click listener in executeBindings.
    this.bottomLine.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new IndexClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the included title bar still needs a rebind.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((ViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewEventListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model dirty with bit 0x2; executeBindings does not test that bit, since the
      // click handler reads mViewModel at click time.
      mDirtyFlags |= 0x2L;
    }
    // Id 5 matches the variable id accepted by setVariable, so observers are told the model
    // changed.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, discarding bits 0x1 and 0x2 because a full rebind covers
        // them.
        mDirtyFlags = 0x4L;
    }
    // The title bar is invalidated too, so both bindings rebind on the next pass.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title bar registered in the constructor; any other id is not observed
    // and returns false.
    switch (localFieldId) {
      case 0 : {
        IncludeTitleWithBackBinding binding = (IncludeTitleWithBackBinding) object;
        return titleBar_onChange(fieldId);
      }
    }
    return false;
  }
  public final boolean titleBar_onChange(int fieldId) {
    // Only fieldId 0 sets bit 0x1 and reports a change; other field ids return false and leave the
    // flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its lifecycle-aware observers follow this
    // fragment's.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after the constructor the flags are 0x4, so the first pass attaches mCallback1;
    // a later setViewModel leaves only 0x2 set, and the listener is not attached again.
    if ((dirtyFlags & 0x4L) != 0) {
      this.bottomLine.setOnClickListener(mCallback1);
    }
    // Runs the title bar's pending bindings in the same pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(titleBar);
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View v) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    // Read once into a local so the null check and the call use the same reference even if another
    // thread replaces the model.
    ViewEventListener viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onClickView(v);
    }
  }
}
