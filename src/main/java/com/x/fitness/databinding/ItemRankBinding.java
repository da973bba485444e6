package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of a ranking row: marker, rank number, avatar, name, label, value and unit. The
 * adapter and the "me" row use different names for the same views (rankNumberText is tvRankNo,
 * avatarImage ivAvatar, nameText tvNickname, valueText tvValue).
 */
public abstract class ItemRankBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Typed as plain View, so the cast accepts any view type with this id.
     */
    @NonNull
    public final View ranking;
    @NonNull
    public final ImageView avatarImage, ivAvatar;
    @NonNull
    public final TextView labelText, nameText, tvNickname, rankNumberText, tvRankNo, tvUnit, valueText, tvValue;

    /**
     * Each aliased view is passed once; its second field is filled from the same argument.
     */
    public ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage,
            TextView labelText, TextView nameText, TextView rankNumberText, View ranking, LinearLayout rootLayout,
            TextView tvUnit, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Chained assignment stores one view in both fields. Both are final, so a pair can never
        // point at different views, and a change through either name shows on the same view.
        this.avatarImage = this.ivAvatar = avatarImage;
        this.labelText = labelText;
        this.nameText = this.tvNickname = nameText;
        this.rankNumberText = this.tvRankNo = rankNumberText;
        this.ranking = ranking;
        this.rootLayout = rootLayout;
        this.tvUnit = tvUnit;
        this.valueText = this.tvValue = valueText;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the row is not added to it.
     */
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rank, root, attachToRoot);
    }
}
