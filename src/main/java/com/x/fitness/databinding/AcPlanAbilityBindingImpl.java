/*
 * Binds a layout of seven tappable text views and an included title bar. Each text view gets its
 * own IndexClickListener whose id equals the view's number, from ability1 with 1 to ability7 with
 * 7, even though the listener field names follow a different order. Dirty bits are 0x1 for a title
 * bar change, 0x2 for the presenter and 0x4 for a full refresh. Only 0x4 makes executeBindings
 * attach the listeners, and the title bar's pending bindings run afterwards on every pass. A tap
 * on any of the seven reaches onItemClick, which passes the view to the presenter current at that
 * moment, or does nothing when none is set.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.IndexClickListener;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.BR;
import com.x.fitness.R;

public class AcPlanAbilityBindingImpl extends AcPlanAbilityBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the root, 1 to 7 the tagged text views, 8 the included title
        // bar declared here, and 9 and 10 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_with_back"},
            new int[] {8},
            new int[] {R.layout.include_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_text, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    public final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    public final android.view.View.OnClickListener fifthClickListener;
    @Nullable
    public final android.view.View.OnClickListener sixthClickListener;
    @Nullable
    public final android.view.View.OnClickListener seventhClickListener;

    public AcPlanAbilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcPlanAbilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 is the observed slot that the title bar uses in onFieldChange.
        super(bindingComponent, root, 1
            , (com.x.fitness.views.CommonButton) bindings[10]
            , (com.x.fitness.databinding.IncludeTitleWithBackBinding) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the root's seven bound text views.
        this.ability7.setTag(null);
        this.ability6.setTag(null);
        this.ability5.setTag(null);
        this.ability4.setTag(null);
        this.ability2.setTag(null);
        this.ability1.setTag(null);
        this.ability3.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new IndexClickListener(this, 1);
        secondClickListener = new IndexClickListener(this, 6);
        thirdClickListener = new IndexClickListener(this, 7);
        fourthClickListener = new IndexClickListener(this, 4);
        fifthClickListener = new IndexClickListener(this, 5);
        sixthClickListener = new IndexClickListener(this, 2);
        seventhClickListener = new IndexClickListener(this, 3);
        // Replaces the -1 left by the field initializer with 0x4 and invalidates the title bar, so
        // the first pass attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so 0x1 and 0x2 are dropped. executeBindings checks
                // only 0x4.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the presenter, matching notifyPropertyChanged(5). Other ids return
        // false.
        if (5 == variableId) {
            setPresenter((ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewEventListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 does not trigger listener setup. onItemClick reads mPresenter at click time, so
            // the new value takes effect on the next tap without touching the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title bar, and fieldId is passed on.
        switch (localFieldId) {
            case 0 :
                com.x.fitness.databinding.IncludeTitleWithBackBinding changedBinding = (com.x.fitness.databinding.IncludeTitleWithBackBinding) object;
                return onTitleBarChanged(fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(int fieldId) {
        switch (fieldId) {
            // BR._all sets 0x1 and returns true so a rebind is requested. Any other id returns
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so flags set during the view updates wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects were created once in the constructor and are reused each time a
            // full refresh reattaches them.
            this.ability7.setOnClickListener(this.thirdClickListener);
            this.ability6.setOnClickListener(this.secondClickListener);
            this.ability5.setOnClickListener(this.fifthClickListener);
            this.ability4.setOnClickListener(this.fourthClickListener);
            this.ability2.setOnClickListener(this.sixthClickListener);
            this.ability1.setOnClickListener(this.firstClickListener);
            this.ability3.setOnClickListener(this.seventhClickListener);
        }
        // Runs on every pass, including passes that carry only 0x1.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        boolean presenterJavaLangObjectNull = false;
        ViewEventListener presenter = mPresenter;
        // All seven cases do the same thing: forward the view to the presenter when it is not
        // null. Ids outside 1 to 7 match no case and are ignored. The presenter was copied to a
        // local first, so a concurrent setPresenter(null) cannot slip in between the check and the
        // call.
        switch (sourceId) {
            case 1:
                {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onClickView(view);
                    }
                    break;
                }
            case 6: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickView(view);
                }
                break;
            }
            case 7:
                {
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onClickView(view);
                    }
                    break;
                }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickView(view);
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickView(view);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickView(view);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickView(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
