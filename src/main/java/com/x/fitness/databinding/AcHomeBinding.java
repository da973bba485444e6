/*
 * Exposes the home screen's pager and bottom navigation bar, filled once through the constructor.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.x.fitness.views.BottomNavigationView;

/**
 * Base binding of the home screen: the tab pager above the bottom navigation bar.
 */
public abstract class AcHomeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final BottomNavigationView navigationBar;

    /**
     * The subclass passes the pager before the navigation bar, matching slots 1 and 2 of its map.
     */
    public AcHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager,
            BottomNavigationView navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.navigationBar = navigationBar;
    }
}
