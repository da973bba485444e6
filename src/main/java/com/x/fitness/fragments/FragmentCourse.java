/*
 * Shows courses in a paged list with pull-to-refresh and load-more, and opens a lesson detail
 * screen for a bound course item. refreshList builds the adapter on first use, resets paging and
 * calls requestPage, which fetches pageSize courses per page through AppUtils.getCourseList. The
 * loading flag blocks overlapping requests: it is set before the call and cleared in onComplete or
 * cancelRequest. page advances after each page that is not the last, and noMoreData stops further
 * loads until the next refresh.
 */
package com.x.fitness.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;
import app.adapter.CourseAdapter;
import app.net.api.ResultCallback;
import app.ui.CourseLoadMoreListener;
import app.ui.CourseRefreshListener;
import b.i.a.util.NetworkUtils;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.LessonDetailActivity;
import com.x.fitness.databinding.FragmentCourseBinding;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分页列表界面
 */
public class FragmentCourse extends BaseFragment<FragmentCourseBinding> {
    public CourseAdapter adapter;
    public final List<CourseInfo> courseList = new ArrayList<>();
    public Disposable disposable = null;
    /**
     * 1-based number of the next page to request.
     */
    public int page = 1;
    public final int pageSize = 8;
    /**
     * True from the start of a request until onComplete or cancelRequest; refreshList and
     * requestPage start nothing meanwhile.
     */
    public boolean loading = false;
    public boolean noMoreData = false;

    public FragmentCourse() {
    }

    public FragmentCourse(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
        int id = view.getId();
        // Acts only when the view is the item root and data is a CourseInfo, which the detail
        // screen receives as the "course" extra.
        if (id == R.id.course_item_root && data instanceof CourseInfo) {
            CourseInfo temp = (CourseInfo) data;
            Intent it = new Intent();
            it.setClass(getContext(), LessonDetailActivity.class);
            it.putExtra("course", temp);
            startActivity(it);
        }
    }

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
    }

    @Override
    public void cancelRequest() {
        // Called from BaseFragment.onPause, so leaving the screen drops the current page request.
        NetworkUtils.disposeQuietly(disposable);
        loading = false;
    }

    @Override
    public void refreshList() {
        lazyInit = false;
        if (adapter == null) {
            // The adapter needs the binding's list view, so before onCreateView setup is skipped
            // and, with adapter still null, no request runs below.
            if (adapter == null && binding != null) {
                courseList.clear();
                adapter = new CourseAdapter(getContext(), courseList, 2131492986, 2);
                adapter.itemListener = this;
                binding.listView.setAdapter(adapter);
                // 设置列表刷新监听
                binding.refreshLayout.setOnRefreshListener(new CourseRefreshListener(this));
                binding.refreshLayout.setOnLoadMoreListener(new CourseLoadMoreListener(this));
            }
        }

        // 判断是否需要请求
        if (!loading && adapter != null) {
            // A refresh starts from page 1 with an empty list and re-enables load-more, even after
            // the last page was reached.
            binding.refreshLayout.setNoMoreData(false);
            noMoreData = false;
            page = 1;

            courseList.clear();
            adapter.clear(true);
            requestPage();
        }
    }

    public final void requestPage() {
        // 判断是否需要请求
        if (noMoreData || loading) {
            // With nothing to fetch, only the refresh indicator is stopped.
            binding.refreshLayout.finishRefresh();
        }
        else {
            loading = true;

            // Non-cancelable loading dialog, hidden in onComplete or onPause.
            setLoading(false, null);

            // Drops any leftover subscription before starting a new one; onSubscribe stores the
            // new one.
            NetworkUtils.disposeQuietly(disposable);

            // Requests page number page with pageSize items; after two full pages, for example,
            // page is 3.
            AppUtils.getCourseList(page, pageSize, layoutResId, new ResultCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    // Failures end load-more and show a fixed message; loading is left for
                    // onComplete to clear.
                    binding.refreshLayout.finishLoadMore(true);
                    showToast(2131755223);
                }

                @Override
                public void onComplete() {
                    // onComplete follows every answer and error and clears the busy flag;
                    // cancelRequest clears it for a request disposed before that.
                    loading = false;
                    binding.refreshLayout.finishRefresh();

                    hideLoading();
                }

                @Override
                public void onError(Throwable throwable) {
                    binding.refreshLayout.finishLoadMore(true);
                    showToast(2131755223);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onSuccess(Object data) {
                    // Items go into courseList, which this fragment counts, and the adapter, which
                    // displays them.
                    PageInfo result = (PageInfo) data;
                    courseList.addAll(result.getList());
                    adapter.addItems(result.getList(), true);
                    // Example: after page 1 of 3, page becomes 2; when the last page arrives page
                    // stays put and noMoreData makes requestPage skip until the next refreshList.
                    if (!result.getIsLastPage()) {
                        page += 1;
                    }
                    else {
                        binding.refreshLayout.setNoMoreData(true);
                        noMoreData = true;
                    }
                    binding.refreshLayout.finishLoadMore(true);
                    // 设置提示信息显示或者隐藏
                    int visibility = noMoreData && courseList.size() <= 0 ? View.VISIBLE : View.GONE;
                    NetworkUtils.setVisibilityIfChanged(binding.statusText, visibility);
                    NetworkUtils.setVisibilityIfChanged(binding.imageView, visibility);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after BaseFragment's first-resume loadData; an empty list triggers a refresh on
        // every resume, including after a failed or empty load.
        if (courseList.size() <= 0) {
            refreshList();
        }
    }

}
