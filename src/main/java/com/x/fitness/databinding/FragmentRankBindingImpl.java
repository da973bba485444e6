/*
 * Concrete binding for fragment_rank. One mapBindings pass over the inflated tree fills five
 * slots: slot 0 is the root LinearLayout and slots 1 to 4 are the views keyed by id in
 * sViewsWithIds, which the private constructor casts and hands to the base class. No variables
 * exist, so setVariable and onFieldChange return false. The constructor schedules one rebind
 * through invalidateAll, and executeBindings only clears mDirtyFlags, after which
 * hasPendingBindings is false.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.x.fitness.R;

/**
 * Data-binding implementation of fragment_rank; every view is found by id and nothing is bound.
 */
public class FragmentRankBindingImpl extends FragmentRankBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the array indices cast in the private constructor: rank_text 1,
        // rank_item 2, refreshLayout 3 and list_view 4.
        sViewsWithIds.put(R.id.rank_text, 1);
        sViewsWithIds.put(R.id.rank_item, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.list_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views found by id. The null argument means the layout has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // the list view is taken from slot 4 first.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[4]
            , (com.x.fitness.views.RankItem) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag has just been cleared; this call stores the binding on the root for
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the first pass as pending and schedules it, so hasPendingBindings stays true until
        // it runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
