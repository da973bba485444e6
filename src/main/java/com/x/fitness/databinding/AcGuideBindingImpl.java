/*
 * Binds the guide layout by mapping the ViewPager2, three dot images and start button into slots
 * and passing them to the base constructor in its parameter order. Nothing is observed and no
 * variable exists, so bit 0x1 only marks that a pass was requested, and executeBindings clears it.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;

/**
 * Six slots: root 0, id views 1 to 5.
 */
public class AcGuideBindingImpl extends AcGuideBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers differ from the base parameter order. For example, btn_start sits in slot 5 but
    // is the first view argument, skipButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_guide, 1);
    sViewsWithIds.put(R.id.iv_dot1, 2);
    sViewsWithIds.put(R.id.iv_dot2, 3);
    sViewsWithIds.put(R.id.iv_dot3, 4);
    sViewsWithIds.put(R.id.btn_start, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public AcGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No includes, so null goes in place of an IncludedLayouts table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AcGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0. The casts reorder the slots: 5 goes to skipButton, 2 to 4 to the dot
    // images, and 1 to pager.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Reports true for any id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false; with zero local fields there is nothing to observe.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the entire pass, so hasPendingBindings turns false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
