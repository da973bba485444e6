/*
 * Shows one guide image chosen by guideType and by whether the device is in night mode. The image
 * is set once, when the binding is inflated, and refreshList has nothing to reload.
 */
package com.x.fitness.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.FragmentGuideBinding;

/**
 * 介绍界面
 */
public class FragmentGuide extends BaseFragment<FragmentGuideBinding> {
    /**
     * Set by the one-argument constructor; the no-argument constructor leaves type 0.
     */
    public int guideType = 0;

    public FragmentGuide() {
    }

    public FragmentGuide(int type) {
        guideType = type;
    }

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);

        // 根据夜间模式选择引导图片
        boolean isNightMode = AppUtils.isNightMode(inflater.getContext());
        // Types 0, 1 and 2 each pick a night or day image; any other type sets no image here.
        switch (guideType) {
            case 0:
                binding.imageView.setImageResource(isNightMode ? 2131558405 : 2131558406);
                break;
            case 1:
                binding.imageView.setImageResource(isNightMode ? 2131558407 : 2131558408);
                break;
            case 2:
                binding.imageView.setImageResource(isNightMode ? 2131558409 : 2131558410);
                break;
        }
    }

    /**
     * Nothing to reload; the image is fixed at inflation.
     */
    @Override
    public void refreshList() {
    }
}
