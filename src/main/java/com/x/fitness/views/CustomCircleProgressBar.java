/*
 * Draws a circular countdown indicator: a full ring in the inside color, an arc in the outside
 * color sized by progress over maxProgress, and a centred text of remaining seconds. Appearance
 * comes from styled attributes read once in the constructor, while progress, maxProgress and
 * leftSeconds change at runtime through setters. onMeasure sizes the view to fit the ring when the
 * parent does not force an exact size. onDraw reuses one Paint for every step, so each step sets
 * the style, color and width it needs before drawing. The nested Direction enum turns the integer
 * direction attribute into the arc's start angle.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.x.fitness.R;

/**
 * 文件：CustomCircleProgressBar
 * 描述：一个显示圆圈进度的进度指示器
 */
public class CustomCircleProgressBar extends View {
    /**
     * Shared by every drawing step in onDraw; each step overwrites only what it needs, so the
     * order of settings there matters.
     */
    public final Paint paint;
    //矩形弧线
    public final RectF rect;
    //Rect区域，把绘制文字的区域包围起来
    public final Rect textBounds;
    //外层圆色
    public int outsideColor;
    //外层圆半径
    public float outsideRadius;
    //内圆颜色
    public int insideColor;
    //进度文字颜色
    public int progressTextColor;
    //进度文字大小
    public float progressTextSize;
    //进度宽度
    public float progressWidth;
    //进度
    public float progress;
    //最大进度
    public int maxProgress;
    //剩余秒数
    public int leftSeconds;
    //弧度方向
    public final int arcDirection;
    //字体
    public final Typeface typeface;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);

        // The integer arguments to the typedArray getters are positions within the
        // CustomCircleProgressBar styleable array, and each second argument is the fallback used
        // when the attribute is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(set, R.styleable.CustomCircleProgressBar, defStyleAttr, 0);

        outsideColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), 2131099699));
        outsideRadius = typedArray.getDimension(6, context.getResources().getDimensionPixelSize(2131169005));
        insideColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), android.R.color.transparent));

        progressTextColor = typedArray.getColor(7, ContextCompat.getColor(getContext(), 2131099699));
        progressTextSize = typedArray.getDimension(8, context.getResources().getDimensionPixelSize(2131167973));
        progressWidth = typedArray.getDimension(9, context.getResources().getDimensionPixelSize(2131167529));

        // Without attributes the bar starts at 50 of 100, so a half arc is drawn.
        progress = typedArray.getFloat(0, 50);
        maxProgress = typedArray.getInt(4, 100);
        // Read once and final; it holds a Direction code, and Direction.getDegree maps it to the
        // arc's start angle during drawing.
        arcDirection = typedArray.getInt(1, Direction.BOTTOM.getDirection());
        boolean progressTextBold = typedArray.getBoolean(3, false);
        // Only a true attribute sets a bold typeface; when typeface is null, onDraw leaves the
        // paint's typeface unchanged.
        if (progressTextBold) {
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        } else {
            typeface = null;
        }
        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        typedArray.recycle();

        paint = new Paint();
        rect = new RectF(0f, 0f, 0f, 0f);
        textBounds = new Rect();
    }

    private String getProgressText() {
        // The whole part of progress is subtracted from leftSeconds; for example leftSeconds 60
        // and progress 12.7 give "48''".
        String valueText = String.valueOf(leftSeconds - (int) progress);
        return valueText + "''";
    }

    @ColorInt
    public int getInsideColor() {
        return insideColor;
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    @ColorInt
    public int getOutsideColor() {
        return outsideColor;
    }

    public float getOutsideRadius() {
        return outsideRadius;
    }

    public synchronized float getProgress() {
        return progress;
    }

    @ColorInt
    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The vertical centre uses the same value as the horizontal centre, half the view width.
        int centerX = getWidth() / 2;
        int centerY = centerX;

        //绘制内圆
        paint.setColor(insideColor);
        // STROKE draws the circle as a ring progressWidth wide, centred on outsideRadius, so half
        // the stroke lies outside the radius.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerY, outsideRadius, paint);

        //绘制外层进度圆弧
        paint.setColor(outsideColor);
        // The arc's bounding square has the same centre and radius as the inside ring, so the arc
        // lies exactly over it.
        rect.set(centerX - outsideRadius, centerY - outsideRadius, centerX + outsideRadius, centerY + outsideRadius);
        // The sweep is a float ratio of the full circle; progress 25 with maxProgress 100 sweeps
        // 90 degrees clockwise from the start angle.
        canvas.drawArc(rect, Direction.getDegree(arcDirection), (progress / maxProgress) * 360, false, paint);

        //显示剩余秒数
        //设置颜色
        paint.setColor(progressTextColor);
        paint.setTextSize(progressTextSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // FILL is needed for solid text because the ring steps left the paint in STROKE; the next
        // onDraw sets STROKE again before drawing the ring.
        paint.setStyle(Paint.Style.FILL);

        //获取文字的宽度
        String progressText = getProgressText();
        // textBounds receives the text's pixel bounds, and its width centres the text horizontally
        // below.
        paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        //计算baseline
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Centres the font's top-to-bottom box vertically; with height 100, top -30 and bottom 8
        // the baseline is (100 - 8 - 30) / 2 + 30 = 61.
        int baseLine = (getMeasuredHeight() - metricsInt.bottom + metricsInt.top) / 2 - metricsInt.top;
        canvas.drawText(progressText, getMeasuredWidth() / 2f - textBounds.width() / 2f,
                baseLine, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY uses the ring's full extent; radius 50 and progressWidth
            // 10 give 110, leaving room for half the stroke on each side.
            width = (int) (outsideRadius * 2 + progressWidth);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (int) (outsideRadius * 2 + progressWidth);
        }
        setMeasuredDimension(width, height);
    }

    public void setInsideColor(@ColorInt int insideColor) {
        this.insideColor = insideColor;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public synchronized void setMaxProgress(int maxProgress) {
        // Negative values throw, and zero is accepted.
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public void setOutsideColor(@ColorInt int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    /**
     * Values above maxProgress are clamped, so setProgress(150) with maxProgress 100 stores 100,
     * and negatives throw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        int max = Math.min(progress, maxProgress);
        this.progress = max;
        //调用这个方法在非ui线程刷新视图
        postInvalidate();
    }

    /**
     * The color and size setters only store the value and request no redraw; the change shows on
     * the next draw.
     */
    public void setProgressTextColor(@ColorInt int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * Each constant pairs the integer code used by the direction attribute with the arc start
     * angle in degrees, measured clockwise from the right-hand side as Canvas.drawArc does.
     */
    public enum Direction {
        //值对应控件方向
        LEFT(0, 180), TOP(1, 270), RIGHT(2, 0), BOTTOM(3, 90);

        private final int direction;
        private final float degree;

        Direction(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        public boolean equalsDescription(int direction) {
            return this.direction == direction;
        }

        public float getDegree() {
            return degree;
        }

        public int getDirection() {
            return direction;
        }

        public static float getDegree(int direction) {
            if (getDirection(direction) == null) {
                return 0;
            }
            return getDirection(direction).getDegree();
        }

        /**
         * A code that matches no constant falls back to RIGHT, so getDegree(7) returns 0.
         */
        public static Direction getDirection(int direction) {
            for (Direction each : values()) {
                if (each.equalsDescription(direction)) {
                    return each;
                }
            }
            return RIGHT;
        }
    }
}
