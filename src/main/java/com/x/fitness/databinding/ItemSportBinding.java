/*
 * Holds the views of a sport summary card, a root layout, a logo image and five text views, plus a
 * bindable ViewEventListener named handler. A subclass supplies the views through the constructor
 * and implements setHandler, the only way this class offers to change mHandler from outside.
 * inflate creates the card from the item_sport layout through DataBindingUtil.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import b.i.a.callback.ViewEventListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of a sport summary card: icon, name, type and two figures.
 */
public abstract class ItemSportBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageViewLogo;
    /**
     * Five text views share one declaration. The constructor takes them in the order header,
     * title2, type, details1, details2, and a subclass must follow that order.
     */
    @NonNull
    public final TextView textViewHeader, textViewTitle2, textViewType, textViewDetails1, textViewDetails2;

    public ItemSportBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
            ImageView imageViewLogo, TextView textViewHeader, TextView textViewTitle2, TextView textViewType,
            TextView textViewDetails1, TextView textViewDetails2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageViewLogo = imageViewLogo;
        this.textViewHeader = textViewHeader;
        this.textViewTitle2 = textViewTitle2;
        this.textViewType = textViewType;
        this.textViewDetails1 = textViewDetails1;
        this.textViewDetails2 = textViewDetails2;
    }

    @Bindable
    protected ViewEventListener mHandler;

    public abstract void setHandler(@Nullable ViewEventListener handler);

    @NonNull
    public static ItemSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sport, root, attachToRoot);
    }
}
