/*
 * Checks that WheelView picks its selected index from totalScroll in whole steps of lineSpacing
 * times itemHeight. The index is worked out during a draw, and a cyclic wheel starts mid-list and
 * wraps. Also checks that a drag on an empty wheel leaves the selection at 0.
 */
package com.x.fitness.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wheel picker's selection follows the scroll offset in whole items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private WheelView wheel(boolean cyclic) {
        // Whether the wheel wraps at its ends.
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.cyclic = cyclic;
        wheel.setItems(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        // An exact 300 by 400 size so the wheel has a layout to draw in.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 400);
        return wheel;
    }

    private static int selectedAfter(WheelView wheel, float items) {
        // One item is lineSpacing times itemHeight pixels of scroll.
        wheel.totalScroll = items * wheel.lineSpacing * wheel.itemHeight;
        // Drawing is what turns the scroll into a selection.
        wheel.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        return wheel.getSelectedItem();
    }

    @Test
    public void selectionFollowsScroll() {
        WheelView wheel = wheel(false);
        // Three items of scroll from index 0 select index 3.
        assertEquals(3, selectedAfter(wheel, 3));
        assertEquals("3", wheel.getSelectedString());
        // a cyclic wheel starts mid-list (5) and wraps round both ways
        assertEquals(7, selectedAfter(wheel(true), 12));
        // 5 minus 1 is 4, one item back without wrapping.
        assertEquals(4, selectedAfter(wheel(true), -1));
    }

    @Test
    public void aDragBeforeTheItemsArriveIsTaken() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        long t = SystemClock.uptimeMillis();
        // No setItems call, so the wheel has no items while dragged 50 px down.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 60, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 60, 0));
        // The drag is handled without failing, and the selection stays at 0.
        assertEquals(0, wheel.getSelectedItem());
    }
}
