/*
 * Abstract data-binding holder for the fragment_plan layout that keeps three view references,
 * which a subclass constructor hands in. Callers get an instance through inflate, which asks
 * DataBindingUtil to inflate R.layout.fragment_plan and returns the binding class mapped to that
 * layout.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of the plans page: status text and the refreshable list.
 */
public abstract class FragmentPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the three views must already be
     * found by the subclass.
     */
    public FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
    }

    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the binding mapped to fragment_plan must extend
        // FragmentPlanBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_plan, root, attachToRoot);
    }
}
