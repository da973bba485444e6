/*
 * Wires a profile-style screen: thirty-eight view slots, six of which the constructor untags, and
 * five click targets that all forward to the view model. Five callbacks numbered 1 to 5 are
 * created in the constructor, and executeBindings attaches them only when invalidateAll's bit is
 * set. setViewModel stores the listener and sets bit 0x1, while onItemClick reads the current
 * model at click time, so a late-set model still receives clicks.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

public class FragmentMeBindingImpl extends FragmentMeBinding implements IndexClickListener.ItemClickCallback {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Maps ids to slots 6 to 37; slots 0 to 5 are the root and the five click targets, whose tags
    // the constructor clears.
    sViewsWithIds.put(2131296644, 6);
    sViewsWithIds.put(2131297130, 7);
    sViewsWithIds.put(2131296878, 8);
    sViewsWithIds.put(2131296424, 9);
    sViewsWithIds.put(2131296584, 10);
    sViewsWithIds.put(2131296646, 11);
    sViewsWithIds.put(2131297054, 12);
    sViewsWithIds.put(2131297044, 13);
    sViewsWithIds.put(2131296617, 14);
    sViewsWithIds.put(2131297100, 15);
    sViewsWithIds.put(2131296594, 16);
    sViewsWithIds.put(2131297139, 17);
    sViewsWithIds.put(2131297133, 18);
    sViewsWithIds.put(2131297136, 19);
    sViewsWithIds.put(2131297141, 20);
    sViewsWithIds.put(2131297135, 21);
    sViewsWithIds.put(2131297138, 22);
    sViewsWithIds.put(2131297140, 23);
    sViewsWithIds.put(2131297134, 24);
    sViewsWithIds.put(2131297137, 25);
    sViewsWithIds.put(2131296624, 26);
    sViewsWithIds.put(2131297059, 27);
    sViewsWithIds.put(2131296979, 28);
    sViewsWithIds.put(2131297061, 29);
    sViewsWithIds.put(2131297060, 30);
    sViewsWithIds.put(2131297230, 31);
    sViewsWithIds.put(2131296621, 32);
    sViewsWithIds.put(2131296470, 33);
    sViewsWithIds.put(2131296471, 34);
    sViewsWithIds.put(2131296472, 35);
    sViewsWithIds.put(2131297234, 36);
    sViewsWithIds.put(2131296473, 37);
  }
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  /**
   * All bits start set, then the constructor's invalidateAll sets the value to 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 38 covers slots 0 to 37; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
  }

  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order; a wrong cast here
    // fails with a ClassCastException at construction.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.x.fitness.views.CustomUserItem) bindings[33], (com.x.fitness.views.CustomUserItem) bindings[34], (com.x.fitness.views.CustomUserItem) bindings[35], (com.x.fitness.views.CustomUserItem) bindings[37], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[32], (android.widget.ImageView) bindings[26], (com.x.fitness.views.PressEffectImageView) bindings[2], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[11], (android.widget.ScrollView) bindings[8], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[20], (android.view.View) bindings[31], (android.view.View) bindings[5], (android.view.View) bindings[36], (android.view.View) bindings[4]);
    // These six views are slots 0 to 5; their tags are cleared once mapped.
    this.rootLayout.setTag(null);
    this.entryLayout.setTag(null);
    this.actionImage.setTag(null);
    this.actionText.setTag(null);
    this.secondClickArea.setTag(null);
    this.firstClickArea.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new IndexClickListener(this, 5);
    mCallback3 = new IndexClickListener(this, 3);
    mCallback1 = new IndexClickListener(this, 1);
    mCallback4 = new IndexClickListener(this, 4);
    mCallback2 = new IndexClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flags are checked; it has no included bindings.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 5 is the only variable accepted; other ids return false and change nothing.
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
      // Bit 0x1 marks a new model; executeBindings does not test it, so setting a model does not
      // reattach listeners.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 5 are told the model changed before a rebind is requested.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2, the only bit executeBindings acts on.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Trace: the constructor leaves 0x2, so the first pass attaches all five listeners; a later
    // setViewModel leaves only 0x1, so this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      // Pairing: entryLayout gets 3, actionImage 2, actionText 1, secondClickArea 5 and
      // firstClickArea 4.
      this.entryLayout.setOnClickListener(mCallback3);
      this.actionImage.setOnClickListener(mCallback2);
      this.actionText.setOnClickListener(mCallback1);
      this.secondClickArea.setOnClickListener(mCallback5);
      this.firstClickArea.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View v) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    // Read once into a local so each case checks and calls the same reference even if the model is
    // replaced meanwhile.
    ViewEventListener viewModel = mViewModel;

    // Every case from 1 to 5 does the same thing: call onClickView with the clicked view when a
    // model is set; any other position does nothing.
    switch(position) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickView(v);
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickView(v);
        }
        break;
      }
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickView(v);
        }
        break;
      }
      case 4: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickView(v);
        }
        break;
      }
      case 5: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickView(v);
        }
        break;
      }
    }
  }
}
