/*
 * Keeps the bottom bar's twelve views, which the constructor receives already found rather than
 * reading them from a slot array. A tab's layout, icon and label fields are separate, so work on
 * one tab has to touch all three.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the home bottom bar: four tabs (sport, plan, rank, user), each a layout with an
 * icon and a label. The fields are named after their ids in bottom_bar.xml: icons, then tab layouts,
 * then labels, each in the order plan, rank, sport, user.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlan, ivRank, ivSport, ivUser;
    @NonNull
    public final LinearLayout llPlan, llRank, llSport, llUser;
    @NonNull
    public final TextView tvPlan, tvRank, tvSport, tvUser;

    /**
     * The parameters share types in groups of four, so the compiler cannot catch two tabs passed
     * in swapped order. Callers must pass each group as plan, rank, sport, user, matching the
     * field declarations.
     */
    public BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlan,
            ImageView ivRank, ImageView ivSport, ImageView ivUser, LinearLayout llPlan, LinearLayout llRank,
            LinearLayout llSport, LinearLayout llUser, TextView tvPlan, TextView tvRank, TextView tvSport, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlan = ivPlan;
        this.ivRank = ivRank;
        this.ivSport = ivSport;
        this.ivUser = ivUser;
        this.llPlan = llPlan;
        this.llRank = llRank;
        this.llSport = llSport;
        this.llUser = llUser;
        this.tvPlan = tvPlan;
        this.tvRank = tvRank;
        this.tvSport = tvSport;
        this.tvUser = tvUser;
    }
}
