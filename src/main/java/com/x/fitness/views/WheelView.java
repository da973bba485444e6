/*
 * Draws a vertical picker of strings on a canvas, optionally bent like a drum and wrapping around
 * cyclically. Touch moves accumulate into totalScroll; onDraw turns totalScroll plus
 * currentPosition into the rows on screen, makes the row inside the divider band the
 * selectedIndex, and sends message 3000 so WheelHandler can report it later. Flings and releases
 * start FlingTask or SmoothScrollTask on a single-thread scheduler every 10 ms, and stopScroll
 * cancels the running one. computeLayout must run once items exist and the view is measured, since
 * row height, circumference and the divider band all come from it.
 */
package com.x.fitness.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import b.i.a.callback.OnTextListener;
import common.fitness.app.ui.FlingTask;
import common.fitness.app.ui.SelectedNotifyTask;
import common.fitness.app.ui.SmoothScrollTask;

import com.x.fitness.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮
 */
public class WheelView extends View {
    /**
     * 滚动状态
     */
    public int lastScrollState = 0;
    /**
     * scrollState is 1 initially and after setCurrentPosition, 2 while dragging or flinging, and 0
     * after stopScroll cancels a running task; lastScrollState keeps the state before the latest
     * change.
     */
    public int scrollState = 1;

    /**
     * The handler holds the view weakly, so pending messages do not keep a detached view alive.
     */
    public final WheelHandler handler = new WheelHandler(this);
    public final ScheduledExecutorService scheduler = newScheduler();

    /**
     * One worker thread runs fling and smooth-scroll ticks; with core-thread timeout enabled it
     * ends after one idle second, so no thread remains between scrolls.
     */
    private static ScheduledExecutorService newScheduler() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setKeepAliveTime(1L, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public int itemHeight; //每个项目的高度
    public int textHeight; //项目文本高度
    public int contentWidth;

    public int savedOffset;//开始平滑滚动时itemOffset的值
    public int scrollStep;
    /**
     * Set by startSmoothScroll to one past selectedIndex when a forward snap starts from the
     * second-to-last item, otherwise -1.
     */
    public int nextIndex;
    /**
     * Set in onFling and clamped to between -2000 and 2000.
     */
    public float flingVelocity;

    /**
     * 行间距倍数
     * lineSpacing值越大，上下分隔线与内容之间的间隙越大
     */
    public float lineSpacing;

    /**
     * 可见项目数，默认9
     */
    public int visibleCount;
    /**
     * 是否以循环方式运行
     */
    public boolean cyclic = true;
    /**
     * 是否绘制上下分隔线
     */
    public boolean dividerLines = true;
    /**
     * 是否绘制圆角背景
     */
    public boolean roundDivider = false;

    /**
     * 上下分隔线的位置
     */
    public int dividerTop, dividerBottom;
    public int centerY;   //控件中心Y位置
    public int itemOffset = 0; //平滑滚动的目标偏移
    public int selectedIndex;
    /**
     * Item index shown at the centre when totalScroll is zero; -1 until computeLayout picks a
     * start.
     */
    public int currentPosition;
    public int circumference;//半圆周长 = Π * 高度 / 2
    public OnTextListener listener;
    /**
     * Time of the last ACTION_DOWN; a release within 120 ms of it is handled as a tap.
     */
    public long lastTouchTime=0;
    /**
     * 手势检测器
     */
    public GestureDetector gestureDetector;
    /**
     * The running fling or smooth-scroll task, cancelled by stopScroll before a new one starts.
     */
    public ScheduledFuture<?> scrollFuture;
    /**
     * 原始列表项目
     */
    public List<String> items;
    /**
     * 文本边界
     */
    public final Rect textBounds = new Rect();
    // 总滚动距离
    public float totalScroll;
    /**
     * ---画笔---
     */
    public Paint dividerPaint;   //分隔线画笔
    public TextPaint centerPaint;    //中间选中文本画笔
    public TextPaint outerPaint;     //两侧文本画笔
    /**
     * 圆角矩形
     */
    public final RectF roundRect = new RectF();
    /**
     * Raw screen Y of the previous touch event, so each move adds only the change since then.
     */
    public float lastTouchY;

    /**
     * ---属性---
     */
    public boolean curved = true;  //是否弯曲显示，默认=true

    public WheelView(@NonNull Context context) {
        this(context, null);
    }

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        int defaultTextSize = getResources().getDimensionPixelSize(2131169182);
        int textSize = ta.getDimensionPixelSize(11, defaultTextSize);
        lineSpacing = ta.getFloat(7, 2.0F);
        int mOuterTextColor;
        int mDividerColor;
        int mCenterTextColor = ta.getColor(0, ContextCompat.getColor(context, 2131099697));
        mOuterTextColor = ta.getColor(9, ContextCompat.getColor(context, 2131099707));
        mDividerColor = ta.getColor(2, ContextCompat.getColor(context, 2131099707));
        visibleCount = ta.getInteger(6, 9);
        // Forces an odd count so one row sits exactly in the middle, e.g. 8 becomes 9.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        cyclic = ta.getBoolean(8, false);
        curved = ta.getBoolean(1, true);
        dividerLines = ta.getBoolean(3, true);
        roundDivider = ta.getBoolean(4, false);
        ta.getFloat(10, 0.5f);
        ta.recycle();

        totalScroll = 0;
        // -1 marks that no start position was chosen; computeLayout replaces it once items exist
        // and the view is measured, unless setInitPosition set one first.
        currentPosition = -1;
        //初始化画笔
        if (outerPaint == null) {
            outerPaint = new TextPaint();
            outerPaint.setColor(mOuterTextColor);
            outerPaint.setAntiAlias(true);
            outerPaint.setTypeface(Typeface.DEFAULT);
            outerPaint.setTextSize(textSize);
        }
        if (centerPaint == null) {
            centerPaint = new TextPaint();
            centerPaint.setColor(mCenterTextColor);
            centerPaint.setAntiAlias(true);
            centerPaint.setTypeface(Typeface.DEFAULT);
            centerPaint.setTextSize(textSize);
        }
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(mDividerColor);
            dividerPaint.setAntiAlias(true);
        }

