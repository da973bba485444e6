/*
 * Holds one fragment and forwards the layout's load-more event to loadPage. No page number is
 * passed on, so the fragment alone decides which page comes next.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.x.fitness.fragments.FragmentProgram;

/**
 * Bridges the OnLoadMoreListener callback to FragmentProgram, so each call loads the next page.
 */
public final class ProgramLoadMoreListener implements OnLoadMoreListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentProgram fragment;

    public ProgramLoadMoreListener(FragmentProgram fragmentProgram) {
        this.fragment = fragmentProgram;
    }

    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout layout) {
        this.fragment.loadPage();
    }
}
