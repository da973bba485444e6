/*
 * Concrete binding for the title bar include. mapBindings fills six slots from the views' binding
 * tags with no id table, and the constructor hands the five clickable views to the base class. A
 * single IndexClickListener is shared by all five views; it is created with this binding as its
 * ItemClickCallback and index 1. executeBindings attaches it only when the full-rebind bit is set.
 * onItemClick reads mHandler at the moment of the click, so setHandler changes where clicks go
 * without reattaching listeners.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

/**
 * Six slots: root 0, and the five clickable views tagged binding_1 to binding_5; each click goes
 * through an IndexClickListener to the handler.
 */
public class IncludeTitleWithBackBindingImpl extends IncludeTitleWithBackBinding implements IndexClickListener.ItemClickCallback {
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback1;

  public IncludeTitleWithBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five tagged views. The null table means no view is found by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }
  private IncludeTitleWithBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not the slots: title is slot 2, expandIcon slot
    // 3, ivRight slot 4 and tvRight slot 5.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (ImageView) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[5]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Once mapBindings has found the views, their binding tags are no longer needed, so each one
    // is reset to null.
    this.rootLayout.setTag(null);
    this.backIcon.setTag(null);
    this.title.setTag(null);
    this.expandIcon.setTag(null);
    this.ivRight.setTag(null);
    this.tvRight.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new IndexClickListener(this, 1);
    // Comes after mCallback1 is created, because the pass it schedules attaches that listener to
    // the five views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) means full rebind; bit 0 (0x1) is set by setHandler. Assigning instead of OR
      // drops a pending handler bit, which executeBindings does not act on anyway.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the only variable id this binding accepts, for the handler; any other id is reported as
    // not set.
    if (5 == variableId) {
      setHandler((ViewEventListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ViewEventListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 5 changed, in addition to setting the dirty
    // flag.
    notifyPropertyChanged(5);
    // Only bit 0 is set, so the scheduled pass attaches nothing. The new handler is still used,
    // because onItemClick reads mHandler when a click arrives.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copied and cleared under the lock, so a setHandler call during the pass sets a fresh bit
      // and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listeners are only attached on a full rebind; the handler is read at click time
    if ((dirtyFlags & 0x2L) != 0) {
      this.backIcon.setOnClickListener(mCallback1);
      this.title.setOnClickListener(mCallback1);
      this.expandIcon.setOnClickListener(mCallback1);
      this.ivRight.setOnClickListener(mCallback1);
      this.tvRight.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View callbackArg_0) {
    // position is not used: all five views share index 1 and are told apart by the view passed to
    // onClickView. A null handler makes clicks do nothing.
    ViewEventListener handler = mHandler;
    if (handler != null) {
      handler.onClickView(callbackArg_0);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
