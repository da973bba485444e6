/*
 * Lists the courses the user has joined, eight per page, with pull-to-refresh and load-more. Each
 * onResume calls refreshData, which builds the adapter and listeners on first use, resets paging
 * and calls loadCourses. loadCourses asks for page pageNo on an io thread and handles the reply on
 * the main thread: onSuccess appends the items and either advances pageNo or marks the last page,
 * and onComplete clears the loading flag. The loading and lastPage flags guard against overlapping
 * or useless requests, and onPauseCleanup drops the request in flight.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.CourseAdapter;
import app.listeners.UserCoursesRefreshListener;
import app.listeners.UserCoursesPullListener;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import b.i.a.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcUserCoursesBinding;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入的课程页面
 */
public class UserCoursesActivity extends BaseActivity<AcUserCoursesBinding> {

    /**
     * Passed to the adapter when it is built; each page is appended here, and it is cleared on
     * every full refresh.
     */
    public final List<CourseInfo> courses = new ArrayList<>();
    public CourseAdapter adapter;

    /**
     * loading blocks overlapping requests. pageNo is the next page to ask for, starting at 1 and
     * moving on only after a page that is not the last.
     */
    public boolean loading = false;
    public int pageNo = 1;
    public final int pageSize = 8;

    /**
     * Set once the server reports the last page; loadCourses then returns at once until
     * refreshData resets it.
     */
    public boolean lastPage = false;

    public Disposable disposable = null;

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_courses;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.lbl_my_courses);
        binding.titleBar.setListener(this);
        binding.commonButton.setOnClickListener(this::onClickView);
    }

    public final void loadCourses(){
        // The refresh indicator is still finished here, so a pull that cannot load does not keep
        // spinning.
        if(lastPage || loading) {
            binding.refreshLayout.finishRefresh();
            return;
        }

        showLoading();
        // Any earlier subscription is dropped first. onSubscribe then stores the new one so
        // onPauseCleanup can reach it.
        NetworkUtils.disposeQuietly(disposable);
        loading = true;

        ApiFactory.createTokenService().getLearningCourses(pageNo, pageSize).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(new ResultCallback<PageInfo<CourseInfo>>() {
                    // Both failure paths show the error state with a retry label.
                    @Override
                    public void onFailure(int code, String msg) {
                        showEmptyState(UserCoursesActivity.this, true);
                    }

                    @Override
                    public void onComplete() {
                        // Clearing loading here lets the next page or refresh through the guard in
                        // loadCourses.
                        loading = false;
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore(true);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showEmptyState(UserCoursesActivity.this, true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(PageInfo<CourseInfo> t) {
                        // Only a page with items is appended and makes the list visible. An empty
                        // page shows the empty state only when nothing has been loaded before.
                        if(t.getList() != null && t.getList().size() > 0) {
                            courses.addAll(t.getList());

                            adapter.addItems(t.getList(), true);

                            NetworkUtils.setVisibilityIfChanged(binding.listView, View.VISIBLE);
                            NetworkUtils.setVisibilityIfChanged(binding.imageView, View.GONE);
                            NetworkUtils.setVisibilityIfChanged(binding.textView, View.GONE);
                            NetworkUtils.setVisibilityIfChanged(binding.commonButton, View.GONE);
                        }else{
                            if(courses.size() <= 0) {
                                showEmptyState(UserCoursesActivity.this, false);
                                lastPage = false;
                                NetworkUtils.setVisibilityIfChanged(binding.listView, View.GONE);
                            }
                        }

                        // Example: a first page with isLastPage false moves pageNo to 2 for the
                        // next load-more, while true turns load-more off.
                        if(t.getIsLastPage()){
                            lastPage = true;
                            binding.refreshLayout.setNoMoreData(true);
                        }else{
                            pageNo++;
                            lastPage = false;
                        }
                    }
                }));
    }

    /**
     * error true shows load_failure with a try_again button; false shows empty_data with
     * all_courses. The list view itself is not changed here.
     */
    public static void showEmptyState(UserCoursesActivity activity, boolean error){
        NetworkUtils.setVisibilityIfChanged(activity.binding.imageView, View.VISIBLE);
        activity.binding.textView.setText(error ? R.string.load_failure : R.string.empty_data);
        NetworkUtils.setVisibilityIfChanged(activity.binding.textView, View.VISIBLE);
        if(!error){
            activity.binding.commonButton.setText(R.string.all_courses);
        }else{
            activity.binding.commonButton.setText(R.string.try_again);
        }
        NetworkUtils.setVisibilityIfChanged(activity.binding.commonButton, View.VISIBLE);
    }

    public final void refreshData(){
        // The first call builds the adapter over courses, makes this screen its item listener and
        // attaches the refresh and load-more listeners.
        if(adapter == null && adapter == null){
            courses.clear();

            if(adapter == null){
                adapter = new CourseAdapter(this, courses, R.layout.item_course, 2);
                binding.listView.setAdapter(adapter);
                adapter.itemListener = this;
            }

            binding.refreshLayout.setOnRefreshListener(new UserCoursesRefreshListener(this));
            binding.refreshLayout.setOnLoadMoreListener(new UserCoursesPullListener(this));
        }

        // A running request is left alone. Otherwise paging goes back to page 1, both lists are
        // emptied, load-more is turned back on and page 1 is fetched.
        if(loading || adapter == null) return;

        lastPage = false;
        pageNo = 1;
        courses.clear();
        adapter.clear(true);

        binding.refreshLayout.setNoMoreData(false);
        loadCourses();
    }

    @Override
    public void onClickView(@NonNull View view) {
        final int id = view.getId();
        if(id == R.id.title_back){
            finish();
        }else if(id == R.id.btn_add){
            Intent intent = new Intent();
            intent.setClass(this, AllCourseActivity.class);
            intent.putExtra("type", mode);
            startActivity(intent);
        }
    }

    @Override
    public void onItemBound(@NonNull View view, Object o) {
        final int id = view.getId();
        // Tapping a course opens its detail with is_my set to true.
        if(id == R.id.course_item_root){
            CourseInfo item = (CourseInfo) o;
            Intent intent = new Intent();
            intent.setClass(this, LessonDetailActivity.class);
            intent.putExtra("is_my", true);
            intent.putExtra("course", item);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1.
        refreshData();
    }

    @Override
    public void onPauseCleanup() {
        // Disposing the subscription means its onComplete may never run, so loading is reset here;
        // otherwise the next refreshData would return early.
        NetworkUtils.disposeQuietly(disposable);
        loading = false;
    }
}
