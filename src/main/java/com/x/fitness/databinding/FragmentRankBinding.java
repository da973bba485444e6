/*
 * Abstract binding for the fragment_rank layout that holds four view references: the list, a
 * RankItem row, a text view and the refresh layout. The concrete subclass finds these views and
 * passes them to the constructor. Callers obtain an instance through inflate, which goes through
 * DataBindingUtil with R.layout.fragment_rank.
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
 * Base binding of the ranking page: status text, own rank row and the refreshable list.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final com.x.fitness.views.RankItem rankItem;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The parameter order differs from the slot order in the subclass (listView comes from slot 4,
     * rankItem from slot 2), so both sides must change together.
     */
    public FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView, com.x.fitness.views.RankItem rankItem, android.widget.TextView rankText, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.rankItem = rankItem;
        this.rankText = rankText;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil maps to this layout, cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rank, root, attachToRoot);
    }
}
