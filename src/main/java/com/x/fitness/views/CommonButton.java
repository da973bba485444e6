/*
 * Text button styled from view attributes: initAttributes reads text, size, colors, corners and
 * stroke, paints a rounded GradientDrawable background and attaches a touch listener. Clicks are
 * funneled through this view's own onClick, which drops repeats within 500 ms before calling the
 * listener the app set. setEnabled swaps that same drawable's fill between backgroundColor and a
 * disabled color.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import support.app.core.widget.ButtonTouchListener;

import com.x.fitness.R;

public class CommonButton extends AppCompatTextView implements View.OnClickListener {

    public int backgroundColor = 0;
    public int accentColor = 0;
    public int textColor = 0;
    public int highlightColor = 0;

    public long lastClickTime = 0L;
    public View.OnClickListener clickListener = null;

    public CommonButton(Context context) {
        this(context, null);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Attributes are read by index; each falls back to a color or dimension resource when
        // absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonButton);
        // 文本属性
        String btnText = typedArray.getString(3);
        int textSize = typedArray.getDimensionPixelSize(
                10,
                (int)(getResources().getDimension(2131168827))
        );
        // 样式属性
        int cornerRadius = typedArray.getDimensionPixelSize(
                8,
                (int)(getResources().getDimension(2131169027)));
        backgroundColor = typedArray.getColor(
                0,
                ContextCompat.getColor(context, 2131099699));
        accentColor = typedArray.getColor(
                2,
                ContextCompat.getColor(context, 2131099700));
        int strokeColor = typedArray.getColor(
                5,
                ContextCompat.getColor(context, 2131099877));
        int strokeWidth = typedArray.getDimensionPixelSize(
                6,
                getResources().getDimensionPixelSize(2131168560));

        boolean fontBold = typedArray.getBoolean(7, false);

        setText(btnText);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textColor = typedArray.getColor(
                11,
                ContextCompat.getColor(context, 2131099884));
        highlightColor = typedArray.getColor(
                9,
                0
        );
        setTextColor(textColor);

        // A highlightColor of 0 counts as unset. It becomes a 0.13 blend of textColor only when
        // backgroundColor equals both accentColor and the default stroke color while strokeColor
        // differs from that default; in every other case it becomes textColor, so an explicit 0 is
        // never kept.
        if (backgroundColor != accentColor
                || strokeColor == ContextCompat.getColor(context, 2131099877)
                || backgroundColor != ContextCompat.getColor(context, 2131099877)) {
            if (highlightColor==0) {
                highlightColor = textColor;
            }
        }
        else if (highlightColor == 0) {
            highlightColor = AppUtils.blendColor(0.13f, textColor);
        }

        if (fontBold) {
            this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        typedArray.recycle();

        // 创建一个GradientDrawable，用于设置背景颜色和圆角
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(backgroundColor);

        // -1 is opaque white as an ARGB int, so a white strokeColor turns the stroke off.
        if (strokeColor != -1) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        setBackground(drawable);

        setGravity(Gravity.CENTER);
        setOnTouchListener(new ButtonTouchListener(this, drawable));
    }

    @Override
    public void onClick(View view) {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        // 计算时间差
        long timeDiff = currentTime - lastClickTime;
        // 设置防抖时间，这里设为 500 毫秒
        long debounceTime = 500;
        // Dropped taps do not move lastClickTime, so the window runs from the last accepted click:
        // accepted at 1000 ms, a tap at 1300 is dropped and one at 1500 passes.
        if (timeDiff >= debounceTime || lastClickTime == 0) {
            // 更新上一次点击时间
            lastClickTime = currentTime;
            // 执行点击事件
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Assumes the background is still the GradientDrawable built in initAttributes; with
        // another drawable type this cast throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) getBackground();
        if (enabled) {
            setClickable(true);
            drawable.setColor(backgroundColor);
        } else {
            setClickable(false);
            drawable.setColor(ContextCompat.getColor(getContext(), 2131099703));
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // Registers this view as the real listener and keeps the given one for onClick, so every
        // click passes through the debounce; passing null still leaves this view registered.
        super.setOnClickListener(this);
        clickListener = listener;
    }

    /**
     * The one-argument constructor also ends here, so both call super without a defStyleAttr.
     */
    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CommonButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
