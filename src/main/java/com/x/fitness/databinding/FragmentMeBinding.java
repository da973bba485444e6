/*
 * Declares the views of the "me" page as public final fields, plus the hook for its listener.
 * inflate lets DataBindingUtil inflate fragment_me and build the binding. That binding's
 * constructor receives 38 views in a fixed order and copies them into fields whose names often
 * differ from its parameters. setHandler only forwards to the abstract setViewModel, so what
 * happens to a listener is decided by the subclass.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;
import com.x.fitness.views.CustomUserItem;
import com.x.fitness.views.PressEffectImageView;

/**
 * Base binding of the "me" page: user card, sport totals, plan card and the menu items. Views the
 * fragment reads under another name carry both (e.g. tvNickname is userName, cuiSettings is
 * menuSettings).
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom, rootLayout, entryLayout;
    @NonNull
    public final CustomUserItem menuCourses, menuDevice, menuMedals, menuSettings;
    @NonNull
    public final ImageView avatar, ivDataArrow, ivMedal, ivMyCourse, ivPlan, ivTopBg, ivUserDetail;
    @NonNull
    public final PressEffectImageView actionImage;
    @NonNull
    public final ScrollView svBottom;
    /**
     * Several of these take a differently named parameter: planButton gets tvDayName, orderNo gets
     * tvMedalCount, planTitle gets tvPlanName, planState gets tvPlanStatus and planSummary gets
     * tvPlanTarget.
     */
    @NonNull
    public final TextView planButton, orderNo, userName, planTitle, planState, planSummary, actionText, tvSportDataTitle,
            tvTitle, tvTotalDays, tvTotalDaysUnit, tvTotalDaysValue, tvTotalKcal, tvTotalKcalUnit, tvTotalKcalValue,
            tvTotalTime, tvTotalTimeUnit, tvTotalTimeValue;
    @NonNull
    public final View vOtherData, secondClickArea, vSettings, firstClickArea;

    /**
     * No method here assigns it; setViewModel is abstract, so storing the listener is left to the
     * subclass.
     */
    @Bindable
    protected ViewEventListener mViewModel;

    /**
     * Parameter order is the only thing tying each view to its field. Many TextView and View
     * parameters sit side by side, so swapping two arguments compiles and wires the wrong view.
     * For example, the 17th argument, tvDayName, lands in planButton.
     */
    public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom,
            ConstraintLayout rootLayout, ConstraintLayout entryLayout, CustomUserItem cuiMyCourses,
            CustomUserItem cuiMyDevices, CustomUserItem cuiMyMedals, CustomUserItem cuiSettings, ImageView ivAvatar,
            ImageView ivDataArrow, ImageView ivMedal, ImageView ivMyCourse, ImageView ivPlan,
            PressEffectImageView actionImage, ImageView ivTopBg, ImageView ivUserDetail, ScrollView svBottom,
            TextView tvDayName, TextView tvMedalCount, TextView tvNickname, TextView tvPlanName, TextView tvPlanStatus,
            TextView tvPlanTarget, TextView actionText, TextView tvSportDataTitle, TextView tvTitle, TextView tvTotalDays,
            TextView tvTotalDaysUnit, TextView tvTotalDaysValue, TextView tvTotalKcal, TextView tvTotalKcalUnit,
            TextView tvTotalKcalValue, TextView tvTotalTime, TextView tvTotalTimeUnit, TextView tvTotalTimeValue,
            View vOtherData, View secondClickArea, View vSettings, View firstClickArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.rootLayout = rootLayout;
        this.entryLayout = entryLayout;
        // The menu items change names here: menuCourses comes from cuiMyCourses, menuDevice from
        // cuiMyDevices and menuMedals from cuiMyMedals.
        this.menuCourses = cuiMyCourses;
        this.menuDevice = cuiMyDevices;
        this.menuMedals = cuiMyMedals;
        this.menuSettings = cuiSettings;
        // ivAvatar is stored as avatar.
        this.avatar = ivAvatar;
        this.ivDataArrow = ivDataArrow;
        this.ivMedal = ivMedal;
        this.ivMyCourse = ivMyCourse;
        this.ivPlan = ivPlan;
        this.actionImage = actionImage;
        this.ivTopBg = ivTopBg;
        this.ivUserDetail = ivUserDetail;
        this.svBottom = svBottom;
        this.planButton = tvDayName;
        this.orderNo = tvMedalCount;
        this.userName = tvNickname;
        this.planTitle = tvPlanName;
        this.planState = tvPlanStatus;
        this.planSummary = tvPlanTarget;
        this.actionText = actionText;
        this.tvSportDataTitle = tvSportDataTitle;
        this.tvTitle = tvTitle;
        this.tvTotalDays = tvTotalDays;
        this.tvTotalDaysUnit = tvTotalDaysUnit;
        this.tvTotalDaysValue = tvTotalDaysValue;
        this.tvTotalKcal = tvTotalKcal;
        this.tvTotalKcalUnit = tvTotalKcalUnit;
        this.tvTotalKcalValue = tvTotalKcalValue;
        this.tvTotalTime = tvTotalTime;
        this.tvTotalTimeUnit = tvTotalTimeUnit;
        this.tvTotalTimeValue = tvTotalTimeValue;
        this.vOtherData = vOtherData;
        this.secondClickArea = secondClickArea;
        this.vSettings = vSettings;
        this.firstClickArea = firstClickArea;
    }

    /**
     * Abstract; the concrete binding decides how the listener is stored and used. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ViewEventListener viewModel);

    /** Same as setViewModel, the name the fragment uses. */
    public void setHandler(@Nullable ViewEventListener handler) {
        // Pure delegation: both methods have the same effect, so overriding setViewModel also
        // changes what setHandler does.
        setViewModel(handler);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot);
    }
}
