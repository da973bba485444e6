package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.ScrollListView;

/**
 * Base binding of the lesson detail screen. The one-letter fields are the names the activity uses,
 * in parameter order: a start button, b title, c cover, d step list, e scroll view, f calories,
 * g duration, h name, i level, j summary. actionButton, titleInclude and scrollView are second
 * names for a, b and e.
 */
public abstract class AcLessonDetailBinding extends ViewDataBinding {
    /**
     * a and actionButton always name one view; the constructor sets both from parameter a.
     */
    @NonNull
    public final CommonButton a, actionButton;
    @NonNull
    public final IncludeTitleWithBackBinding b, titleInclude;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ScrollListView d;
    @NonNull
    public final ScrollView e, scrollView;
    /**
     * k to o, and the Views p to t, have no second names and no role named above.
     */
    @NonNull
    public final TextView f, g, h, i, j, k, l, m, n, o;
    @NonNull
    public final View p, q, r, s, t;

    /**
     * Keep this order in step with the Impl's casts. Ten TextView and then five View parameters
     * sit in a row, so swapping two of them compiles but binds the wrong views.
     */
    public AcLessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton a,
            IncludeTitleWithBackBinding b, ImageView c, ScrollListView d, ScrollView e, TextView f, TextView g,
            TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, View p,
            View q, View r, View s, View t) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final fields can be set only here; the chained form keeps each pair of names on one
        // view.
        this.a = actionButton = a;
        this.b = titleInclude = b;
        this.c = c;
        this.d = d;
        this.e = scrollView = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
