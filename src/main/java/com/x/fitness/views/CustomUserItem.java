/*
 * Shows a row on a user page with a name and an avatar image taken from layout attributes. The
 * constructor inflates the bound layout, sets both from attributes and stores an optional integer
 * type as the root layout's tag. setHandler passes a ViewEventListener to the data binding.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;
import com.x.fitness.databinding.ItemUserBinding;

/**
 * 文件：CustomUserItem
 * 描述：用户页面条目
 */
public class CustomUserItem extends ConstraintLayout {
    public ItemUserBinding binding;

    public CustomUserItem(Context context) {
        this(context, null);
    }

    public CustomUserItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomUserItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this view as its child.
        binding = ItemUserBinding.inflate(inflater, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomUserItem);
        String name = typedArray.getString(2);
        Drawable resId = typedArray.getDrawable(0);
        // -1 marks the attribute as absent; only 0 or more becomes the root layout's tag.
        int type = typedArray.getInteger(1, -1);
        typedArray.recycle();

        binding.nameView.setText(name);
        binding.avatarView.setImageDrawable(resId);

        if (type >= 0) {
            binding.rootLayout.setTag(type);
        }
    }

    public void setHandler(ViewEventListener listener) {
        binding.setHandler(listener);
    }
}
