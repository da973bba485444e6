/*
 * Holds the views of a user-info row: a label, a value shown as text, as an image or in an edit
 * field, an arrow image and a top line view. It also holds a bindable ViewEventListener named
 * handler. A subclass passes the views in and implements setHandler. inflate creates the row from
 * item_user_info through DataBindingUtil.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Base binding of a user-info row: label, text or image value, edit field, arrow and divider.
 */
public abstract class ItemUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText etValue;
    @NonNull
    public final ImageView ivArrow, ivValue;
    @NonNull
    public final TextView tvLabel, tvValue;
    /**
     * ivLineTop is typed as a plain View, so only View methods such as setVisibility work on it
     * without a cast.
     */
    @NonNull
    public final View ivLineTop;

    /**
     * A subclass must pass views in the order etValue, ivArrow, ivValue, tvLabel, tvValue,
     * ivLineTop.
     */
    public ItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
            EditText etValue, ImageView ivArrow, ImageView ivValue, TextView tvLabel, TextView tvValue, View ivLineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etValue = etValue;
        this.ivArrow = ivArrow;
        this.ivValue = ivValue;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.ivLineTop = ivLineTop;
    }

    @Bindable
    protected ViewEventListener mHandler;

    public abstract void setHandler(@Nullable ViewEventListener handler);

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_info, root, attachToRoot);
    }
}
