/*
 * Builds a ripple effect by stacking several identical circle views in the center and animating
 * each one to grow and fade, with start times staggered across the duration. init reads the size,
 * duration, circle count and final scale from XML attributes. It then builds one radial-gradient
 * paint shared by all circles and collects the scale and alpha animators into animatorSet, which
 * this class does not start. The single-argument constructor skips init, so it creates no circles
 * and no animator set.
 */
package com.x.fitness.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.x.fitness.R;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends RelativeLayout {
    public final ArrayList<RadarCircleView> circles;
    public AnimatorSet animatorSet;
    public float radius;
    public Paint paint;
    public boolean animating;

    public RadarView(Context context) {
        super(context);
        animating = false;
        circles = new ArrayList<>();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animating = false;
        circles = new ArrayList<>();
        init(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animating = false;
        circles = new ArrayList<>();
        init(context, attrs);
    }

    /**
     * XML attributes are required outside the layout editor; in edit mode nothing is built.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
        final int defaultRadius = getResources().getDimensionPixelSize(R.dimen.radar_defatultRadius);
        radius = typedArray.getDimensionPixelSize(R.styleable.RadarView_maxRadius, defaultRadius);
        // Defaults are 3000 ms, 6 circles and a final scale of 6. repeats must not be zero,
        // because duration is divided by it.
        int duration = typedArray.getInt(R.styleable.RadarView_duration, 3000);
        int repeats = typedArray.getInt(R.styleable.RadarView_repeats, 6);
        float scale = typedArray.getFloat(R.styleable.RadarView_scale, 6);
        typedArray.recycle();

        // Delay between successive circles; with the defaults, 3000 / 6 gives 500 ms.
        int interval = duration / repeats;
        int TRANSPARENT = Color.TRANSPARENT;
        int start = Color.parseColor("#2030CB72");//该渐变色起始颜色
        int center = Color.parseColor("#4030CB72");//该渐变色中间颜色
        int end = Color.parseColor("#A030CB72");//该渐变色结束颜色
        // The 25 colors are evenly spaced from center to edge. The first 22 are transparent, so
        // color appears only beyond 21/24 (0.875) of the radius, which draws a ring.
        int[] radialColors = {TRANSPARENT, TRANSPARENT, TRANSPARENT, TRANSPARENT,
                TRANSPARENT, TRANSPARENT, TRANSPARENT, TRANSPARENT,
                TRANSPARENT, TRANSPARENT, TRANSPARENT, TRANSPARENT,
                TRANSPARENT, TRANSPARENT, TRANSPARENT, TRANSPARENT,
                TRANSPARENT, TRANSPARENT, TRANSPARENT, TRANSPARENT,
                TRANSPARENT, TRANSPARENT, start, center, end};
        paint = new Paint();
        float centerValue = radius;
        // The gradient is centered at (radius, radius), the middle of each circle view's 2·radius
        // square.
        RadialGradient gradient=new RadialGradient(centerValue, centerValue,
                radius,radialColors, null, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        paint.setShader(gradient);

        LayoutParams layoutParams = new LayoutParams((int)(2 * radius), (int)(2 * radius));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        List<Animator> animators = new ArrayList<>();

        for (int i = 0; i < repeats; i++) {
            final RadarCircleView radarCircleView = new RadarCircleView(getContext());
            addView(radarCircleView, layoutParams);
            circles.add(radarCircleView);

            // Each circle grows from its own size to scale times that size in fixed steps and
            // restarts forever. ObjectAnimator reaches setScaleX, setScaleY and setAlpha through
            // these property names.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(radarCircleView, "ScaleX", 1.0f, 1.5f, 2.0f, 2.5f,scale);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * interval);
            animators.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(radarCircleView, "ScaleY", 1.0f, 1.5f, 2.0f, 2.5f,scale);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * interval);
            animators.add(scaleYAnimator);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(radarCircleView, "Alpha", 1.0f, 0.75f, 0.5f, 0.25f, 0f);
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setStartDelay(i * interval);
            animators.add(alpha);
        }

        // All animators start together, so only their start delays separate the circles.
        animatorSet.playTogether(animators);
    }

    public class RadarCircleView extends View {

        public RadarCircleView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // With the 2·radius square layout, center equals radius, so the circle fills the view
            // and lines up with the shared gradient. Integer division drops half a pixel for odd
            // sizes.
            float center = Math.min(width, height) / 2;
            canvas.drawCircle(center, center, radius, paint);
        }
    }
}
