/*
 * Tracks whether a ScrollView has been dragged past its top or bottom edge and, at the bottom,
 * asks a SportRecordsActivity listener to load more history records. onOverScrolled updates atTop
 * and atBottom from the clamped scroll position and then calls checkLoadMore, which reads the
 * activity's list, adapter, loading flag and date range directly.
 */
package com.x.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.x.fitness.activities.SportRecordsActivity;

import java.util.Objects;

public class SmartScrollView extends ScrollView {

    /**
     * When non-null this must be a SportRecordsActivity, since checkLoadMore casts it to that
     * class.
     */
    public SmartScrollListener listener;

    public boolean atTop = true;

    public boolean atBottom = false;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 检查是否到达顶部和底部
     */
    public final void checkLoadMore() {
        // 检查是否到达顶部
        if (atTop) {
            // 到达顶部时不加载
            if (listener != null) {
                Objects.requireNonNull((SportRecordsActivity) listener);
            }
        }
        // 检查底部
        else if (atBottom) {
            // 列表接近末尾且未在加载时加载更多
            if (listener != null) {
                SportRecordsActivity activity = (SportRecordsActivity) listener;
                // Loads only when the list shows rows, its last visible row is within two of the
                // adapter's end (with 20 rows, once row 18 is visible), and no load is already
                // running; both date ends must also be set.
                if (activity.binding.lvRecords.getLastVisiblePosition() >= 0
                        && activity.binding.lvRecords.getLastVisiblePosition()
                        >= activity.adapter.getCount() - 2 && !activity.loading) {
                    String startTime = activity.startDate;
                    if (startTime != null) {
                        String endTime = activity.endDate;
                        if (endTime != null) {
                            activity.loadHistory(startTime, endTime);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // A non-positive scrollY means the view sits at its top; otherwise the bottom flag follows
        // clampedY, which is true when the scroll was clamped at the far edge.
        if (scrollY <= 0) {
            atTop = true;
            atBottom = false;
        }
        else {
            atTop = false;
            atBottom = clampedY;
        }
        checkLoadMore();
    }

    /**
     * 重写ScrollView的onScrollChanged（）方法
     */

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 定义SmartScrollView的监听事件接口
     */
    public interface SmartScrollListener {
    }

    /**
     * 让外部SmartScrollView对象调用的的接口
     */
    public void setSmartScrollChangedListener(
            SmartScrollListener listener) {
        this.listener = listener;
    }
}
