/*
 * Adapts the refresh layout's load-more callback to the medals screen's loadNextPage and ignores
 * the layout that is passed in.
 */
package app.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.x.fitness.activities.UserMedalsActivity;

public final class UserMedalsLoadMoreListener implements OnLoadMoreListener {

    /**
     * Strong reference to the screen that owns the list being paged.
     */
    public final UserMedalsActivity activity;

    public UserMedalsLoadMoreListener(final UserMedalsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onLoadMore(final RefreshLayout refreshLayout) {

        // Loads the next page when the layout asks for more.
        activity.loadNextPage();
    }
}
