/*
 * Concrete binding for the all-courses screen. mapBindings builds a six-slot array of the root,
 * the included title bar and four views by id, and the private constructor casts the slots into
 * the parent's fields. The only variable it accepts is the view model under id 5, which it stores
 * without scheduling a rebind. Everything else is dirty-flag bookkeeping under this object's lock
 * and passing work on to the nested title bar binding.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;

public class AcAllCoursesBindingImpl extends AcAllCoursesBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 the title bar included in slot 0, and 2 to 5 the ids put below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
    new String[] {"include_title_with_back"},
    new int[] {1},
    new int[] {com.x.fitness.R.layout.include_title_with_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.selecte_tab_indicator_view, 3);
    sViewsWithIds.put(R.id.unselected_tab_indicator_view, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public AcAllCoursesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot order comes from sIncludes and sViewsWithIds; mapBindings fills the array accordingly.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AcAllCoursesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are chosen by slot number, and each cast must match the view type in that slot, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 1
      , (IncludeTitleWithBackBinding) bindings[1]
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[3]
      , (androidx.viewpager2.widget.ViewPager2) bindings[5]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The title bar becomes observed local field 0.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only flag 2 (labelled null in the mapping below); the title bar is invalidated on its
      // own next.
      mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks local flags first, then the nested binding.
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
    // Id 5 stores the view model; any other id returns false without side effects.
    switch (variableId) {
      case 5 :
        // No dirty flag is set, so changing the view model alone does not call requestRebind.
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
    // Only BR._all marks flag 0; property-level changes return false.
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
    // The nested title bar binding gets the same lifecycle owner.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions read mViewModel; executing clears the flags and runs the title bar's
      // bindings.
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
