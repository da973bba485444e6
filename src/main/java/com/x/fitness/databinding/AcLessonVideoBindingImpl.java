/*
 * Binds the lesson video screen: it keeps a seek bar and two time labels in step with an
 * observable player state, and sends taps on ten controls to one click handler. setPlayerState
 * registers the state as observed field 0, so its property notices come back through onFieldChange
 * and onChangePlayerState, which turn property ids into dirty bits. executeBindings reads and
 * clears the bits under the lock and pulls only the values whose bits are set. It sets the seek
 * bar's maximum before its progress and attaches the click listeners only on a full invalidation.
 * Each listener carries its own index, but every index ends at the same handler.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import b.i.a.callback.ViewEventListener;
import app.ui.click.IndexClickListener;

import com.x.fitness.player.binddata.BindingPlayerState;

public class AcLessonVideoBindingImpl extends AcLessonVideoBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include layouts, this map places the untagged views: each resource id goes to a
        // slot from 14 to 34. Slots 0 to 13 are the tagged views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296478, 14);
        sViewsWithIds.put(2131296449, 15);
        sViewsWithIds.put(2131297245, 16);
        sViewsWithIds.put(2131296955, 17);
        sViewsWithIds.put(2131297237, 18);
        sViewsWithIds.put(2131296992, 19);
        sViewsWithIds.put(2131297238, 20);
        sViewsWithIds.put(2131296957, 21);
        sViewsWithIds.put(2131296993, 22);
        sViewsWithIds.put(2131297208, 23);
        sViewsWithIds.put(2131297125, 24);
        sViewsWithIds.put(2131297053, 25);
        sViewsWithIds.put(2131297229, 26);
        sViewsWithIds.put(2131297144, 27);
        sViewsWithIds.put(2131297145, 28);
        sViewsWithIds.put(2131297197, 29);
        sViewsWithIds.put(2131296649, 30);
        sViewsWithIds.put(2131296943, 31);
        sViewsWithIds.put(2131296940, 32);
        sViewsWithIds.put(2131296941, 33);
        sViewsWithIds.put(2131296780, 34);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * There are ten listeners, one per clickable view, each built once in the constructor with its
     * own index. They never change, and they are attached again only on full invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AcLessonVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no nested layout, hence null includes. 35 is the slot count, one more than the
        // highest slot, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private AcLessonVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the player state is observed, hence a local field count of 1; its notices arrive
        // with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (com.x.fitness.player.widget.BgldCustomMediaController) bindings[15]
            , (com.x.fitness.player.widget.BgldCustomVideoView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (com.x.fitness.views.CustomCircleProgressBar) bindings[34]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            );
        // Clearing these tags removes the markers that mapBindings used to locate the views bound
        // in executeBindings.
        this.collectButton.setTag(null);
        this.commentButton.setTag(null);
        this.downloadButton.setTag(null);
        this.pauseContinueButton.setTag(null);
        this.actionImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressSeek.setTag(null);
        this.screenText.setTag(null);
        this.shareButton.setTag(null);
        this.videoProgressText.setTag(null);
        this.videoRightText.setTag(null);
        this.optionText.setTag(null);
        this.videoDurationText.setTag(null);
        this.touchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new IndexClickListener(this, 8);
        mCallback7 = new IndexClickListener(this, 7);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback9 = new IndexClickListener(this, 9);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback10 = new IndexClickListener(this, 10);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback2 = new IndexClickListener(this, 2);
        // The listeners must exist before this call, since the first executeBindings pass sees bit
        // 0x20 and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-invalidation bit. Every mask in executeBindings includes
                // it, so every view is rebound and the listeners are attached again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no nested binding, pending work depends only on this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 16 is the player state, 5 the click handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (16 == variableId) {
            setPlayerState((BindingPlayerState) variable);
        }
        else if (5 == variableId) {
            setClickHandler((ViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable BindingPlayerState PlayerState) {
        // updateRegistration moves the observer from the previous state object to the new one (or
        // drops it for null) under local field 0. After that, notices from the old state no longer
        // reach onFieldChange.
        updateRegistration(0, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            // Bit 0x1 acts as a change to every derived value, since every mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new state under id 16; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ViewEventListener ClickHandler) {
        // No view reads the handler during binding. onItemClick fetches mClickHandler on each tap,
        // so a new handler takes effect on the next tap.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so this bit alone updates no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the player state registered in setPlayerState; any other local
                // field id is ignored.
                return onChangePlayerState(fieldId);
        }
        return false;
    }
    // field id 0 is the "all properties" id; 12, 6 and 7 are the progress, progress text and duration text properties
    public final boolean onChangePlayerState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false, so no pass is scheduled for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a notice that arrives while the views are being
            // updated sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once, so every value in this pass comes from the same object even if
        // setPlayerState replaces it meanwhile.
        BindingPlayerState playerState = mPlayerState;
        int playerStateDuration;
        boolean playerStateDurationIsZero;
        int playerStateProgress;
        java.lang.String playerStateDurationText;
        java.lang.String playerStateProgressText;
        // 0x3d covers the state, progress, progress-text, duration-text and full-invalidation
        // bits. When none of them is set, every value keeps its default and no view below is
        // touched.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Duration is read again only when the whole state changed (0x1) or on full
            // invalidation (0x20); onChangePlayerState has no separate duration bit.
            long durationDirtyFlags = dirtyFlags & 0x21L;
            if (durationDirtyFlags != 0) {
                if (playerState != null) {
                    playerStateDuration = playerState.duration;
                } else {
                    playerStateDuration = 0;
                }
                playerStateDurationIsZero = playerStateDuration == 0;
                if (durationDirtyFlags != 0) {
                    // The zero test is recorded as bit 0x80 (zero) or 0x40 (nonzero) in the local
                    // copy only; these bits never reach mDirtyFlags.
                    dirtyFlags |= playerStateDurationIsZero ? 0x80L : 0x40L;
                }
            } else {
                playerStateDuration = 0;
                playerStateDurationIsZero = false;
            }
            // Each value is pulled only when its own bit, 0x1 or 0x20 is set, and falls back to 0
            // or null when the state is null. For example, a progress notice (0x4) gives 0x4 &
            // 0x25 != 0, so progress is read while both texts stay null and are not applied.
            playerStateProgress = (dirtyFlags & 0x25L) != 0 && playerState != null ? playerState.progress : 0;
            // The duration label text comes from totalText, and the text for videoRightText comes
            // from currentText.
            playerStateDurationText = (dirtyFlags & 0x31L) != 0 && playerState != null ? playerState.totalText : null;
            playerStateProgressText = (dirtyFlags & 0x29L) != 0 && playerState != null ? playerState.currentText : null;
        } else {
            playerStateProgressText = null;
            playerStateDurationText = null;
            playerStateProgress = 0;
            playerStateDuration = 0;
            playerStateDurationIsZero = false;
        }
        long maxDirtyFlags = dirtyFlags & 0x21L;
        // Example: a duration of 0 gives a maximum of 100, while 5400 stays 5400. A null state
        // also yields a duration of 0, and so a maximum of 100.
        if (maxDirtyFlags != 0) {
            // a zero duration falls back to a maximum of 100
            if (playerStateDurationIsZero) {
                playerStateDuration = 100;
            }
        } else {
            playerStateDuration = 0;
        }
        // Listeners are attached only on full invalidation: the callback objects are fixed, and
        // handler changes are picked up at tap time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.collectButton.setOnClickListener(mCallback6);
            this.commentButton.setOnClickListener(mCallback5);
            this.downloadButton.setOnClickListener(mCallback4);
            this.pauseContinueButton.setOnClickListener(mCallback9);
            this.actionImage.setOnClickListener(mCallback7);
            this.screenText.setOnClickListener(mCallback10);
            this.shareButton.setOnClickListener(mCallback1);
            this.videoProgressText.setOnClickListener(mCallback2);
            this.optionText.setOnClickListener(mCallback8);
            this.touchView.setOnClickListener(mCallback3);
        }
        // The maximum is applied before the progress because SeekBar clamps progress to its
        // current maximum. The other order could cut a new progress down to an older, smaller
        // maximum.
        if (maxDirtyFlags != 0) {
            this.progressSeek.setMax(playerStateDuration);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // SeekBarBindingAdapter.setProgress skips the call when the bar already shows that
            // value.
            SeekBarBindingAdapter.setProgress(this.progressSeek, playerStateProgress);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // videoRightText shows the current-position text; TextViewBindingAdapter.setText
            // leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.videoRightText, playerStateProgressText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.videoDurationText, playerStateDurationText);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case matches one listener's index: 1 share, 2 video progress text, 3 touch view, 4
        // download, 5 comment, 6 collect, 7 action image, 8 option text, 9 pause/continue, 10
        // screen text. Every case calls the same handler with the tapped view, so the handler has
        // to tell the controls apart by that view.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                // With a null handler the tap is a no-op rather than a NullPointerException.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 7: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 8: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 9: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            case 10: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewEventListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClickView(callbackArg_0);
                }
                break;
            }
            // Indexes outside 1 to 10 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerState
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): playerState.progress
        flag 3 (0x8L): playerState.progressText
        flag 4 (0x10L): playerState.durationText
        flag 5 (0x20L): null
        flag 6 (0x40L): playerState.duration == 0 is false
        flag 7 (0x80L): playerState.duration == 0 is true
    flag mapping end*/
}
