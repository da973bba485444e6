/*
 * Concrete binding for fragment_sport whose only bound value is the FragmentSport variable, which
 * serves as a click target. The static block turns IDS into the id-to-slot table, mapBindings
 * fills IDS.length + 1 slots, and the base constructor reads the views from them. setFragment and
 * invalidateAll set a dirty bit and schedule a rebind. executeBindings then clears the flags and
 * sets the click listener of the five action views to the fragment's onClickView, or to null when
 * no fragment is set.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;
import com.x.fitness.fragments.FragmentSport;

/**
 * Binds fragment_sport: views are found by id; the fragment's onClickView goes to the five action
 * buttons.
 */
public class FragmentSportBindingImpl extends FragmentSportBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Order matters: the id at index i lands in slot i + 1, which the base constructor reads by
     * fixed index. For example, btn_mode at index 20 ends in slot 21 and becomes btnMode.
     */
    public static final int[] IDS = {R.id.tab_layout, R.id.tv_device_name, R.id.bt_disconnect, R.id.tv_sport_title,
            R.id.tv_sport_subtitle, R.id.tv_record_value, R.id.tv_record_unit, R.id.tv_first_item, R.id.tv_second_item,
            R.id.tv_fs_more, R.id.tv_empty, R.id.iv_sport, R.id.iv_first_item, R.id.iv_second_item, R.id.iv_third_item,
            R.id.iv_empty, R.id.home_run, R.id.home_ride, R.id.home_strength, R.id.home_more, R.id.btn_mode,
            R.id.rv_courses};
    static {
        sViewsWithIds = new SparseIntArray();
        for (int i = 0; i < IDS.length; i++) {
            // The +1 keeps slot 0 for the root view.
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }

    public FragmentSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // IDS.length + 1 is 23 slots: 22 views found by id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private FragmentSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass. That pass sets null listeners
        // unless setFragment has been called before it runs.
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable FragmentSport fragment) {
        mFragment = fragment;
        synchronized (this) {
            // OR keeps a pending full-rebind bit. executeBindings does not check which bits are
            // set and always rewires the listeners.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any bit already set, which changes nothing here because
            // executeBindings does the same work for either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the fragment can only be set by calling setFragment
        // directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Read once, so all five listeners are built from the same value.
        final FragmentSport fragment = mFragment;
        // A null fragment gives a null listener, which removes earlier click handling from the
        // views. The method reference captures this fragment, so a later setFragment takes effect
        // only after the next pass.
        View.OnClickListener click = fragment == null ? null : fragment::onClickView;
        for (View view : new View[]{homeRun, homeRide, homeStrength, homeMore, btnMode}) {
            view.setOnClickListener(click);
        }
    }

    // bit 0: fragment, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
