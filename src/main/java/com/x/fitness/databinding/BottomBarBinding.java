package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the home bottom bar: four tabs (sport, plan, rank, user), each a layout with an
 * icon and a label. The fields keep the one-letter names BottomNavigationView uses: a-d icons,
 * e-h tab layouts, i-l labels, each in the order plan, rank, sport, user.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
    /**
     * a to d are the icons, e to h the tab layouts, and i to l the labels.
     */
    @NonNull
    public final ImageView a, b, c, d;
    @NonNull
    public final LinearLayout e, f, g, h;
    @NonNull
    public final TextView i, j, k, l;

    /**
     * Parameters come grouped by view kind, each group in the order plan, rank, sport, user. A
     * swap within a group compiles, because the types match.
     */
    public BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlan,
            ImageView ivRank, ImageView ivSport, ImageView ivUser, LinearLayout llPlan, LinearLayout llRank,
            LinearLayout llSport, LinearLayout llUser, TextView tvPlan, TextView tvRank, TextView tvSport, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignment order fixes the mapping: a, e and i get the plan views; d, h and l get
        // the user views.
        this.a = ivPlan;
        this.b = ivRank;
        this.c = ivSport;
        this.d = ivUser;
        this.e = llPlan;
        this.f = llRank;
        this.g = llSport;
        this.h = llUser;
        this.i = tvPlan;
        this.j = tvRank;
        this.k = tvSport;
        this.l = tvUser;
    }
}
