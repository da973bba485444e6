/*
 * Shows the plan list one page at a time from the token service's getPlanList, adding each page to
 * both the plans list and the item adapter. refreshList sets up the adapter and the refresh and
 * load-more listeners once, resets paging to page 1 and calls loadPage. The listeners are given
 * this fragment. The loading flag allows one request at a time and is cleared on completion or by
 * cancelRequest. noMore stops paging after the last page and is reset only by refreshList.
 * onItemBound opens the detail screen for a plan item.
 */
package com.x.fitness.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.adapter.PlanItemBinder;
import app.ui.PlanLoadMoreListener;
import app.ui.PlanRefreshListener;
import app.bluetooth.callback.SessionManager;
import app.net.api.DcResponseObserver;
import app.net.api.ApiFactory;
import app.net.api.ResultCallback;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.PlanDetailActivity;
import com.x.fitness.databinding.FragmentPlanBinding;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.PlanInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlan extends BaseFragment<FragmentPlanBinding> {
    /**
     * Rows asked for per page. pageNum is the 1-based page that the next loadPage requests, and it
     * advances only after a page that is not the last.
     */
    public final int pageSize = 8;
    public int pageNum = 1;
    /**
     * True from the moment loadPage sends a request. While it is set, refreshList and loadPage
     * send nothing.
     */
    public boolean loading = false;
    /**
     * Set once the server reports the last page. loadPage then returns at once until refreshList
     * clears it.
     */
    public boolean noMore = false;
    /**
     * Every plan loaded so far, in page order, filled from the same page lists as the adapter.
     * onResume reloads only while this list is empty.
     */
    public final List<PlanInfo> plans = new ArrayList<>();
    public PlanItemBinder adapter;
    /**
     * Subscription of the latest page request, set in onSubscribe. It is disposed before each new
     * request and by cancelRequest.
     */
    public Disposable disposable = null;

    public FragmentPlan() {
    }

    public FragmentPlan(int type) {
        super(type);
    }

    @Override
    public void cancelRequest() {
        // Disposing ends the pending page request, so none of its callbacks run afterwards.
        NetworkUtils.disposeQuietly(disposable);
        loading = false;
    }

    @Override
    public void refreshList()  {
        lazyInit = false;
        // The adapter and listeners are built only once, and only after inflateBinding has set
        // binding. Before that the method returns before sending any request.
        if (adapter == null) {
            if (adapter == null && binding != null) {
                plans.clear();
                adapter = new PlanItemBinder(getContext(), plans, R.layout.item_plan, 10);
                adapter.itemListener = this;
                binding.listView.setAdapter(adapter);
                binding.refreshLayout.setOnRefreshListener(new PlanRefreshListener(this));
                binding.refreshLayout.setOnLoadMoreListener(new PlanLoadMoreListener(this));
            }
        }
        // With no userInfo in the session nothing is reset or requested, although the adapter may
        // already have been set up above.
        if (SessionManager.getInstance(null).userInfo == null) {
            return;
        }

        setLoading(false, null);
        // A request already in flight is left to finish rather than restarted, and the list is not
        // cleared in that case.
        if (loading || adapter == null) {
            hideLoading();
            return;
        }

        // Paging restarts at page 1, and both the backing list and the adapter are emptied. This
        // way the first page replaces the old rows instead of being added after them.
        binding.refreshLayout.setNoMoreData(false);
        noMore = false;
        pageNum = 1;
        plans.clear();
        adapter.clear(true);
        loadPage();
    }

    public final void loadPage() {
        // This is also reached from load-more after the last page. Finishing the refresh here
        // stops the pull-to-refresh indicator when no request will be sent.
        if (noMore || loading) {
            hideLoading();
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Set before subscribing, so a second call made while this one is pending returns at the
        // guard above.
        loading = true;
        NetworkUtils.disposeQuietly(disposable);
        DcResponseObserver webObserver = new DcResponseObserver(new ResultCallback() {
            @Override
            public void onSuccess(Object result)  {
                PageInfo pageInfo = (PageInfo) result;
                // A null or empty page adds no rows but still goes through the paging check below.
                if (pageInfo.getList() != null && pageInfo.getList().size() > 0) {
                    plans.addAll(pageInfo.getList());
                    adapter.addItems(pageInfo.getList(), true);
                }
                // Example with pageSize 8: page 1 returns 8 plans and isLastPage false, so pageNum
                // becomes 2. Page 2 returns 3 plans with isLastPage true, so pageNum stays 2,
                // load-more is switched off and noMore blocks later calls.
                if (!pageInfo.getIsLastPage()) {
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
                // pageNum is not advanced on failure, so the next load asks for the same page
                // again.
                binding.refreshLayout.finishLoadMore(true);
                showToast(R.string.data_request_error);
            }

            @Override
            public void onError(Throwable t) {
                binding.refreshLayout.finishLoadMore(true);
                showToast(R.string.data_request_error);
            }

            @Override
            public void onComplete() {
                // loading is cleared here, and by cancelRequest for a request disposed before it
                // completes.
                loading = false;
                binding.refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }
        });
        // observeOn delivers the callbacks on the main thread, which the view and adapter updates
        // inside them need. subscribeOn runs the request on the IO scheduler.
        ApiFactory.createTokenService().getPlanList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(webObserver);
    }


    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentPlanBinding.inflate(inflater, container, false);
        Context context = inflater.getContext();
        // The title is the real_device text followed by connection_disconnected. The span starts
        // at the length of the first part, so only the second part takes the red_theme colour. For
        // example, with a 6-character prefix in an 18-character title, characters 6 to 17 are
        // coloured.
        String title = getString(R.string.real_device) + getString(R.string.connection_disconnected);
        SpannableString sp = new SpannableString(title);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_theme));
        sp.setSpan(span, getString(R.string.real_device).length(), title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.statusText.setText(sp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list loads only when the fragment is hosted by HomeActivity, whose mode is copied
        // into layoutResId before the list is built.
        if (!(this.getActivity() instanceof HomeActivity)) {
            return;
        }
        HomeActivity activity = (HomeActivity)this.getActivity();
        // Only an empty list triggers a reload, so coming back to the fragment keeps the rows
        // already loaded.
        if (plans.size() <= 0) {
            layoutResId = activity.mode;
            refreshList();
        }
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
        // For a plan_item view bound to a PlanInfo, this starts PlanDetailActivity with the plan
        // under the extra key "plan". Other views or data are ignored.
        if (view.getId() == R.id.plan_item ) {
            if (data instanceof PlanInfo && getContext() != null) {
                PlanInfo info = (PlanInfo)data;
                Intent intent = new Intent(getContext(),  PlanDetailActivity.class);
                intent.putExtra("plan", info);
                getContext().startActivity(intent);
            }
        }
    }
}