        //文本高度
        centerPaint.getTextBounds("星期", 0, 2, textBounds);
        // Row text height comes once from a fixed two-character sample, so every row uses the same
        // height whatever its content.
        textHeight = textBounds.height();
    }

    /**
     * Does nothing when no task is running, leaving the state unchanged; otherwise the task is
     * cancelled with interruption and the state becomes 0.
     */
    public void stopScroll() {
        if (scrollFuture != null && !scrollFuture.isCancelled()) {
            scrollFuture.cancel(true);
            scrollFuture = null;
            setScrollState(0);
        }
    }

    /**
     * Baseline that centres text vertically in a row: itemHeight 60 and textHeight 20 give padding
     * 20 and baseline 40. Rows no taller than the text use their full height.
     */
    private int getDrawingY() {
        int drawingY;
        if (itemHeight > textHeight) {
            int padding = (itemHeight - textHeight) / 2;
            drawingY = itemHeight - padding;
        } else {
            drawingY = itemHeight;
        }
        return drawingY;
    }

    /**
     * Changes are ignored while a message 2001 is pending; otherwise the old state moves to
     * lastScrollState.
     */
    public final void setScrollState(int state) {
        if (state != scrollState) {
            if (!handler.hasMessages(2001)) {
                this.lastScrollState = scrollState;
                this.scrollState = state;
            }
        }
    }

    /**
     * 设置中间文字
     *
     * @param canvas 画布
     * @param text   需要绘制的文字
     * @param y      y坐标
     */
    public final void drawCenterText(@NonNull Canvas canvas, String text, float y) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (centerPaint != null) {
            float x = getTextX(text, centerPaint, textBounds);
            canvas.drawText(text, x, y, centerPaint);
        }
    }


    /**
     * 设置旁边文字
     *
     * @param canvas 画布
     * @param text   需要绘制的文字
     * @param y      y坐标
     */
    public final void drawOuterText(@NonNull Canvas canvas, String text, float y) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (outerPaint != null) {
            float x = getTextX(text, outerPaint, textBounds);
            canvas.drawText(text, x, y, outerPaint);
        }
    }

    /**
     * 获得居中文本的x位置
     *
     * @param text   文字
     * @param paint  画笔
     * @param bounds 边界
     * @return x位置
     */
    public final float getTextX(String text, @NonNull Paint paint, Rect bounds) {
        // Overwrites the given bounds with the text's measured size. Example: contentWidth 300,
        // start padding 20 and text width 100 give x = 90.
        float drawX;
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        //居中对齐
        drawX = (contentWidth - getPaddingStart() - textWidth) * 0.5f;
        return drawX;
    }

    /**
     * 测量尺寸
     */
    public final void computeLayout() {
        // Derives row height, circumference, centre and divider band from the measured size;
        // returns early without items and changes nothing until both measured sides are non-zero.
        if (items == null || items.isEmpty()) {
            return;
        }
        //设置内容宽度
        contentWidth = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (contentWidth != 0 && height != 0) {
            // contentWidth becomes the right edge of the drawing area, excluding the end padding.
            contentWidth -= getPaddingEnd();
            //计算半圆周长
            circumference = (int) (Math.PI * height / 2);
            //中心Y
            centerY = height / 2;

            //每个文本的默认高度
            if (curved) {
                // Curved rows share the half circumference: height 400 gives circumference 628,
                // and with lineSpacing 2 and 9 visible rows itemHeight is 628 / 16 = 39. Flat rows
                // split the height evenly, 400 / 9 = 44.
                itemHeight = (int) (circumference / (lineSpacing * (visibleCount - 1)));
            } else {
                itemHeight = height / visibleCount;
            }

            //当文本高度大于项目高度时
            if (textHeight > itemHeight) {
                //重新计算visibleCount，以确保可见所有文本
                if (curved) {
                    // With textHeight 50 in that example, visibleCount becomes (int)(628 / 100 +
                    // 1) = 7 and itemHeight 628 / 12 = 52, so the text fits its row.
                    visibleCount = (int) ((circumference / (textHeight * lineSpacing)) + 1);
                    itemHeight = (int) (circumference / (lineSpacing * (visibleCount - 1)));
                } else {
                    visibleCount = height / textHeight;
                    itemHeight = height / visibleCount;
                }
            }

            //顶部和底部线位置
            dividerTop = (int) ((height - lineSpacing * itemHeight) / 2.0f);
            // The band is one spaced row tall and centred: height 400, itemHeight 39 and
            // lineSpacing 2 give a 78 px band from 161 to 239.
            dividerBottom = (int) ((height + lineSpacing * itemHeight) / 2.0f);

            //初始化当前位置
            if (currentPosition == -1) {
                if (cyclic) {
                    // A cyclic wheel starts in the middle of the list, e.g. index 5 of 10; a
                    // non-cyclic one starts at the first item.
                    currentPosition = (items.size() + 1) / 2;
                } else {
                    currentPosition = 0;
                }
            }
            selectedIndex = currentPosition;
        }
    }

    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is clamped to ±2000, so -3500 becomes -2000; FlingTask then runs every 10
            // ms with the state set to 2. Returning true makes onTouchEvent skip its release
            // handling.
            WheelView.this.stopScroll();
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    flingVelocity = 2000F;
                } else {
                    flingVelocity = -2000F;
                }
            } else {
                flingVelocity = velocityY;
            }
            scrollFuture = WheelView.this.scheduler.scheduleWithFixedDelay(new FlingTask(WheelView.this), 0,
                    10L, TimeUnit.MILLISECONDS);
            WheelView.this.setScrollState(2);
            return true;
        }
    };


    /**
     * what 1 comes from message 2000 and 2 from a long press release; both recompute itemOffset
     * from totalScroll. what 0 keeps the itemOffset the caller set, as a tap does.
     * SmoothScrollTask then runs every 10 ms, with savedOffset holding the starting offset.
     */
    public void startSmoothScroll(int what) {
        stopScroll();
        if (what == 1 || what == 2) {
            //平滑滚动到目标程序
            float itemSize = lineSpacing * itemHeight; //每个文本项目的高度

            // Remainder of totalScroll within a row, kept in [0, itemSize) for negative values
            // too: itemSize 78 and totalScroll -100 give 56. Above half a row the offset becomes
            // the positive distance to the next boundary, 78 - 56 = 22; otherwise the remainder is
            // negated.
            itemOffset = (int) ((totalScroll % itemSize + itemSize) % itemSize);
            if (itemOffset > itemSize / 2.0F) {
                //移出头部
                itemOffset = (int) (itemSize - itemOffset);
                if (selectedIndex == items.size() - 2) {
                    nextIndex = selectedIndex + 1;
                } else {
                    nextIndex = -1;
                }
            } else {
                //移除尾部
                itemOffset = -itemOffset;
                nextIndex = -1;
            }
        }
        savedOffset = itemOffset;
        scrollFuture = scheduler.scheduleWithFixedDelay(new SmoothScrollTask(this), 0,
                10L, TimeUnit.MILLISECONDS);
    }

    /**
     * 注意，当内容尺寸未确定时，返回项目的空列表
     */
    public final String getSelectedString() {
        // null when no items exist or selectedIndex lies outside the list.
        if (items == null || items.size() <= 0) {
            return null;
        }
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    public final int getSelectedItem() {
        return selectedIndex;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a fling detected on release marks it consumed
        // and the tap and snap logic below is skipped.
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        float itemSize = lineSpacing * itemHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime=System.currentTimeMillis();
                stopScroll();
                lastTouchY = event.getRawY();
                if (getParent() != null) {
                    // The parent must not intercept while the wheel is dragged; this is undone on
                    // release.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                totalScroll += deltaY;
                if (!cyclic && items != null) {
                    //检查边界
                    float top = -currentPosition * itemSize;
                    // Non-cyclic wheels stop at the list ends: 5 items, currentPosition 1 and
                    // itemSize 78 keep totalScroll within -78 to 234.
                    float bottom = (items.size() - 1 - currentPosition) * itemSize;
                    if (totalScroll < top) {
                        totalScroll = (int) top;
                    } else if (totalScroll > bottom) {
                        totalScroll = (int) bottom;
                    }
                }
                setScrollState(2);
                break;

            default:
                if (!eventConsumed) {
                    float y = event.getY();
                    // Maps the touch onto the half circle: acos gives the angle from the top,
                    // times centerY the arc length, plus half a row, divided by the row size gives
                    // the touched slot. Touching the centre with centerY 200 and itemSize 78 gives
                    // (π/2·200 + 39) / 78 = 4, the middle slot of 9, so itemOffset is just minus
                    // the current remainder.
                    double l = (Math.acos((centerY - y) / centerY) * centerY + itemSize / 2.0F) / itemSize;
                    int circlePosition = (int) (l);
                    float offset = (totalScroll % itemSize + itemSize) % itemSize;
                    itemOffset = (int) ((circlePosition - visibleCount / 2) * itemSize - offset);

                    // A press held over 120 ms snaps to the nearest row; a quicker tap scrolls by
                    // the offset to the touched row.
                    if ((System.currentTimeMillis() - lastTouchTime) > 120L) {
                        //进行平滑滚动到项目的中心
                        startSmoothScroll(2);
                    } else {
                        startSmoothScroll(0);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        invalidate();
        // Always true, so the wheel keeps receiving the rest of each gesture.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.isEmpty()) {
            return;
        }

        float itemSize = lineSpacing * itemHeight; //每个文本项目的高度
        // Whole rows scrolled, truncated toward zero; the remainder is applied per slot. Cyclic
        // example: 10 items, currentPosition 5, totalScroll -200 and itemSize 78 give counter -2
        // and centre item 3; non-cyclic wheels clamp to the list ends instead.
        int counter = (int) (totalScroll / itemSize);
        int itemPosition = currentPosition + counter % items.size();
        if (!cyclic) {
            if (itemPosition < 0) {
                itemPosition = 0;
            }
            if (itemPosition > items.size() - 1) {
                itemPosition = items.size() - 1;
            }
        } else {
            if (itemPosition < 0) {
                itemPosition += items.size();
            }
            if (itemPosition > items.size() - 1) {
                itemPosition -= items.size();
            }
        }

        //滚动偏移
        int mOffset = (int) totalScroll;
        int mItemSize = (int) itemSize;
        int nextPosition = itemPosition;
        // Pixel remainder inside the current row, subtracted from each slot's position.
        int itemSpan = mOffset % mItemSize;

        float mDrawingBaseline = getDrawingY();
        int sx = getPaddingStart();
        // Draws two divider lines, a rounded band or a filled band, all with dividerPaint;
        // textBounds is reused as the band rect and is overwritten later by getTextX.
        if (dividerLines) {
            float left = sx;
            float right = contentWidth;
            //顶部的第一行
            canvas.drawLine(left, dividerTop, right, dividerTop, dividerPaint);

            //底部的第二行
            canvas.drawLine(left, dividerBottom, right, dividerBottom, dividerPaint);
        } else if (roundDivider) {
            float height = getContext().getResources().getDimensionPixelSize(2131167751);
            roundRect.left = sx;
            roundRect.right = contentWidth;
            roundRect.top = dividerTop;
            roundRect.bottom = dividerBottom;
            canvas.drawRoundRect(roundRect, height, height, dividerPaint);
        } else {
            textBounds.left = sx;
            textBounds.right = contentWidth;
            textBounds.top = dividerTop;
            textBounds.bottom = dividerBottom;
            canvas.drawRect(textBounds, dividerPaint);
        }

        for (int i = 0; i < visibleCount; i++) {
            canvas.save();
            float itemLength = i * itemSize - itemSpan;
            // Maps the slot's distance onto 0 to π along the half circle; curved slots outside
            // that open range are skipped.
            double radian = (itemLength * Math.PI) / circumference;
            if ((radian >= Math.PI || radian <= 0) && curved) {
                canvas.restore();
                continue;
            }

            // Slot visibleCount / 2 holds the centre item; cyclic indexes wrap, while non-cyclic
            // ones outside the list draw nothing because the text is null.
            itemPosition = nextPosition - (visibleCount / 2 - i);
            if (cyclic) {
                while (itemPosition < 0) {
                    itemPosition += items.size();
                }
                while (itemPosition > items.size() - 1) {
                    itemPosition -= items.size();
                }
            }
            String s;
            if (itemPosition < 0 || itemPosition >= items.size()) {
                s = null;
            } else {
                s = items.get(itemPosition);
            }

            float translateY = itemLength;
            // Curved rows are projected onto the drum: at π/2 the offset is centerY - itemHeight /
            // 2, centring the row, and rows near 0 or π move towards the edges.
            if (curved) {
                //计算偏移量，根据项位置和偏移量进行弯曲。
                translateY = (int) (centerY - Math.cos(radian) * centerY - (Math.sin(radian) * itemHeight / 2.));
            }

            //平移到（0，y）以达到一致的绘图图形
            canvas.translate(0.0F, translateY);

            //计算要缩放的线性值
            float scaleY = (float) Math.sin(radian);

            // Squashing by the sine of the angle shrinks rows near the top and bottom.
            if (curved) {
                //通过缩放画布对项目进行自然缩放
                canvas.scale(1.0F, scaleY);
            }

            // A row crossing a divider is drawn twice with complementary clips, outer paint on the
            // side outside the band and centre paint inside.
            if (translateY <= dividerTop && itemHeight + translateY >= dividerTop) {
                //跨越顶部分隔线
                canvas.save();
                canvas.clipRect(0, 0, contentWidth, dividerTop - translateY);
                //外部线性文本
                drawOuterText(canvas, s, mDrawingBaseline);
                canvas.restore();

                //中心线性的文本
                canvas.save();
                canvas.clipRect(0, dividerTop - translateY, contentWidth, mItemSize);
                drawCenterText(canvas, s, mDrawingBaseline);
                canvas.restore();
            } else if (translateY <= dividerBottom && itemHeight + translateY >= dividerBottom) {
                //跨越底部分隔线
                canvas.save();
                canvas.clipRect(0, 0, contentWidth, dividerBottom - translateY);
                //线性文字
                drawCenterText(canvas, s, mDrawingBaseline);
                canvas.restore();

                //外部线性文本
                canvas.save();
                canvas.clipRect(0, dividerBottom - translateY, contentWidth, mItemSize);
                drawOuterText(canvas, s, mDrawingBaseline);
                canvas.restore();
            } else if (translateY >= dividerTop && itemHeight + translateY <= dividerBottom) {
                //中央线
                canvas.clipRect(0, 0, contentWidth, mItemSize);
                drawCenterText(canvas, s, mDrawingBaseline);
                //设置选定的index
                if (selectedIndex != itemPosition) {
                    // Only a row fully inside the band becomes selected, and message 3000 is sent
                    // once per change, not on every frame.
                    selectedIndex = itemPosition;
                    handler.sendEmptyMessage(3000);
                }
            } else {
                canvas.clipRect(0, 0, contentWidth, mItemSize);
                drawOuterText(canvas, s, mDrawingBaseline);
            }

            canvas.restore();
        }

        //记录滚动状态
        if (scrollState != lastScrollState) {
            lastScrollState = scrollState;
        }
    }

    //设置初始位置
    public final void setInitPosition(int initPosition) {
        // Negative input means 0; an index beyond the current list is ignored, while any index is
        // accepted before items are set.
        if (initPosition < 0) {
            this.currentPosition = 0;
        } else {
            if (this.items == null || this.items.size() > initPosition) {
                this.currentPosition = initPosition;
            }
        }
    }

    public final void setListener(OnTextListener listener) {
        this.listener = listener;
    }

    public final void setTextSize(int size) {
        if (this.outerPaint != null) {
            this.outerPaint.setTextSize(size);
        }

        if (this.centerPaint != null) {
            this.centerPaint.setTextSize(size);
        }
    }

    /**
     * currentPosition is kept, so the wheel reopens on the same index; computeLayout does nothing
     * for an empty list or an unmeasured view.
     */
    public final void setItems(List<String> items) {
        this.items = items;
        totalScroll = 0;
        computeLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        //必须为非偶数
        if (count % 2 == 0) {
            // Even counts are ignored; row height and dividers keep their old values until
            // computeLayout runs again.
            return;
        }
        if (count != visibleCount) {
            visibleCount = count;
        }
    }

    public void setDividerColor(int dividerColor) {
        if (this.dividerPaint != null) {
            this.dividerPaint.setColor(dividerColor);
        }
    }

    public void setOuterTextColor(int outerTextColor) {
        if (this.outerPaint != null) {
            this.outerPaint.setColor(outerTextColor);
        }
    }

    public void setCenterTextColor(int centerTextColor) {
        if (this.centerPaint != null) {
            this.centerPaint.setColor(centerTextColor);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 1.0F) {
            this.lineSpacing = lineSpacingMultiplier;
        }
    }

    public void setCurrentPosition(int currentPosition) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int size = items.size();
        // Out-of-range indexes and the already-selected one are ignored; otherwise scrolling
        // resets, the state becomes 1 and the wheel redraws on the new index.
        if (currentPosition >= 0 && currentPosition < size && currentPosition != getSelectedItem()) {
            this.currentPosition = currentPosition;
            totalScroll = 0;
            itemOffset = 0;
            setScrollState(1);
            selectedIndex = this.currentPosition;
            invalidate();
        }
    }


    public static final class WheelHandler extends Handler {

        public final WeakReference<WheelView> viewRef;

        public WheelHandler(WheelView view) {
            // The no-argument Handler binds to the looper of the thread that builds the view.
            super();
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (viewRef.get() == null) {
                return;
            }
            WheelView view = viewRef.get();

            // 1000 redraws; 2000 drops any pending 2001 and snaps to the nearest row; 3000 reports
            // the new selection after 200 ms, and only when a listener is set.
            switch (msg.what) {
                case 1000:
                    //重绘
                    view.invalidate();
                    break;

                case 2000:
                    //平滑滚动
                    removeMessages(2001);
                    view.startSmoothScroll(1);
                    break;

                case 3000:
                    //选中项改变，延迟通知
                    if (view.listener != null) {
                        view.postDelayed(new SelectedNotifyTask(view), 200L);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
