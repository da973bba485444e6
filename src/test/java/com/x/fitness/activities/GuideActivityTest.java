/*
 * Drives a first launch from LaunchActivity into the guide, which is paused and resumed once, then
 * lays its window out at 360×640 and swipes the pager two pages on. It checks that the skip button
 * is hidden on the first page and shows on the third while the first image hides. It also checks
 * that skip starts LoginActivity and finishes the guide. Later launches go to login and, after
 * Cloud.loginAs, to HomeActivity.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cloudstub.CloudStub;

import com.x.fitness.AppLauncher;
import com.x.fitness.Cloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GuideActivityTest {
    @Test
    public void firstRunGuideStartsLoginThenTokenGoesHome() throws Exception {
        CloudStub server = Cloud.start();
        try {
            Robolectric.buildActivity(LaunchActivity.class, AppLauncher.launcherIntent()).setup();
            // A call comes in and ends: the guide goes on following the pages.
            GuideActivity guide = (GuideActivity) AppLauncher.startNext().pause().resume().get();
            // Measuring and laying out the decor view at the qualifier's size gives the pager a
            // real width. At mdpi 360 dp is 360 px, so each page is 360 px wide for the fake drags
            // below.
            View root = guide.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 640);
            ViewPager2 pager = guide.binding.pager;
            assertEquals(View.GONE, guide.binding.skipButton.getVisibility());
            swipeLeft(pager);
            swipeLeft(pager);
            assertEquals(2, pager.getCurrentItem());
            assertEquals(View.VISIBLE, guide.binding.skipButton.getVisibility());
            assertEquals(View.GONE, guide.binding.firstImage.getVisibility());

            guide.binding.skipButton.performClick();
            assertEquals(LoginActivity.class.getName(), AppLauncher.next().getComponent().getClassName());
            assertTrue(guide.isFinishing());
            // The guide shows only once: the next launch goes to login, and with a token to home.
            assertEquals(LoginActivity.class.getName(), launchTarget());
            Cloud.loginAs(server, "anna@example.com");
            assertEquals(HomeActivity.class.getName(), launchTarget());
        } finally {
            // Stopped in finally so a failing assertion still shuts the stub server down.
            server.stop();
        }
    }

    /**
     * Drags ten steps of -30 px, 300 px leftward across a 360 px page, more than half of it. It
     * then idles the main looper for a second so the pager settles on the next page before the
     * caller reads getCurrentItem.
     */
    private static void swipeLeft(ViewPager2 pager) {
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(-30);
        }
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Launches a fresh LaunchActivity and returns the class name of the component
     * AppLauncher.next() reports, which is the screen that launch routed to.
     */
    private static String launchTarget() {
        Robolectric.buildActivity(LaunchActivity.class, AppLauncher.launcherIntent()).setup();
        return AppLauncher.next().getComponent().getClassName();
    }
}
