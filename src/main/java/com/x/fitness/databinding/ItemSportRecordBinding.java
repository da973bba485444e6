/*
 * Holds the views of a sport record row: a root layout, a type icon and six text views for
 * calories, distance, duration, speed, time and title, plus a bindable ViewEventListener field. A
 * subclass passes the views in, and callers write the record's figures into the text views
 * directly. inflate creates the row from the item_sport_record layout through DataBindingUtil.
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
 * Base binding of a sport record row: type icon, title, time and the record's figures.
 */
public abstract class ItemSportRecordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * The constructor takes these six in the order calorie, distance, duration, speed, time,
     * title, which a subclass must match.
     */
    @NonNull
    public final TextView calorieText, distanceText, durationText, speedText, timeText, titleText;

    /**
     * Protected, so only this class, its subclasses and the package can set it; it is null until
     * one does.
     */
    @Bindable
    protected ViewEventListener mHandler;

    public ItemSportRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
            ImageView iconImage, TextView calorieText, TextView distanceText, TextView durationText, TextView speedText,
            TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.calorieText = calorieText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemSportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sport_record, root, attachToRoot);
    }
}
