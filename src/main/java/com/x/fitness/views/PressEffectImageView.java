/*
 * Passes the three standard view constructors straight to AppCompatImageView and changes only
 * setPressed, which the framework calls as a touch starts and ends.
 */
package com.x.fitness.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that dims to half opacity while pressed.
 */
public class PressEffectImageView extends AppCompatImageView {

    public PressEffectImageView(@NonNull Context context) {
        super(context);
    }

    public PressEffectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressEffectImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha is overwritten on every press change, so an alpha set elsewhere is replaced at the
        // first touch, and release always sets it to 1.0.
        setAlpha(pressed ? 0.5f : 1.0f);
    }
}
