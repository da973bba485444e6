/*
 * Holds the seventeen views of the ranking header, a group of avatar, badge, label, name and value
 * views for each of the first three places, with a divider view for the second and third places
 * only. A concrete subclass finds the views and passes them to the constructor, which stores each
 * in a final field. Callers then set text and images on those fields directly. inflate hands the
 * work to DataBindingUtil with the item_rank_top3 layout, which returns the subclass the data
 * binding library registered for that layout.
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
 * Base binding of the ranking header with the first three places.
 */
public abstract class ItemRankTop3Binding extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so it is set once in the constructor and
     * callers use it without a null check, as long as the subclass passed real views.
     */
    @NonNull
    public final android.widget.ImageView firstPlaceAvatar;
    @NonNull
    public final android.widget.ImageView firstPlaceBadge;
    @NonNull
    public final android.widget.TextView firstPlaceLabel;
    @NonNull
    public final android.widget.TextView firstPlaceName;
    @NonNull
    public final android.widget.TextView firstPlaceValue;
    @NonNull
    public final android.widget.ImageView secondPlaceAvatar;
    @NonNull
    public final android.widget.ImageView secondPlaceBadge;
    @NonNull
    public final android.view.View secondPlaceDivider;
    @NonNull
    public final android.widget.TextView secondPlaceLabel;
    @NonNull
    public final android.widget.TextView secondPlaceName;
    @NonNull
    public final android.widget.TextView secondPlaceValue;
    @NonNull
    public final android.widget.ImageView thirdPlaceAvatar;
    @NonNull
    public final android.widget.ImageView thirdPlaceBadge;
    @NonNull
    public final android.view.View thirdPlaceDivider;
    @NonNull
    public final android.widget.TextView thirdPlaceLabel;
    @NonNull
    public final android.widget.TextView thirdPlaceName;
    @NonNull
    public final android.widget.TextView thirdPlaceValue;

    /**
     * The parameters after _localFieldCount come in field order, first place, then second, then
     * third, and each is stored as given. The subclass must keep exactly this order: most share a
     * type, so a swap still compiles and puts the wrong view in a field.
     */
    public ItemRankTop3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView firstPlaceAvatar, android.widget.ImageView firstPlaceBadge, android.widget.TextView firstPlaceLabel, android.widget.TextView firstPlaceName, android.widget.TextView firstPlaceValue, android.widget.ImageView secondPlaceAvatar, android.widget.ImageView secondPlaceBadge, android.view.View secondPlaceDivider, android.widget.TextView secondPlaceLabel, android.widget.TextView secondPlaceName, android.widget.TextView secondPlaceValue, android.widget.ImageView thirdPlaceAvatar, android.widget.ImageView thirdPlaceBadge, android.view.View thirdPlaceDivider, android.widget.TextView thirdPlaceLabel, android.widget.TextView thirdPlaceName, android.widget.TextView thirdPlaceValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPlaceAvatar = firstPlaceAvatar;
        this.firstPlaceBadge = firstPlaceBadge;
        this.firstPlaceLabel = firstPlaceLabel;
        this.firstPlaceName = firstPlaceName;
        this.firstPlaceValue = firstPlaceValue;
        this.secondPlaceAvatar = secondPlaceAvatar;
        this.secondPlaceBadge = secondPlaceBadge;
        this.secondPlaceDivider = secondPlaceDivider;
        this.secondPlaceLabel = secondPlaceLabel;
        this.secondPlaceName = secondPlaceName;
        this.secondPlaceValue = secondPlaceValue;
        this.thirdPlaceAvatar = thirdPlaceAvatar;
        this.thirdPlaceBadge = thirdPlaceBadge;
        this.thirdPlaceDivider = thirdPlaceDivider;
        this.thirdPlaceLabel = thirdPlaceLabel;
        this.thirdPlaceName = thirdPlaceName;
        this.thirdPlaceValue = thirdPlaceValue;
    }

    @NonNull
    public static ItemRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new view takes its layout params from root but is not added
        // to it, which suits a list adapter that attaches rows itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_rank_top3, root, attachToRoot);
    }
}
