/*
 * Holds the training-mode page: it inflates fragment_mode through DataBindingUtil, and disposes
 * its one stored request handle when cancelRequest is called. refreshList does nothing here.
 */
package com.x.fitness.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import b.i.a.util.NetworkUtils;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.FragmentModeBinding;

/**
 *  训练模式
 * */
public class FragmentMode extends BaseFragment<FragmentModeBinding> {

    public final int limit = 8;
    public boolean ready = false, active = false;
    public Disposable disposable = null;

    public int selectedMode = 1;

    public FragmentMode() {}

    public FragmentMode(int layoutResId, int mode) {
        super(layoutResId);
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void cancelRequest() {
        // Disposes the single handle kept in disposable.
        NetworkUtils.disposeQuietly(disposable);
    }

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates by layout id without attaching the view to container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mode, container, false);
    }
}
