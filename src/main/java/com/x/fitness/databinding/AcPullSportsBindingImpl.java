/*
 * Binds a screen of fourteen tappable views, seven images and seven texts, to one presenter that
 * receives every tap. The constructor maps the layout's views into slots, builds fourteen
 * listeners that each carry an index, and marks the binding dirty. executeBindings then attaches
 * those listeners once. Each tap comes back through onItemClick, which hands the tapped view to
 * whatever presenter is set at that moment. mDirtyFlags is the shared state: bit 0x2 means the
 * listeners still need attaching and bit 0x1 means the presenter changed, and after construction
 * it is changed only under the binding's own lock.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

import com.x.fitness.views.ArcProgress;

public class AcPullSportsBindingImpl extends AcPullSportsBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Maps layout view ids to slot numbers 15 through 42 in the array that mapBindings fills;
     * slots 1 to 14 have no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296985, 15);
        viewIdMap.put(2131296586, 16);
        viewIdMap.put(2131297205, 17);
        viewIdMap.put(2131296959, 18);
        viewIdMap.put(2131297232, 19);
        viewIdMap.put(2131296612, 20);
        viewIdMap.put(2131296632, 21);
        viewIdMap.put(2131297116, 22);
        viewIdMap.put(2131297129, 23);
        viewIdMap.put(2131297128, 24);
        viewIdMap.put(2131296996, 25);
        viewIdMap.put(2131296995, 26);
        viewIdMap.put(2131296957, 27);
        viewIdMap.put(2131296956, 28);
        viewIdMap.put(2131296341, 29);
        viewIdMap.put(2131297032, 30);
        viewIdMap.put(2131297084, 31);
        viewIdMap.put(2131297051, 32);
        viewIdMap.put(2131297083, 33);
        viewIdMap.put(2131297086, 34);
        viewIdMap.put(2131297052, 35);
        viewIdMap.put(2131297085, 36);
        viewIdMap.put(2131297222, 37);
        viewIdMap.put(2131297017, 38);
        viewIdMap.put(2131297018, 39);
        viewIdMap.put(2131297014, 40);
        viewIdMap.put(2131296539, 41);
        viewIdMap.put(2131296970, 42);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Fourteen final listeners, one per clickable view, built once in the constructor, so a rebind
     * only reattaches the same objects.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback8;

    /**
     * mapBindings walks the inflated root and returns an array of 43 views, one per slot. The
     * private constructor casts them and passes them up by position, so a wrong slot number yields
     * the wrong view or a ClassCastException.
     */
    public AcPullSportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, viewIdMap));
    }
    private AcPullSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ArcProgress) bindings[29]
            , (FrameLayout) bindings[41]
            , (ImageView) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[21]
            , (ImageView) bindings[13]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[42]
            , (TextView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[40]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[30]
            , (TextView) bindings[5]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            , (TextView) bindings[36]
            , (TextView) bindings[34]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (View) bindings[17]
            , (View) bindings[37]
            , (View) bindings[19]
            );
        // Clears the tags on the bound views once their slots have been read; setRootTag below
        // then ties this binding to the root view.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.seventhImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        setRootTag(root);
        // Each listener carries a fixed index from 1 to 14, which comes back as sourceId in
        // onItemClick. Which view gets which index is decided in executeBindings.
        mCallback9 = new IndexClickListener(this, 9);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback13 = new IndexClickListener(this, 13);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback10 = new IndexClickListener(this, 10);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback14 = new IndexClickListener(this, 14);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback7 = new IndexClickListener(this, 7);
        mCallback11 = new IndexClickListener(this, 11);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback8 = new IndexClickListener(this, 8);
        mCallback12 = new IndexClickListener(this, 12);
        // invalidateAll comes after every listener exists, so the bindings pass it schedules
        // attaches the built listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending presenter bit 0x1 is dropped; nothing
                // is lost, because executeBindings only tests 0x2 and taps read the presenter at
                // click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including 0x1 after setPresenter, even though
        // only 0x2 makes executeBindings do anything.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the presenter, the same id that notifyPropertyChanged reports. For example,
     * setVariable(5, p) calls setPresenter(p) and returns true, while setVariable(7, p) returns
     * false. A value of another type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x1 records the change, but the listeners are not reattached because only 0x2
            // triggers that; taps pick up the new presenter through mPresenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * This binding has no observed local fields, so no field change ever marks it dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setPresenter or invalidateAll that
        // lands during this pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Sets which index each view reports. For example, a tap on firstImage runs
            // mCallback11, so onItemClick receives sourceId 11 with that view; a tap on
            // seventhText arrives as 14.
            this.firstImage.setOnClickListener(mCallback11);
            this.secondImage.setOnClickListener(mCallback2);
            this.thirdImage.setOnClickListener(mCallback6);
            this.fourthImage.setOnClickListener(mCallback9);
            this.fifthImage.setOnClickListener(mCallback1);
            this.sixthImage.setOnClickListener(mCallback8);
            this.seventhImage.setOnClickListener(mCallback13);
            this.firstText.setOnClickListener(mCallback12);
            this.secondText.setOnClickListener(mCallback4);
            this.thirdText.setOnClickListener(mCallback3);
            this.fourthText.setOnClickListener(mCallback5);
            this.fifthText.setOnClickListener(mCallback10);
            this.sixthText.setOnClickListener(mCallback7);
            this.seventhText.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // every known click source forwards to the presenter
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                // Reads mPresenter once into a local, so a setPresenter(null) from another thread
                // between the check and the call cannot cause a NullPointerException. With no
                // presenter set, the tap is dropped.
                ViewEventListener presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickView(callbackArg_0);
                }
                break;
            }
            // An index outside 1 to 14 does nothing; every listener built in the constructor uses
            // an index in that range.
            default:
                break;
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
