/*
 * Shows the user's medals in a paged grid with pull-to-refresh and load-more, plus a detail dialog
 * for a tapped medal. refreshData builds the adapter once, resets paging, fetches page 1 through
 * loadNextPage and sends a rank request; each later load-more fetches the next page of eight. The
 * loading flag keeps page requests from overlapping, and lastPageReached stops paging once the
 * server marks a page as the last. medals and the adapter are cleared and filled together so they
 * hold the same items.
 */
package com.x.fitness.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.listeners.UserMedalsCallback;
import app.listeners.UserMedalsLoadMoreListener;
import app.listeners.UserMedalsRefreshListener;
import app.adapter.MedalItemBinder;
import app.dialog.MedalDetailDialog;
import app.bluetooth.callback.SessionManager;
import app.net.api.ApiFactory;
import app.net.api.ResultCallback;
import app.net.api.DcResponseObserver;
import b.i.a.util.TimeFormatter;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.databinding.AcUserMedalBinding;
import com.x.fitness.servdatas.MedalInfo;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.UserInfo;

import java.util.ArrayList;
import java.util.Date;

public class UserMedalsActivity extends BaseActivity<AcUserMedalBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Mirrors the adapter's items: both are cleared on refresh and both receive each page.
     */
    public final ArrayList<MedalInfo> medals = new ArrayList<>();
    public MedalItemBinder medalAdapter;

    /**
     * Items per request, also passed to the adapter.
     */
    public final int pageSize = 8;

    /**
     * True from the start of a page request until onComplete or onPauseCleanup; while it is set,
     * loadNextPage and refreshData skip their work.
     */
    public boolean loading = false;
    public boolean lastPageReached = false;

    /**
     * Next page to request, starting at 1. It advances only after a successful page that is not
     * the last.
     */
    public int pageNumber = 1;

    public Disposable refreshDisposable = null;
    public Disposable requestDisposable = null;

    public MedalDetailDialog medalDetailDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_medal;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setTextColor(ContextCompat.getColor(this, 2131099884));
        binding.titleBar.titleText.setText(2131755360);
        binding.titleBar.iconImage.setImageResource(2131558473);
        binding.titleBar.setHandler(this);

        UserInfo userInfo = SessionManager.getInstance(null).userInfo;

        AppUtils.showUserName(binding.secondTextView, userInfo);
        AppUtils.loadAvatar(this, binding.imageView, userInfo.getAvatarUrl());

        // The count shows 0 until data arrives.
        medals.clear();
        showMedalCount(medals.size());
        refreshData();
    }

    public final void loadNextPage() {
        // There is nothing to fetch, so only the refresh indicator is closed.
        if (lastPageReached || loading) {
            binding.refreshLayout.finishRefresh();
        } else {
            showDialogWithListener(false, null);
            // Any earlier request is disposed before the flag is set and a new one is subscribed.
            NetworkUtils.disposeQuietly(requestDisposable);
            loading = true;
            // The request runs on an IO thread and its results arrive on the main thread, so the
            // callbacks can touch views.
            ApiFactory.createTokenService().getMedals(pageNumber, pageSize).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DcResponseObserver(new ResultCallback() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Kept so that onPauseCleanup and the next call can cancel it.
                            requestDisposable = d;
                        }

                        @Override
                        public void onSuccess(Object object) {
                            final PageInfo medalInfos = (PageInfo) object;
                            medals.addAll(medalInfos.getList());
                            medalAdapter.addItems(medalInfos.getList(), true);

                            // For example, page 1 with isLastPage false moves pageNumber to 2; a
                            // last page instead turns off load-more.
                            if (!medalInfos.getIsLastPage()) {
                                pageNumber++;
                            } else {
                                binding.refreshLayout.setNoMoreData(true);
                                lastPageReached = true;
                            }

                            binding.refreshLayout.finishLoadMore(true);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            binding.refreshLayout.finishLoadMore(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.refreshLayout.finishLoadMore(true);
                        }

                        @Override
                        public void onComplete() {
                            // Besides onPauseCleanup, this is the only place that clears loading,
                            // so further loads wait for it.
                            loading = false;
                            binding.refreshLayout.finishRefresh();
                            dismissDialog();
                        }
                    }));
        }
    }

    public final void refreshData() {
        // The first call builds the adapter and attaches the refresh and load-more listeners;
        // later calls go straight to the reset.
        if (medalAdapter == null && medalAdapter == null) {
            medals.clear();
            if (medalAdapter == null) {
                medalAdapter = new MedalItemBinder(this, medals, 2131492990, pageSize);
                medalAdapter.itemListener = this;
            }
            binding.gridView.setAdapter(medalAdapter);
            binding.refreshLayout.setOnRefreshListener(new UserMedalsRefreshListener(UserMedalsActivity.this));
            binding.refreshLayout.setOnLoadMoreListener(new UserMedalsLoadMoreListener(UserMedalsActivity.this));
        }

        // Skipped while a page is loading. Otherwise the paging state, the list and the adapter
        // are reset and page 1 is fetched.
        if (!loading && this.medalAdapter != null) {
            binding.refreshLayout.setNoMoreData(false);
            lastPageReached = false;
            pageNumber = 1;
            medals.clear();
            medalAdapter.clear(true);
            loadNextPage();

            // The earlier refreshDisposable is dropped before the rank request, whose result goes
            // to UserMedalsCallback.
            NetworkUtils.disposeQuietly(refreshDisposable);
            AppUtils.requestRank(new UserMedalsCallback(UserMedalsActivity.this));
        }
    }

    public final void showMedalCount(int count) {
        // The count is placed between two resource strings.
        String value = getString(2131755220) + count + getString(2131755361);
        binding.firstTextView.setText(value);
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
        if (view.getId() == R.id.roundImageView) {
            if (data instanceof MedalInfo) {
                MedalInfo entity = (MedalInfo) data;
                // One dialog is created once and refilled for every tapped medal.
                if (medalDetailDialog == null) {
                    medalDetailDialog = new MedalDetailDialog(this);
                }
                MedalDetailDialog dialog = medalDetailDialog;
                Context context = dialog.getContext();
                if (entity != null && context != null) {
                    // An empty name clears the text, so the previous medal's name does not remain.
                    if (!TextUtils.isEmpty(entity.getMedalName())) {
                        dialog.binding.nameText.setText(entity.getMedalName());
                    } else {
                        dialog.binding.nameText.setText("");
                    }

                    // medal icon, with the default icon as placeholder and thumbnail
                    if (TextUtils.isEmpty(entity.getMedalUrl())) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(2131558476).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(dialog.binding.medalImage);
                    } else {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(entity.getMedalUrl()).placeholder(2131558476))
                                .thumbnail((RequestBuilder) Glide.with(context).load(2131558476).centerCrop()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(dialog.binding.medalImage);
                    }

                    // Progress shows only for a medal not yet earned and is capped at 100: a
                    // progress of 130 shows a full bar and "100%".
                    if (!entity.isHas() && entity.getProgress() != null) {
                        NetworkUtils.setVisibilityIfChanged(dialog.binding.progressBar, View.VISIBLE);
                        dialog.binding.progressBar.setProgress(Math.min(entity.getProgress().intValue(), 100));
                        NetworkUtils.setVisibilityIfChanged(dialog.binding.progressText, View.VISIBLE);
                        dialog.binding.progressText.setText(String.format(NetworkUtils.getLocale(context), "%d%%",
                                Integer.valueOf(Math.min(entity.getProgress().intValue(), 100))));
                    } else {
                        NetworkUtils.setVisibilityIfChanged(dialog.binding.progressBar, View.GONE);
                        NetworkUtils.setVisibilityIfChanged(dialog.binding.progressText, View.GONE);
                    }

                    if (entity.isHas()) {
                        // An earned medal with a time shows that time formatted and followed by a
                        // resource string; if formatting throws, the raw number is shown instead.
                        if (entity.getCreateTime() != null) {
                            NetworkUtils.setVisibilityIfChanged(dialog.binding.statusText, View.GONE);
                            NetworkUtils.setVisibilityIfChanged(dialog.binding.timeText, View.VISIBLE);
                            String timeText;
                            try {
                                timeText = TimeFormatter.formatDate(new Date(entity.getCreateTime().longValue()), "yyyy-MM-dd HH:mm:ss")
                                        + context.getString(2131755232);
                            } catch (Exception e) {
                                timeText = entity.getCreateTime() + context.getString(2131755232);
                            }
                            dialog.binding.timeText.setText(timeText);
                        } else {
                            NetworkUtils.setVisibilityIfChanged(dialog.binding.timeText, View.GONE);
                            NetworkUtils.setVisibilityIfChanged(dialog.binding.statusText, View.VISIBLE);
                            dialog.binding.statusText.setText(2131755229);
                        }
                    } else {
                        // An unearned medal hides the time and shows a status text.
                        NetworkUtils.setVisibilityIfChanged(dialog.binding.timeText, View.GONE);
                        dialog.binding.statusText.setText(2131755695);
                        NetworkUtils.setVisibilityIfChanged(dialog.binding.statusText, View.VISIBLE);
                    }
                }

                // show is skipped when the dialog is already up, so its content is refreshed in
                // place.
                if (!medalDetailDialog.isShowing()) {
                    medalDetailDialog.show();
                }
            }
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the detail dialog when the screen pauses.
        if (medalDetailDialog != null && medalDetailDialog.isShowing()) {
            medalDetailDialog.dismiss();
        }
    }

    @Override
    public void onPauseCleanup() {
        // Cancels both the page request and the rank request.
        NetworkUtils.disposeQuietly(requestDisposable);
        NetworkUtils.disposeQuietly(refreshDisposable);
        // A page that was loading is cut off, so loading is reset, both indicators are closed and
        // the progress dialog is dismissed. Without the reset, later refreshData and loadNextPage
        // calls would keep skipping if no onComplete arrives.
        if (loading) {
            loading = false;
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore(false);
            dismissDialog();
        }
    }
}
