/*
 * Lists programs one page at a time for the current layoutResId, using paging state inherited from
 * FragmentMode. selectedMode counts pages from 1, limit is the page size, ready marks a pending
 * request and active marks that the last page has arrived. refreshList builds the adapter and the
 * refresh and load-more listeners once binding exists, resets that state and calls loadPage.
 * loadPage adds each returned page to programs and to the adapter. onItemBound opens
 * ProgramActivity for a program item.
 */
package com.x.fitness.fragments;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.ProgramItemBinder;
import app.ui.ProgramRefreshListener;
import app.ui.ProgramLoadMoreListener;
import app.net.api.ResultCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.activities.ProgramActivity;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentProgram extends FragmentMode {
    /**
     * Programs loaded so far, in page order. onResume reloads only while this list is empty.
     */
    public final List<ProgramInfo> programs = new ArrayList<>();
    public ProgramItemBinder adapter;
    public FragmentProgram() {}

    public FragmentProgram(int layoutId, int type) {
        super(layoutId, type);
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
        if (view.getId() == R.id.program_item ) {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(),  ProgramActivity.class);
                // layoutResId is passed under the extra key "type" together with the program, so
                // ProgramActivity receives the same value the list was requested with.
                intent.putExtra("type", layoutResId);
                intent.putExtra("program", (ProgramInfo)data);
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void refreshList() {
        if (adapter == null) {
            if (adapter == null && binding != null) {
                programs.clear();
                adapter = new ProgramItemBinder(getContext(), programs, R.layout.item_program, 11);
                adapter.itemListener = this;
                binding.listView.setAdapter(adapter);
                binding.refreshLayout.setOnRefreshListener(new ProgramRefreshListener(this));
                binding.refreshLayout.setOnLoadMoreListener(new ProgramLoadMoreListener(this));
            }
        }
        // Returns while binding has not been inflated, so no request is sent before the views
        // exist.
        if (adapter == null) {
            return;
        }
        // ready stays true while a request is pending. Refreshing is then skipped, so the pending
        // page is not thrown away.
        if (ready) {
            return;
        }
        // Paging restarts at page 1 with load-more re-enabled and the list emptied, so the next
        // page replaces the old rows instead of extending them.
        binding.refreshLayout.setNoMoreData(false);
        active = false;
        selectedMode = 1;
        programs.clear();
        adapter.clear(true);
        loadPage();
    }

    public final void loadPage() {
        // With no host activity nothing is sent, and ready is left as it was.
        if (getActivity() == null) {
            return;
        }
        if (active || ready) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Set before the request so that overlapping calls return at the guard above. onComplete
        // clears it.
        ready = true;
        setLoading(false, null);
        NetworkUtils.disposeQuietly(disposable);
        DcResponseObserver webObserver = new DcResponseObserver(new ResultCallback() {
            @Override
            public void onSuccess(Object result)  {
                PageInfo pageInfo = (PageInfo) result;
                programs.addAll(pageInfo.getList());
                adapter.addItems(pageInfo.getList(), true);
                // Example: if page 1 is not the last, selectedMode becomes 2 for the next
                // load-more. A last page sets active, which stops further loads until refreshList
                // resets it.
                if (!pageInfo.getIsLastPage()) {
                    selectedMode += 1;
                }
                else {
                    binding.refreshLayout.setNoMoreData(true);
                    active = true;
                }
                binding.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                // selectedMode is left unchanged on failure, so the next load retries the same
                // page.
                binding.refreshLayout.finishLoadMore(true);
                showToast(R.string.list_request_error);
            }

            @Override
            public void onError(Throwable t) {
                binding.refreshLayout.finishLoadMore(true);
                showToast(R.string.list_request_error);
            }

            @Override
            public void onComplete() {
                ready = false;
                binding.refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }
        });
        // Sends selectedMode, limit and layoutResId. The callbacks are delivered on the main
        // thread because they update the views.
        ApiFactory.createTokenService().getPrograms(selectedMode, limit, layoutResId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(webObserver);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when nothing has been loaded, keeping existing rows across resumes.
        if (programs.size() <= 0) {
            refreshList();
        }
    }
}
