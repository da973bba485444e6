/*
 * Shows a paged ranking list selected by rankType and layoutResId. Each page load also calls
 * getUserSportsRank, whose result goes to RankMeCallback. refreshList creates the adapter and
 * listeners once, then, if a userInfo session exists and no load is pending, resets paging and
 * calls loadPage. setType switches layoutResId and restarts the list. loading allows one load at a
 * time, and noMore stops paging after the last page. updateEmptyView replaces the list with a
 * rankType-specific message when the first page is empty or a request fails.
 */
package com.x.fitness.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.RankingAdapter;
import app.ui.RankLoadMoreListener;
import app.ui.RankRefreshListener;
import app.ui.RankMeCallback;
import app.bluetooth.callback.SessionManager;
import app.net.api.ApiFactory;
import app.net.api.ResultCallback;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.databinding.FragmentRankBinding;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.RankingInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentRank extends BaseFragment<FragmentRankBinding> {
    /**
     * Set from the constructor's mode argument. It is sent with both ranking requests, and
     * updateEmptyView uses it to pick the empty message.
     */
    public int rankType;
    public final List<RankingInfo> rankings = new ArrayList<>();
    public RankingAdapter adapter;
    /**
     * pageNum is the 1-based page the next loadPage requests. It advances only after a page that
     * is not the last.
     */
    public int pageNum = 1;
    public final int pageSize = 8;
    public boolean loading = false;
    public boolean noMore = false;
    /**
     * rankDisposable holds the paged ranking request, and extraDisposable is disposed before each
     * getUserSportsRank request. cancelRequest disposes both.
     */
    public Disposable rankDisposable = null;
    public Disposable extraDisposable = null;

    public FragmentRank() {
    }

    public FragmentRank(int type, int mode) {
        super(type);
        this.rankType = mode;
    }

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentRankBinding.inflate(inflater, container, false);
    }

    @Override
    public void cancelRequest() {
        NetworkUtils.disposeQuietly(rankDisposable);
        NetworkUtils.disposeQuietly(extraDisposable);
        loading = false;
    }

    @Override
    public void refreshList() {
        lazyInit = false;
        if (adapter == null) {
            if (adapter == null && binding != null) {
                rankings.clear();
                adapter = new RankingAdapter(getContext(), rankings);
                // The adapter's rankType takes layoutResId, while this fragment's rankType field
                // holds the constructor's mode. setType keeps the adapter's value in step.
                adapter.rankType = layoutResId;
                binding.listView.setAdapter(adapter);
                binding.refreshLayout.setOnRefreshListener(new RankRefreshListener(this));
                binding.refreshLayout.setOnLoadMoreListener(new RankLoadMoreListener(this));
            }
        }
        // With no userInfo in the session nothing is reset or requested.
        if (SessionManager.getInstance(null).userInfo == null) {
            return;
        }

        setLoading(false, null);
        if (loading || adapter == null) {
            hideLoading();
            return;
        }

        // Both rankings and the adapter's rankings are cleared and the adapter is notified, so a
        // refresh starts from an empty list at page 1.
        binding.refreshLayout.setNoMoreData(false);
        noMore = false;
        pageNum = 1;
        rankings.clear();
        adapter.rankings.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }


    public final void loadPage() {
        // This is also reached from load-more after the last page. Finishing the refresh stops the
        // pull indicator when nothing is sent.
        if (noMore || loading) {
            hideLoading();
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Set before either request so that overlapping calls return at the guard above.
        loading = true;

        // getUserSportsRank is sent on every page load, not only the first, and it runs alongside
        // the paged request.
        RankMeCallback meCallback = new RankMeCallback(this);
        NetworkUtils.disposeQuietly(extraDisposable);
        ApiFactory.createTokenService().getUserSportsRank(rankType, layoutResId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(meCallback));

        ResultCallback rankingCb = new ResultCallback() {
            @Override
            public void onSuccess(Object data)  {
                PageInfo result = (PageInfo) data;
                // A null or empty list adds no rows.
                List list = result.getList();
                if (list != null && list.size() > 0) {
                    rankings.addAll(list);
                    adapter.rankings.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Only the first page decides the empty view. For example, if page 1 returns no
                // rows, rankings stays at size 0 and the empty message is shown. An empty later
                // page keeps the rows already shown.
                if (result.getPageNum() == 1) {
                    updateEmptyView(FragmentRank.this, rankings.size() <= 0);
                }
                // When the page is not the last, pageNum advances for the next load-more. On the
                // last page, load-more is turned off and noMore blocks loadPage until refreshList.
                if (!result.getIsLastPage()) {
                    pageNum += 1;
                }
                else {
                    binding.refreshLayout.setNoMoreData(true);
                    noMore = true;
                }
                binding.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                binding.refreshLayout.finishLoadMore(true);
                // A failure on any page shows the empty message in place of the list, even when
                // earlier pages had loaded.
                updateEmptyView(FragmentRank.this, true);
            }

            @Override
            public void onError(Throwable t) {
                binding.refreshLayout.finishLoadMore(true);
                updateEmptyView(FragmentRank.this, true);
            }

            @Override
            public void onComplete() {
                loading = false;
                binding.refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                rankDisposable = d;
            }
        };
        // Any earlier page request is disposed before this one is sent, so its callbacks cannot
        // add rows to the new list.
        NetworkUtils.disposeQuietly(rankDisposable);
        ApiFactory.createTokenService().getSportsRank(pageNum, pageSize, rankType, layoutResId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(rankingCb));
    }

    public void setType(int type) {
        // Switching to a different type drops noMore and the old rows at once. They are then gone
        // even if refreshList returns early with no session. Keeping the same type leaves them for
        // refreshList to clear.
        if (layoutResId != type) {
            noMore = false;
            if (rankings.size() > 0) {
                rankings.clear();
            }
            if (adapter != null) {
                adapter.rankings.clear();
                adapter.notifyDataSetChanged();
            }
        }
        layoutResId = type;
        if (adapter != null) {
            adapter.rankType = type;
        }
        // Forces loading off so refreshList is not blocked by a request for the previous type.
        // That request's subscription is disposed when loadPage sends the next one.
        loading = false;
        refreshList();
    }

    /**
     * Clears loading itself, so the failure callbacks release the load lock without depending on
     * onComplete.
     */
    public static void updateEmptyView(FragmentRank rank, boolean isEmpty) {
        rank.loading = false;
        if (isEmpty) {
            rank.binding.refreshLayout.setVisibility(View.GONE);
            rank.binding.rankItem.setVisibility(View.GONE);
            // rankType values 0 to 4 select the message. Any other value leaves rankText's current
            // text but still makes it visible.
            switch (rank.rankType) {
                case 0:
                    rank.binding.rankText.setText(R.string.user_ranking_empty);
                    break;
                case 1:
                    rank.binding.rankText.setText(R.string.plan_ranking_empty);
                    break;
                case 2:
                    rank.binding.rankText.setText(R.string.program_ranking_empty);
                    break;
                case 3:
                    rank.binding.rankText.setText(R.string.workout_ranking_empty);
                    break;
                case 4:
                    rank.binding.rankText.setText(R.string.scene_ranking_empty);
                    break;
                default:
                    break;
            }
            rank.binding.rankText.setVisibility(View.VISIBLE);
        }
        else {
            // A non-empty result restores the list and hides the message.
            rank.binding.refreshLayout.setVisibility(View.VISIBLE);
            rank.binding.rankText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Reloads from page 1 on every resume, even when rows are already shown, unless a load is
        // pending.
        super.onResume();
        refreshList();
    }
}
