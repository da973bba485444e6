/*
 * Renders a text label as a radio-style button with a rounded background whose colors switch
 * between checked and unchecked styles. init reads text, size, corner radius and the four colors
 * from attributes, starts in the unchecked style and installs a touch listener given the same
 * background drawable. setChecked restyles without notifying, while onCheckedChanged records the
 * state and notifies the CheckListener without restyling. setEnabled swaps in a disabled
 * background color, or restores the one that matches checked.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.fitness.core.listener.RadioTouchListener;

import com.x.fitness.R;

public class CustomRadioButton extends AppCompatTextView implements CompoundButton.OnCheckedChangeListener {
    /**
     * The four colors stay 0 until init fills them from attributes or resource defaults.
     */
    public int uncheckedBgColor = 0;
    public int checkedBgColor = 0;
    public int uncheckedTextColor = 0;
    public int checkedTextColor = 0;
    public CheckListener listener = null;
    /**
     * Changed by setChecked and onCheckedChanged; setEnabled reads it to pick the background color
     * when re-enabled.
     */
    public boolean checked = false;

    public CustomRadioButton(Context context) {
        this(context, null);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);
        String title = typedArray.getString(2);
        int textSize = typedArray.getDimensionPixelSize(6,
                (int) getResources().getDimension(2131168827));
        int radius = typedArray.getDimensionPixelSize(5,
                (int) getResources().getDimension(2131169027));
        uncheckedBgColor = typedArray.getColor(1,
                ContextCompat.getColor(context, 2131099709));
        checkedBgColor = typedArray.getColor(0,
                ContextCompat.getColor(context, 2131099699));
        setText(title);
        // The size was read in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        uncheckedTextColor = typedArray.getColor(7,
                ContextCompat.getColor(context, 2131099703));
        checkedTextColor = typedArray.getColor(3,
                ContextCompat.getColor(context, 2131099884));
        // The unchecked text color matches the initial checked value of false.
        setTextColor(uncheckedTextColor);
        typedArray.recycle();

        // This background is the one that setChecked and setEnabled later cast to
        // GradientDrawable; a different background set later would make those casts throw.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(radius);
        background.setColor(uncheckedBgColor);
        setBackground(background);
        setGravity(Gravity.CENTER);

        setOnTouchListener(new RadioTouchListener(this, background));
    }

    public final void applyCheckedStyle(GradientDrawable background) {
        setTextColor(checkedTextColor);
        background.setColor(checkedBgColor);
    }

    public final void applyUncheckedStyle(GradientDrawable background) {
        setTextColor(uncheckedTextColor);
        background.setColor(uncheckedBgColor);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the field and the listener are updated; colors stay as they were until setChecked
        // or setEnabled applies them.
        checked = isChecked;
        if (listener != null) {
            listener.onChecked(this, isChecked);
        }
    }

    public void setChecked(boolean newCheckedStatus) {
        // Setting the current state again does nothing; a change restyles but does not call the
        // listener.
        if (checked == newCheckedStatus) {
            return;
        }
        checked = newCheckedStatus;
        GradientDrawable background = (GradientDrawable) getBackground();
        if (checked) {
            applyCheckedStyle(background);
        } else {
            applyUncheckedStyle(background);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        GradientDrawable background = (GradientDrawable) getBackground();
        if (enabled) {
            setClickable(true);
            // Re-enabling restores the color that matches the checked state.
            background.setColor(checked ? checkedBgColor : uncheckedBgColor);
        } else {
            setClickable(false);
            // When disabled only the background changes; the text keeps its current color.
            background.setColor(ContextCompat.getColor(getContext(), 2131099703));
        }
    }

    public void setOnCheckedChangeListener(CheckListener listener) {
        this.listener = listener;
    }

    public interface CheckListener {
        void onChecked(View btn, boolean checked);
    }
}
