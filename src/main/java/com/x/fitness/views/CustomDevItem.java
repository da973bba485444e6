/*
 * Shows one labelled row of device information whose label and value text come from layout
 * attributes and whose value can be replaced later. The constructors all go through init, which
 * inflates the bound layout into this view, reads the attributes, sets the texts, hides or shows a
 * checkbox and a right-hand image, and attaches a click listener to the inner layout. setHandler
 * stores a ViewEventListener in a public field.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.i.a.callback.ViewEventListener;
import app.fitness.core.listener.ItemClickListener;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.ItemDeviceInfoBinding;

/**
 * 文件：CustomDevItem
 * 描述：带复选框的文本项
 */
public class CustomDevItem extends ConstraintLayout {
    public ViewEventListener handler;
    public ItemDeviceInfoBinding binding;

    public CustomDevItem(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomDevItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomDevItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout as a child of this ConstraintLayout, so the
        // binding's views appear inside it.
        binding = ItemDeviceInfoBinding.inflate(inflater, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomDevItem);
        String label = typedArray.getString(0);
        String value = typedArray.getString(1);
        // Both flags default to true; false turns the checkbox (index 2) or the right image (index
        // 3) to GONE, so it takes no space.
        boolean enable = typedArray.getBoolean(2, true);
        boolean visible = typedArray.getBoolean(3, true);
        typedArray.recycle();

        binding.tvLabel.setText(label);
        binding.tvValue.setText(value);

        NetworkUtils.setVisibilityIfChanged(binding.checkBox, enable ? VISIBLE : GONE);
        NetworkUtils.setVisibilityIfChanged(binding.ivRight, visible ? VISIBLE : GONE);

        // The listener is built with this item, so it is set on the inner layout rather than on
        // this view.
        binding.constraintLayout.setOnClickListener(new ItemClickListener(this));
    }

    public void setHandler(@NonNull ViewEventListener handler) {
        this.handler = handler;
    }

    /**
     * Replaces the value text taken from the attribute in init.
     */
    public void setValue(String value) {
        binding.tvValue.setText(value);
    }
}
