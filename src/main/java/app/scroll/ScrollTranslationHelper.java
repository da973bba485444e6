/*
 * Scroll helper for a container with header and footer. It reports whether the content can still
 * scroll at either edge and finds the scrollable child under a touch point. It also translates the
 * content, header and footer views by an offset. As an animator listener, it scrolls the content
 * along with an animated offset. prepareScroll has to run first to seed lastOffset, and
 * onAnimationUpdate then scrolls by the change between successive animated values.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.refresh.layout.ui.core.api.NestedScrollHost;
import app.refresh.layout.ui.core.listener.OffsetListener;
import app.refresh.layout.ui.core.boundary.ScrollStateChecker;
import app.refresh.layout.ui.core.util.ViewHitTester;

/**
 * Nested scrolling-related helper class
 * Position translation of nested scrolling
 */
public class ScrollTranslationHelper implements NestedScrollHost, OffsetListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Container root View
     */
    public View rootView;
    /**
     * Sliding View
     */
    public View scrollView;
    /**
     * View whose scroll boundaries are checked
     */
    public View targetView;
    /**
     * Header View
     */
    public View headerView;
    /**
     * Footer View
     */
    public View footerView;

    /**
     * Last animated value seen, so each update scrolls only by the difference from it.
     */
    public int lastOffset = 0;

    /**
     * When false, canScrollDown reports false whatever the content allows.
     */
    public boolean bottomEnabled = true;

    /**
     * When false, canScrollUp reports false whatever the content allows.
     */
    public boolean topEnabled = true;

    public ScrollStateChecker scrollChecker = new ScrollStateChecker();

    /**
     * The given view starts out as root, scroll view and boundary-check view alike.
     */
    public ScrollTranslationHelper(@NonNull final View view) {
        this.scrollView = view;
        rootView = scrollView;
        targetView = scrollView;
    }

    public boolean canScrollUp() {
        return topEnabled&&this.scrollChecker.canScrollUp(targetView);
    }

    public boolean canScrollDown() {
        return bottomEnabled&&this.scrollChecker.canScrollDown(targetView);
    }

    /**
     * Children are searched from last to first, so the child drawn on top wins. A hit ViewPager or
     * non-scrollable child is searched recursively and may yield defaultTarget if nothing deeper
     * matches. A hit scrollable child is returned directly, and no hit at all returns
     * defaultTarget.
     */
    public View findScrollTarget(View parent, PointF contentPoint, View defaultTarget) {
        if (parent instanceof ViewGroup) {
            ViewGroup parentVG = (ViewGroup) parent;
            int childCount = parentVG.getChildCount();
            PointF childPoint = new PointF();
            while (childCount > 0) {
                View child = parentVG.getChildAt(--childCount);
                if (ViewHitTester.isPointInView(parentVG, child, contentPoint.x, contentPoint.y, childPoint)) {
                    if (child instanceof ViewPager || !ViewHitTester.isScrollableView(child)) {
                        // The offset written by the hit test is added for the recursive call and
                        // subtracted afterwards, so the caller's contentPoint comes back
                        // unchanged.
                        contentPoint.offset(childPoint.x, childPoint.y);
                        child = findScrollTarget(child, contentPoint, defaultTarget);
                        contentPoint.offset(-childPoint.x, -childPoint.y);
                    }
                    return child;
                }
            }
        }
        return defaultTarget;
    }

    /**
     * A positive offset moves the view found by headerId and holds the root at 0; a negative
     * offset does the same with footerId's view. For example, offset 40 with a header view present
     * gives that view translationY 40 and the root 0. If no custom view moves, the root moves by
     * the offset instead. A custom view left translated from earlier is reset to 0.
     */
    public void translateViews(int offset, int headerId, int footerId) {
        boolean headerCustomTranslated = false;
        if (headerId != View.NO_ID) {
            final View headerCustomView = rootView.findViewById(headerId);
            if (headerCustomView != null) {
                if (offset > 0) {
                    headerCustomTranslated = true;
                    headerCustomView.setTranslationY(offset);
                } else if (headerCustomView.getTranslationY() > 0) {
                    headerCustomView.setTranslationY(0);
                }
            }
        }
        if (footerId != View.NO_ID) {
            final View footerCustomView = rootView.findViewById(footerId);
            if (footerCustomView != null) {
                if (offset < 0) {
                    headerCustomTranslated = true;
                    footerCustomView.setTranslationY(offset);
                } else if (footerCustomView.getTranslationY() < 0) {
                    footerCustomView.setTranslationY(0);
                }
            }
        }
        if (!headerCustomTranslated) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }
        if (headerView != null) {
            // The header follows only downward offsets and the footer only upward ones. For
            // example, offset -30 keeps the header at 0 and moves the footer to -30.
            headerView.setTranslationY(Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }
    }

    /**
     * Returns this helper only when the scroll view can still scroll in the direction that takes
     * up the offset: a negative offset needs room further down, a positive one room further up.
     * Otherwise it returns null and leaves lastOffset unchanged.
     */
    public ValueAnimator.AnimatorUpdateListener prepareScroll(final int offset) {
        if (scrollView != null&&offset!=0&&
                ((offset<0&&scrollView.canScrollVertically(1))||
                        (offset>0&&scrollView.canScrollVertically(-1)))) {
            lastOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final int value = (Integer) animation.getAnimatedValue();
        try {
            // The step is scaled by the view's vertical scale; for example, going from 100 to 60
            // at scale 1 scrolls by -40. Lists are moved with scrollListBy, other views with
            // scrollBy.
            float off = (value - lastOffset) * scrollView.getScaleY();
            if(scrollView instanceof AbsListView){
                AbsListView absListView = (AbsListView) scrollView;
                absListView.scrollListBy((int)off);
            }else{
                scrollView.scrollBy(0, (int)off);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Runs even when scrolling threw, so the next update measures its step from this value.
        lastOffset = value;
    }
}
