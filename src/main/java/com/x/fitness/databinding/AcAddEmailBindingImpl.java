/*
 * Concrete binding for the add-email screen. The static tables list one included title bar and
 * eight views by id. mapBindings turns them into a ten-slot array, and the private constructor
 * casts the slots into the parent's fields by position. It accepts a single variable, the view
 * model, and otherwise does only dirty-flag bookkeeping and passes invalidation, lifecycle owner
 * and execution on to the nested title bar binding, guarding mDirtyFlags with this object's lock.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;
import com.x.fitness.views.CommonButton;

public class AcAddEmailBindingImpl extends AcAddEmailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the root, 1 the included title bar, and 2 to 9 the views by id in the order
    // put below; the private constructor's casts rely on this numbering.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
    new String[] {"include_title_with_back"},
    new int[] {1},
    new int[] {com.x.fitness.R.layout.include_title_with_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 2);
    sViewsWithIds.put(R.id.et_mail, 3);
    sViewsWithIds.put(R.id.et_input, 4);
    sViewsWithIds.put(R.id.et_code, 5);
    sViewsWithIds.put(R.id.layout_input, 6);
    sViewsWithIds.put(R.id.mail_tv, 7);
    sViewsWithIds.put(R.id.name_tv, 8);
    sViewsWithIds.put(R.id.code_tv, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public AcAddEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the views and the nested binding indexed by the slot numbers set in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcAddEmailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is picked by slot number, not by name, and each cast must match the view type
    // in that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 1
      , (CommonButton) bindings[9]
      , (EditText) bindings[3]
      , (EditText) bindings[4]
      , (EditText) bindings[5]
      , (IncludeTitleWithBackBinding) bindings[1]
      , (LinearLayout) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes title bar changes come back here as local field 0.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only flag 2, which the mapping below labels null; the title bar gets its own
      // invalidateAll next.
      mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any local flag is set, otherwise defers to the nested title bar.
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
    // Only id 5 is accepted; every other id returns false and changes nothing, so a caller can
    // tell the variable was not taken.
    switch (variableId) {
      case 5 :
        // Stores the value without setting a dirty flag, so assigning a view model alone does not
        // request a rebind; a value that is not a ViewEventListener throws ClassCastException
        // here.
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
    // Only a whole-object change of the title bar marks flag 0; changes to single properties are
    // ignored.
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
      // No expressions read mViewModel, so executing only clears the flags and runs the title
      // bar's pending bindings.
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
