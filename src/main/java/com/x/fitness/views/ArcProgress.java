/*
 * Draws a ProgressBar as a full ring: a background circle first, then one short arc per progress
 * unit on top, each tinted along a blend between startColor and endColor. The ring's bounds come
 * from two dimension resources at construction, not from the view's measured size, and styling
 * comes from view attributes with fallbacks.
 */
package com.x.fitness.views;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.x.fitness.R;

/**
 * Arcprogress
 */
public class ArcProgress extends ProgressBar {

    /**
     * Set once in the constructor and reused on every draw; resizing the view does not move it.
     */
    public final RectF arcRect = new RectF();
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public android.graphics.Paint paint;

    public int strokeWidth;

    // 背景
    public int backgroundColor;
    // 起始颜色
    public int startColor;
    // 结束颜色
    public int endColor;
    // 起始角度
    public int startAngle;

    public boolean roundCap;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public final void drawProgress(Canvas canvas) {
        int maxProgress = getMax() ;
        int progress = getProgress();

        // Degrees per progress unit: with max 100 each unit spans 3.6 degrees.
        float zoomParam = 360f / maxProgress;

        for(int i = 0 ; i < progress ; i ++) {
            int colorParam;
            // Blend position per segment, traced with max 100: i=0 gives 50 (ratio 0.5), i=25
            // gives 0 (startColor), i=75 gives 100 (endColor), then i=76 gives 98 and i=99 gives
            // 52, so the tint swings to the start, out to the end and back.
            if(i <= 75) {
                colorParam = Math.abs(maxProgress / 2  - 2 * i );
            } else {
                colorParam = 250 - 2 * i;
            }
            float ratio = colorParam * 1.0f / maxProgress;
            int color = (int) argbEvaluator.evaluate(ratio, startColor, endColor);
            paint.setColor(color);
            // Each unit is its own arc, offset from startAngle by i segment widths.
            canvas.drawArc(arcRect, i * zoomParam + startAngle, zoomParam, false, paint);
        }
    }

    @Override
    public synchronized void onDraw(@NonNull Canvas canvas) {
        // super.onDraw is not called, so only these arcs are drawn, not ProgressBar's own
        // drawable.
        canvas.save();
        paint.setColor(backgroundColor);
        // 先画出背景
        canvas.drawArc(arcRect, startAngle, 360, false, paint);
        // 然后才开始画进度 渐变色
        if(getProgress() > 0 ) {
            drawProgress(canvas);
        }
        canvas.restore();
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        // Attributes are read by index; the default stroke is 12 dp rounded to whole pixels, for
        // example 36 px at density 3.
        strokeWidth = a.getDimensionPixelSize(1, (int) (context.getResources().getDisplayMetrics().density * 12.0f + 0.5f));
        backgroundColor = a.getColor(2, 0xFF656565);
        startColor = a.getColor(4, 0xFFF2CD64);
        endColor = a.getColor(3, 0xFFFD641D);
        startAngle = a.getInt(5, 60);
        roundCap = a.getBoolean(0, false);

        int arcPadding = getResources().getDimensionPixelSize(2131168876);
        int arcPaddingInner = getResources().getDimensionPixelSize(2131169115);
        // Insets the ring by arcPaddingInner on every side inside a square arcPadding pixels wide.
        arcRect.set(arcPaddingInner  , arcPaddingInner  , arcPadding - arcPaddingInner, arcPadding - arcPaddingInner);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (roundCap) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }
}
