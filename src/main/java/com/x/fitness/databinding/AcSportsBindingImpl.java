/*
 * Maps an already inflated ac_sports tree to binding slots by view id. It hands those slots to the
 * base class to fill its fields and keeps the click targets in its own array. setClick and
 * invalidateAll set dirty bits and request a rebind. executeBindings then clears the bits and
 * attaches the current handler to every click view, or removes the listeners when the handler is
 * null. Every read and write of the dirty bits happens inside a block synchronized on this.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;

/**
 * Binds ac_sports: views are found by id; the click handler goes to the continue, pause and stop
 * buttons with their labels and to the heart-rate and device icons.
 */
public class AcSportsBindingImpl extends AcSportsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Order matters because IDS[i] lands in slot i + 1, so reordering entries moves views between
     * fields. For example, IDS[4], iv_continue, lands in slot 5, which the base class assigns to
     * ivContinue.
     */
    public static final int[] IDS = {R.id.ib_sports_back, R.id.iv_more2, R.id.ib_sports_device_choose,
            R.id.ib_sports_speed_refresh, R.id.iv_continue, R.id.iv_pause, R.id.iv_stop, R.id.title_text,
            R.id.tv_sports_mode, R.id.tv_target, R.id.tv_tips, R.id.tv_status, R.id.time_text, R.id.maximum_text,
            R.id.count_text, R.id.tv_distance_value, R.id.tv_unit, R.id.incline_text, R.id.steps_text, R.id.tv_hr_value,
            R.id.tv_online_current_power, R.id.tv_jump_rope_count_mode, R.id.tv_jump_rope_count,
            R.id.tv_jump_rope_duration, R.id.tv_sports_bundle, R.id.tv_sports_speed_bind, R.id.tv_continue,
            R.id.tv_pause, R.id.tv_stop, R.id.tv_countdown, R.id.tv_speed_value, R.id.tv_level_label, R.id.tv_level,
            R.id.fl_sports_chase, R.id.fl_sports_duration, R.id.fl_sports_speed, R.id.overlay_view, R.id.lyt_control,
            R.id.fl_countdown, R.id.iv_right, R.id.iv_hr, R.id.tv_hr};
    static {
        sViewsWithIds = new SparseIntArray();
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }
    /** Slots of the views that forward clicks to the handler. */
    public final View[] clickViews;

    public AcSportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of IDS.length + 1 = 43 slots leaves slot 0 for the root and one slot for each
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private AcSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        // Slots 5 to 7 are the continue, pause and stop icons, and 27 to 29 are their labels.
        // Slots 40 to 42 are iv_right, iv_hr and tv_hr, and slot 20 is tv_hr_value. Each slot must
        // hold a view or the loop in executeBindings throws.
        clickViews = new View[]{(View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[27],
                (View) bindings[28], (View) bindings[29], (View) bindings[40], (View) bindings[41], (View) bindings[42],
                (View) bindings[20]};
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root's tag so it can be found again from the view.
        setRootTag(root);
        // Schedules the first bind, so the click views get their listeners even if setClick is
        // never called.
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable ViewEventListener click) {
        mClick = click;
        synchronized (this) {
            // ORing the bit keeps a pending full-rebind bit set when the handler also changes.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them, but executeBindings treats every
            // nonzero value the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // setClick or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so every id is refused; the handler comes in only
        // through setClick.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the listeners are set, so a setClick that arrives
            // meanwhile marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so every view gets the same handler even if mClick changes during the loop.
        final ViewEventListener click = mClick;
        for (View view : clickViews) {
            // Every rebind sets each view's listener anew, whichever bit was dirty; a null handler
            // clears all the listeners.
            view.setOnClickListener(click == null ? null : click::onClickView);
        }
    }

    // bit 0: click handler, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
