/*
 * A compound view for one ranking row. Each constructor inflates the item layout into itself and
 * tints the ranking element's background. devType starts at 1 and setDevType only stores it.
 */
package com.x.fitness.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.x.fitness.databinding.ItemRankBinding;

public class RankItem extends ConstraintLayout {
    public int devType;
    public ItemRankBinding binding;

    public RankItem(@NonNull Context context) {
        super(context);
        devType = 1;
        initView(context);
    }

    public RankItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        devType = 1;
        initView(context);
    }

    public RankItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        devType = 1;
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is true, so the inflated layout becomes this view's content.
        binding = ItemRankBinding.inflate(inflater, this, true);
        binding.ranking.setBackgroundColor(Color.parseColor("#1430CB72"));
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
