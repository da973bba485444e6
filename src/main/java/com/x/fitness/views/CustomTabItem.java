/*
 * Draws one tab with a title and an indicator whose colors and text size switch between selected
 * and unselected states. init inflates the data-bound layout, reads colors, sizes, title and an
 * integer value from attributes, and renders the unselected state. setSelected applies one of the
 * two styles only when the state changes, reusing the indicator's GradientDrawable created in
 * init. getValue and setValue carry an integer that callers can use to tell tabs apart.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.x.fitness.R;
import com.x.fitness.databinding.ViewTabItemBinding;

/**
 * 文件：CustomTabItem
 * 描述：标签页控件
 */
public class CustomTabItem extends ConstraintLayout {
    public ViewTabItemBinding binding;
    /**
     * Taken from attribute index 2 (default 0) and changeable through setValue; this class does
     * not use it for drawing.
     */
    public int value = 0;
    /**
     * False when init runs, so the tab always starts in the unselected style.
     */
    public boolean selected = false;
    public int selectedBgColor = 0;
    public int selectedTextColor = 0;
    public int unselectedBgColor = 0;
    public int unselectedTextColor = 0;
    public int selectedTextSize = 0;
    public int unselectedTextSize = 0;

    public CustomTabItem(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTabItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTabItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated tab layout a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_tab_item, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabItem);
        String title = typedArray.getString(4);
        value = typedArray.getInteger(2, 0);

        // Applied only to the tab container in init; selection does not change it.
        int tabContainerColor = typedArray.getColor(0,
                ContextCompat.getColor(context, 2131099884));
        selectedBgColor = typedArray.getColor(5,
                ContextCompat.getColor(context, 2131099699));
        unselectedBgColor = typedArray.getColor(8,
                ContextCompat.getColor(context, android.R.color.transparent));
        selectedTextColor = typedArray.getColor(6,
                ContextCompat.getColor(context, 2131099697));
        unselectedTextColor = typedArray.getColor(9,
                ContextCompat.getColor(context, 2131099703));
        selectedTextSize = typedArray.getDimensionPixelSize(7,
                context.getResources().getDimensionPixelSize(2131168916));
        unselectedTextSize = typedArray.getDimensionPixelSize(10,
                context.getResources().getDimensionPixelSize(2131168827));
        int indicatorSize = typedArray.getDimensionPixelSize(1,
                getResources().getDimensionPixelSize(2131168782));
        typedArray.recycle();

        binding.tabContainer.setBackgroundColor(tabContainerColor);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // The corner radius equals the indicator size attribute.
        background.setCornerRadius(indicatorSize);
        background.setColor(unselectedBgColor);
        binding.indicatorView.setBackground(background);

        binding.titleText.setText(title);
        binding.titleText.setTextColor(unselectedTextColor);
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
        // selected is false here, so the indicator starts INVISIBLE, keeping its layout space
        // unlike GONE.
        binding.indicatorView.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        // A null or empty name keeps the current title.
        if (name != null && !name.isEmpty()) {
            binding.titleText.setText(name);
        }
    }

    @Override
    public void setSelected(boolean select) {
        // Returning on an unchanged state skips restyling; setSelected(false) right after init
        // does nothing because init already drew the unselected style.
        if (selected != select) {
            selected = select;
        } else {
            return;
        }

        binding.titleText.setSelected(selected);
        if (selected) {
            binding.indicatorView.setVisibility(VISIBLE);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            binding.titleText.setTextColor(selectedTextColor);
            // Relies on the GradientDrawable set as the indicator background in init, so
            // recoloring it keeps the corner radius.
            GradientDrawable gradientDrawable = (GradientDrawable) binding.indicatorView.getBackground();
            gradientDrawable.setColor(selectedBgColor);
        } else {
            binding.indicatorView.setVisibility(INVISIBLE);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            binding.titleText.setTextColor(unselectedTextColor);
            GradientDrawable gradientDrawable = (GradientDrawable) binding.indicatorView.getBackground();
            gradientDrawable.setColor(unselectedBgColor);
        }
    }

    public void setValue(int value) {
        this.value = value;
    }
}
