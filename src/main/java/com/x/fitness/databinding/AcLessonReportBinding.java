package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

/**
 * Base binding of the lesson report. The one-letter fields are the names the activity uses, in
 * parameter order: a share button, b shared area, c title (second name titleInclude), d avatar,
 * e cover, f action list, g calories, h level, i name, j trained time, k duration, l action count,
 * m start time, n learn count, o user name.
 */
public abstract class AcLessonReportBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton a;
    @NonNull
    public final ConstraintLayout b;
    /**
     * c and titleInclude are one include binding, set together in the constructor.
     */
    @NonNull
    public final IncludeTitleWithBackBinding c, titleInclude;
    @NonNull
    public final ImageView d, e;
    @NonNull
    public final ListView f;
    /**
     * Only g to o have roles named above; p to t and the Views u to y have none.
     */
    @NonNull
    public final TextView g, h, i, j, k, l, m, n, o, p, q, r, s, t;
    @NonNull
    public final View u, v, w, x, y;

    /**
     * Fourteen TextView and then five View parameters come in a row. Swapping two of the same type
     * compiles but binds the wrong views, so keep the Impl's order.
     */
    public AcLessonReportBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton a,
            ConstraintLayout b, IncludeTitleWithBackBinding c, ImageView d, ImageView e, ListView f, TextView g,
            TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o,
            TextView p, TextView q, TextView r, TextView s, TextView t, View u, View v, View w, View x, View y) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        // Both names receive the same object.
        this.c = titleInclude = c;
        this.d = d;
        this.e = e;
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
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
