/*
 * Abstract base for the user item layout. It holds the root ConstraintLayout, the avatar ImageView
 * and the name TextView as final fields set once in the constructor, plus a bindable handler that
 * subclasses assign through setHandler. inflate hands the item_user layout to DataBindingUtil,
 * which builds the concrete binding class for it.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;

abstract public class ItemUserBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    // variables
    @Bindable
    public ViewEventListener mHandler;

    public ItemUserBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView avatarView
        , ImageView mboundView1
        , TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
    public abstract void setHandler(@Nullable ViewEventListener Handler);

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
        // root may be null.
        return DataBindingUtil.inflate(inflater, R.layout.item_user, root, attachToRoot);
    }
}
