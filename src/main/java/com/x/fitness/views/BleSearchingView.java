/*
 * Custom ConstraintLayout that fills itself with a data-bound layout on construction and exposes
 * the binding so callers can reach its child views.
 */
package com.x.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.x.fitness.databinding.ViewBleSearchingBinding;

public class BleSearchingView extends ConstraintLayout {

    public ViewBleSearchingBinding binding;

    public BleSearchingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view; each
     * constructor calls this once right after super, so binding is set before outside code can use
     * it.
     */
    public void initView(@NonNull Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, 2131493075, this, true);
    }

    public BleSearchingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BleSearchingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
