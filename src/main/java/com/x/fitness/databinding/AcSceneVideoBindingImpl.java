/*
 * Binds the scene video screen and routes clicks on nine of its views to one click handler.
 * mapBindings fills 34 slots with no included layouts, and the parent constructor receives the
 * typed views. The constructor then creates nine IndexClickListener instances, indexed 1 to 9,
 * each with this binding as its callback. On a full invalidation, executeBindings attaches those
 * listeners to nine views. Each click comes back through onItemClick, which passes the view to
 * whatever handler setVariable or setClickHandler last stored. Because the handler is read only
 * when a click happens, replacing it needs no re-wiring of listeners.
 */
package com.x.fitness.databinding;

import app.ui.click.IndexClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class AcSceneVideoBindingImpl extends AcSceneVideoBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 10 to 33 of the 34-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296478, 10);
        sViewsWithIds.put(2131296449, 11);
        sViewsWithIds.put(2131297236, 12);
        sViewsWithIds.put(2131297227, 13);
        sViewsWithIds.put(2131297213, 14);
        sViewsWithIds.put(2131297202, 15);
        sViewsWithIds.put(2131297240, 16);
        sViewsWithIds.put(2131297096, 17);
        sViewsWithIds.put(2131297097, 18);
        sViewsWithIds.put(2131297098, 19);
        sViewsWithIds.put(2131297028, 20);
        sViewsWithIds.put(2131297030, 21);
        sViewsWithIds.put(2131296988, 22);
        sViewsWithIds.put(2131296989, 23);
        sViewsWithIds.put(2131296990, 24);
        sViewsWithIds.put(2131296955, 25);
        sViewsWithIds.put(2131296956, 26);
        sViewsWithIds.put(2131296957, 27);
        sViewsWithIds.put(2131297108, 28);
        sViewsWithIds.put(2131297109, 29);
        sViewsWithIds.put(2131297110, 30);
        sViewsWithIds.put(2131297218, 31);
        sViewsWithIds.put(2131296992, 32);
        sViewsWithIds.put(2131296993, 33);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * One listener per click index; the digit in each field name matches the index given to its
     * IndexClickListener, and onItemClick switches on that index.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public AcSceneVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table is passed because this layout binds no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private AcSceneVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.x.fitness.player.widget.BgldCustomMediaController) bindings[11]
            , (com.x.fitness.player.widget.BgldCustomVideoView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            );
        // The nine views whose tags are cleared here are exactly the nine that executeBindings
        // gives click listeners.
        this.mediaController.setTag(null);
        this.videoView.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.recorderStart.setTag(null);
        this.showStatusImg.setTag(null);
        this.showStatusLayout.setTag(null);
        this.tvAlond.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexClickListener(this, 2);
        mCallback8 = new IndexClickListener(this, 8);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback9 = new IndexClickListener(this, 9);
        mCallback7 = new IndexClickListener(this, 7);
        mCallback3 = new IndexClickListener(this, 3);
        // Leaves only bit 0x2 set, so the first pass wires all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that makes executeBindings attach listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the click handler; any other id is refused with false, so a caller can
        // tell the value was not applied.
        if (5 == variableId) {
            setClickHandler((b.i.a.callback.ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable b.i.a.callback.ViewEventListener ClickHandler) {
        // The handler is stored before the flag is set, so any pass or click after this point sees
        // the new value.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings does not test it: clicks read
            // mClickHandler when they happen, so nothing needs rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are told before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock and then acted on outside it, so a bit
        // set by another thread mid-pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and every listener is attached, such as
        // ivClose to mCallback8 and tvUnit to mCallback1; after only setClickHandler the flags are
        // 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                this.mediaController.setOnClickListener(mCallback6);
                this.videoView.setOnClickListener(mCallback4);
                this.ivClose.setOnClickListener(mCallback8);
                this.mboundView1.setOnClickListener(mCallback7);
                this.recorderStart.setOnClickListener(mCallback2);
                this.showStatusImg.setOnClickListener(mCallback3);
                this.showStatusLayout.setOnClickListener(mCallback5);
                this.tvAlond.setOnClickListener(mCallback9);
                this.tvUnit.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int __id, android.view.View __view) {
        // All cases behave the same way, and the index only says which listener fired. Example: a
        // tap on ivClose goes through mCallback8, arrives here with id 8, and the handler's
        // onClickView receives the view.
        switch(__id) {
            // Index 2 is the listener on recorderStart.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // The test is on the local copy, so a setClickHandler(null) on another thread
                // between the test and the call cannot cause a null dereference.
                if (clickHandlerJavaLangObjectNull) {



                    // With no handler set, the click is simply dropped.
                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 8 is the listener on ivClose.
            case 8: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 6 is the listener on mediaController.
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 4 is the listener on videoView.
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 5 is the listener on showStatusLayout.
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 1 is the listener on tvUnit.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 9 is the listener on tvAlond.
            case 9: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 7 is the listener on mboundView1.
            case 7: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
            // Index 3 is the listener on showStatusImg.
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                b.i.a.callback.ViewEventListener clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClickView(__view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
