/*
 * Lists scenes one page at a time for the current layoutResId, using the paging state inherited
 * from FragmentMode. selectedMode counts pages from 1, limit is the page size, ready marks a
 * pending request and active marks that the last page has arrived. refreshList sets up the adapter
 * and listeners once binding exists, resets paging and calls loadPage. loadPage adds each returned
 * page to scenes and to the adapter. onItemBound opens SceneDetailActivity for a scene item.
 */
package com.x.fitness.fragments;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.SceneItemBinder;
import app.ui.SceneLoadMoreListener;
import app.ui.SceneRefreshListener;
import app.net.api.ResultCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.activities.SceneDetailActivity;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.SceneInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentScene extends FragmentMode {
    public final List<SceneInfo> scenes = new ArrayList<>();
    public SceneItemBinder adapter;
    public FragmentScene() {}

    public FragmentScene(int type, int position) {
        // Both arguments are passed to FragmentMode unchanged.
        super(type, position);
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
        if (view.getId() == R.id.scene_item  ) {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(),  SceneDetailActivity.class);
                // layoutResId is passed as the extra "type" with the scene, matching the value the
                // scenes were fetched with.
                intent.putExtra("type", layoutResId);
                intent.putExtra("scene", (SceneInfo)data);
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void refreshList() {
        if (adapter == null) {
            if (adapter == null && binding != null) {
                scenes.clear();
                adapter = new SceneItemBinder(getContext(), scenes, R.layout.item_scene, 15);
                adapter.itemListener = this;
                binding.listView.setAdapter(adapter);
                binding.refreshLayout.setOnRefreshListener(new SceneRefreshListener(this));
                binding.refreshLayout.setOnLoadMoreListener(new SceneLoadMoreListener(this));
            }
        }
        // Returns while binding has not been inflated, so nothing is requested before the views
        // exist.
        if (adapter == null) {
            return;
        }
        // A pending request (ready true) is left to finish instead of being restarted.
        if (ready) {
            return;
        }
        // Paging restarts at page 1 with load-more re-enabled and both the list and adapter
        // emptied, so the first page replaces the old rows.
        binding.refreshLayout.setNoMoreData(false);
        active = false;
        selectedMode = 1;
        scenes.clear();
        adapter.clear(true);
        loadPage();
    }

    public final void loadPage() {
        if (getActivity() == null) {
            return;
        }
        // This is also reached from load-more after the last page. Finishing the refresh stops the
        // pull indicator when nothing is sent.
        if (active || ready) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Set before the request so that overlapping calls return at the guard above.
        ready = true;
        setLoading(false, null);
        NetworkUtils.disposeQuietly(disposable);
        DcResponseObserver webObserver = new DcResponseObserver(new ResultCallback() {
            @Override
            public void onSuccess(Object result)  {
                PageInfo pageInfo = (PageInfo) result;
                scenes.addAll(pageInfo.getList());
                adapter.addItems(pageInfo.getList(), true);
                // Example: if page 1 is not the last, selectedMode becomes 2. A last page sets
                // active and switches off load-more until refreshList resets both.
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
                // selectedMode is not advanced on failure, so the next load asks for the same page
                // again.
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
                // Clearing ready here is what lets refreshList and loadPage send again.
                ready = false;
                binding.refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }
        });
        // Sends selectedMode, limit and layoutResId. The callbacks come back on the main thread
        // because they update the views.
        ApiFactory.createTokenService().getScenes(selectedMode, limit, layoutResId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(webObserver);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while no scenes are loaded, keeping existing rows across resumes.
        if (scenes.size() <= 0) {
            refreshList();
        }
    }
}
