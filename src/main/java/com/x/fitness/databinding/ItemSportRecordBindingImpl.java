/*
 * Binds a sport record list item: the constructor casts eight mapped views into the base class
 * fields and requests a full rebind. setVariable takes a ViewEventListener under id 5 and a
 * RecordHistoryInfo under id 14, and returns false for any other id. No view reads either variable
 * and no listener is attached, so executeBindings only clears the dirty flags.
 */
package com.x.fitness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.RecordHistoryInfo;

public class ItemSportRecordBindingImpl extends ItemSportRecordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296609, 1);
        sViewsWithIds.put(2131297149, 2);
        sViewsWithIds.put(2131297124, 3);
        sViewsWithIds.put(2131296986, 4);
        sViewsWithIds.put(2131296994, 5);
        sViewsWithIds.put(2131297095, 6);
        sViewsWithIds.put(2131296954, 7);
    }

    public ItemSportRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven keyed entries numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemSportRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in key order: slot 7 fills the first TextView parameter and
        // slot 2 the last. Editing the key table therefore means editing these indices too.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this class's full-rebind value, and hasPendingBindings reports true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (5 == variableId) {
            // The handler is stored directly: no dirty bit is set, no property change is notified
            // and no rebind is requested.
            this.mHandler = (ViewEventListener) variable;
        }
        else if (14 == variableId) {
            // the record is not bound to any view, only its type is checked
            RecordHistoryInfo info = (RecordHistoryInfo) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
