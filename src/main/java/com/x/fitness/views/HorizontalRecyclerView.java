/*
 * Extends RecyclerView to control left and right d-pad presses when needDelay is set. A repeated
 * press of the same direction within 200 ms of the last handled one is swallowed, and at the
 * list's edge the press is consumed with focus held on the current child. All other keys, key-up
 * events and the case with needDelay off go to RecyclerView's normal handling.
 */
package com.x.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    public int lastKeyCode = 0;
    public long lastKeyTime = 0l;
    /**
     * Off by default; only setNeedDelay turns the throttling and edge handling on.
     */
    public boolean needDelay = false;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (needDelay && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                // lastKeyTime moves only for handled presses, so with presses at 0, 150 and 250 ms
                // the one at 150 is dropped and the one at 250 goes through.
                if (System.currentTimeMillis() - lastKeyTime < 200 && lastKeyCode == keyCode) {
                    return true;
                }
                lastKeyCode = keyCode;
                lastKeyTime = System.currentTimeMillis();

                View currFocus = getFocusedChild();
                View nextFocus;
                // Any exception from the focus search is treated as no next focus, so the press is
                // consumed as at an edge.
                try {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        nextFocus = FocusFinder.getInstance().findNextFocus(this, currFocus, View.FOCUS_LEFT);
                    } else {
                        nextFocus = FocusFinder.getInstance().findNextFocus(this, currFocus, View.FOCUS_RIGHT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    nextFocus = null;
                }

                // At an edge there is no next focus, so focus is re-asserted and the event
                // consumed, keeping it inside the list. currFocus is null when no child has focus,
                // in which case the event is only consumed.
                if (nextFocus == null) {
                    if (currFocus != null) {
                        currFocus.requestFocus();
                    }
                    return true;
                }
            }
        }
        // When a next focus exists the event reaches RecyclerView, which moves the focus.
        return super.dispatchKeyEvent(event);
    }


    public void setNeedDelay(boolean needDelay) {
        this.needDelay = needDelay;
    }
}
