/*
 * Concrete binding for the item_rank_top3 layout. The constructor walks the inflated tree once,
 * collects the root and the seventeen identified views into an array by slot, and passes them up
 * to ItemRankTop3Binding. The layout has no variables, so the dirty-flag cycle is minimal:
 * invalidateAll sets one bit and requests a rebind, and executeBindings only clears the flags
 * without touching a view.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;

/**
 * Data-binding implementation of item_rank_top3; every view is found by id and nothing is bound.
 */
public class ItemRankTop3BindingImpl extends ItemRankTop3Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 17 and the array needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_place_badge, 1);
        sViewsWithIds.put(R.id.second_place_avatar, 2);
        sViewsWithIds.put(R.id.second_place_name, 3);
        sViewsWithIds.put(R.id.second_place_value, 4);
        sViewsWithIds.put(R.id.second_place_label, 5);
        sViewsWithIds.put(R.id.second_place_divider, 6);
        sViewsWithIds.put(R.id.first_place_badge, 7);
        sViewsWithIds.put(R.id.first_place_avatar, 8);
        sViewsWithIds.put(R.id.first_place_name, 9);
        sViewsWithIds.put(R.id.first_place_value, 10);
        sViewsWithIds.put(R.id.first_place_label, 11);
        sViewsWithIds.put(R.id.third_place_badge, 12);
        sViewsWithIds.put(R.id.third_place_avatar, 13);
        sViewsWithIds.put(R.id.third_place_name, 14);
        sViewsWithIds.put(R.id.third_place_value, 15);
        sViewsWithIds.put(R.id.third_place_label, 16);
        sViewsWithIds.put(R.id.third_place_divider, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRankTop3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots by the id map. For example, the view with id
        // first_place_avatar lands in slot 8, and the private constructor passes bindings[8] as
        // firstPlaceAvatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ItemRankTop3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 has no id entry and holds the root LinearLayout. Its tag is cleared, then
        // setRootTag links this binding to root so the binding can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit and a rebind request, so a first executeBindings pass is
        // scheduled.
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
            // Reports pending while any dirty bit is set. Both the initial all-ones value and the
            // 0x1 set by invalidateAll count until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so no observed change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll uses; there is nothing to
            // bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
