/*
 * Shows the user's own page: name and avatar, sport totals, today's plan entry and a menu of
 * linked screens. refreshList starts three requests, for sports totals, plan state and rank, each
 * through a callback object that is given this fragment. dirtyFlags collects finished steps
 * through markDirty, and flushIfComplete hides the loading indicator once the low four bits are
 * all set. bindPlan turns a UserPlanInfo into the plan card: not assigned, not started, expired,
 * completed, rest day, or today's session. A session LiveData sends integer codes to onChanged,
 * which redraws the summary, refreshes at once, or defers the refresh to onResume through
 * lazyInit.
 */
package com.x.fitness.fragments;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.bluetooth.callback.SessionManager;
import app.ui.MePlanCallback;
import app.ui.MeRankCallback;
import app.ui.MeSportSummaryCallback;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.SettingsActivity;
import com.x.fitness.activities.UserCoursesActivity;
import com.x.fitness.activities.UserDeviceActivity;
import com.x.fitness.activities.UserInfoActivity;
import com.x.fitness.activities.UserMedalsActivity;
import com.x.fitness.activities.UserPlanActivity;
import com.x.fitness.activities.UserSportTotalActivity;
import com.x.fitness.databinding.FragmentMeBinding;
import com.x.fitness.servdatas.PlanDetailInfo;
import com.x.fitness.servdatas.SummaryInfo;
import com.x.fitness.servdatas.UserInfo;
import com.x.fitness.servdatas.UserPlanInfo;

import java.util.Date;
import java.util.Objects;

/**
 *  我的
 * */
public class FragmentMe extends BaseFragment<FragmentMeBinding> implements Observer {

    /**
     * Loaded data. count feeds updateCountText, summary the sport-grade button, plan the schedule
     * button, and planDetail the summary redraw in onChanged. A null value means not loaded yet.
     */
    public Integer count;
    public SummaryInfo summary;
    public UserPlanInfo plan;
    public PlanDetailInfo planDetail;

    public FragmentMe() {}

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        // Observes with the fragment as lifecycle owner, so updates arrive only while it is at
        // least started and stop when it is destroyed.
        SessionManager.getInstance(null).liveData.mediator.observe(this, this);
    }

    @Override
    public void cancelRequest() {
        // Disposes the three stored handles, one for each kind of request started in refreshList.
        NetworkUtils.disposeQuietly(userDisposable);
        NetworkUtils.disposeQuietly(summaryDisposable);
        NetworkUtils.disposeQuietly(statsDisposable);
    }

    /**
     * Bit set of finished load steps. refreshList sets 0x01 once the profile is drawn and
     * markDirty adds further bits. flushIfComplete clears the whole value once 0x1, 0x2, 0x4 and
     * 0x8 are all present.
     */
    public int dirtyFlags = 0;
    public Disposable statsDisposable = null;
    public Disposable summaryDisposable = null;
    public Disposable userDisposable = null;

    @Override
    public void loadData() {
        binding.setHandler(this);
        binding.menuCourses.setHandler(this);
        binding.menuDevice.setHandler(this);
        binding.menuMedals.setHandler(this);
        binding.menuSettings.setHandler(this);
        refreshList();
    }

    @Override
    public void refreshList() {
        lazyInit = false;
        // With no user info there is nothing to request, so the method leaves without setting any
        // bit.
        if (SessionManager.getInstance(null).userInfo == null) {
            return;
        }

        setLoading(false, null);

        // Marks the profile step done before the name and avatar are drawn, so it counts even if
        // drawing fails below.
        dirtyFlags |= 0x01;
        Context context = getContext();
        if (context != null) {
            // Any exception while drawing the name or avatar is caught here, so the requests below
            // still start.
            try {
                UserInfo user = SessionManager.getInstance(null).userInfo;
                AppUtils.showUserName(binding.userName, user);
                AppUtils.loadAvatar(context, binding.avatar, user.getAvatarUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        NetworkUtils.disposeQuietly(userDisposable);
        MeSportSummaryCallback userCallback = new MeSportSummaryCallback(this);
        // Sports totals are fetched on the io scheduler and delivered on the main thread, where
        // the callback may update views.
        ApiFactory.createTokenService().getSportsTotal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(userCallback));

        NetworkUtils.disposeQuietly(summaryDisposable);
        MePlanCallback planCallback = new MePlanCallback(this);
        // Plan state goes through AppUtils with a callback holding this fragment. onChanged code 2
        // repeats only this step.
        AppUtils.fetchPlanState(planCallback);

        NetworkUtils.disposeQuietly(statsDisposable);
        MeRankCallback statsCallback = new MeRankCallback(this);
        // Rank is requested the same way, through its own callback object.
        AppUtils.requestRank(statsCallback);
    }

    /**
     * Sets the colour and label of a plan status view. Code 0 is not started in gray; 1 is not
     * completed and 2 is completed, both in the primary colour; 4 is expired in white. Any other
     * code keeps the current text and colour. The view is made visible in every case.
     */
    public final void setPlanStatusText(@NonNull TextView view, int statusCode) {
        Context context = view.getContext();
        switch (statusCode) {
            case 0:
                view.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                view.setText(R.string.plan_status_not_started);
                break;
            case 1:
                view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                view.setText(R.string.plan_status_not_completed);
                break;
            case 2:
                view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                view.setText(R.string.plan_status_whole_completed);
                break;
            case 4:
                view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                view.setText(R.string.plan_status_expired);
                break;
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void showPlanStatus(int statusCode) {
        // The status line replaces the summary: the summary is hidden and the status shows the
        // text for the code.
        NetworkUtils.setVisibilityIfChanged(binding.planSummary, View.GONE);
        setPlanStatusText(binding.planState, statusCode);
        NetworkUtils.setVisibilityIfChanged(binding.planState, View.VISIBLE);
    }

    /**
     * ORs the mask into dirtyFlags and returns the new value. For example, 0x3 with mask 0x4 gives
     * 0x7.
     */
    public static int markDirty(FragmentMe source, int mask) {
        return source.dirtyFlags = source.dirtyFlags | mask;
    }

    public static void flushIfComplete(FragmentMe source) {
        // Only when bits 0x1 to 0x8 are all set is the loading indicator hidden and every bit
        // cleared. For example, 0x7 keeps waiting, while 0x7 with 0x8 added gives 0xf and
        // completes. Higher bits play no part in the test.
        if ((source.dirtyFlags & 0xf) == 0xf) {
            source.dirtyFlags = 0;
            source.hideLoading();
        }
    }

    /**
     * Fills the plan card of source from planInfo, and stores today's entry in planDetail. Returns
     * early while the fragment is detached, since getContext is then null and no colour can be
     * resolved.
     */
    public static void bindPlan(FragmentMe source, UserPlanInfo planInfo) {
        Context context = source.getContext();
        if (context == null) {
            return;
        }

        source.plan = planInfo;
        // Clears the stored entry first, so an early return keeps nothing from the previous plan.
        source.planDetail = null;
        PlanDetailInfo planDetail = null;
        NetworkUtils.setVisibilityIfChanged(source.binding.planTitle, View.VISIBLE);

        // With no plan, the card shows only a title and a not-assigned message, with no button or
        // status.
        if (planInfo == null) {
            NetworkUtils.setVisibilityIfChanged(source.binding.planButton, View.GONE);
            NetworkUtils.setVisibilityIfChanged(source.binding.planState, View.GONE);
            NetworkUtils.setVisibilityIfChanged(source.binding.planSummary, View.VISIBLE);
            source.binding.planTitle.setText(R.string.skip_title);
            source.binding.planSummary.setText(R.string.plan_not_assigned);
            return;
        }

        if (AppUtils.isChinese(context)) {
            source.binding.planTitle.setText(planInfo.getName());
        } else {
            source.binding.planTitle.setText(planInfo.getNameEng());
        }
        // 如果全部完课, 不需要选择训练日
        if (planInfo.getStatus() != 2) {
            // Formats today and parses it back with the same pattern as the plan dates. This drops
            // the time of day, so the checks below compare calendar days only. For example, at
            // 15:30 a plan beginning today is not counted as still in the future.
            Date now = TimeFormatter.parseDateWithPattern(TimeFormatter.formatNow("yyyy-MM-dd"), "yyyy-MM-dd");
            try {
                Date date = TimeFormatter.parseDateWithPattern(planInfo.getBeginDate(), "yyyy-MM-dd");
                Objects.requireNonNull(date);
                // A begin date after today shows not started (0), and an end date before today
                // shows expired (4). The end day itself still counts as active.
                if (now.before(date)) {
                    source.showPlanStatus(0);
                    return;
                }
                date = TimeFormatter.parseDateWithPattern(planInfo.getEndDate(), "yyyy-MM-dd");
                Objects.requireNonNull(date);
                if (date.before(now)) {
                    source.showPlanStatus(4);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Takes the first entry whose date equals today, skipping entries that have no date.
            for (PlanDetailInfo detail : planInfo.getDetail()) {
                if (detail.getDate() != null) {
                    int compare = now.compareTo(TimeFormatter.parseDateWithPattern(detail.getDate(), "yyyy-MM-dd"));
                    if (compare == 0) {
                        planDetail = detail;
                        break;
                    }
                }
            }
        } else {
            // Status 2 means the whole plan is done, so no training day is looked up.
            source.showPlanStatus(2);
            return;
        }

        // Reads the context again before drawing and returns if the fragment has detached
        // meanwhile.
        context = source.getContext();
        if (context == null) {
            return;
        }
        source.planDetail = planDetail;

        // 休息日
        if (planDetail == null || planDetail.getStatus() == 3) {
            // No entry for today, or an entry with status 3, is shown as a rest day: only the
            // status line, with no button or summary.
            NetworkUtils.setVisibilityIfChanged(source.binding.planButton, View.GONE);
            NetworkUtils.setVisibilityIfChanged(source.binding.planSummary, View.GONE);
            source.binding.planState.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            source.binding.planState.setText(R.string.week_rest);
            NetworkUtils.setVisibilityIfChanged(source.binding.planState, View.VISIBLE);
            return;
        }

        // The summary joins total minutes, distance and calories, each followed by its unit
        // string.
        String text, summary = planDetail.getTotalTime() + context.getString(R.string.sport_unit_minute) + " ";
        if (AppUtils.isChinese(context)) {
            text = planDetail.getName();
        } else {
            text = planDetail.getNameEng();
        }
        // Unit type 0 keeps kilometres. Any other value converts at 0.6214 miles per kilometre, so
        // 5 km gives 3.107 before ByteUtils.round.
        if (AppUtils.getUnitType(context) == 0) {
            summary += (planDetail.getTotalDistance() + context.getString(R.string.sport_unit_kilometer) + " ");
        } else {
            // 英里
            float miles = planDetail.getTotalDistance() * 0.6214f;
            summary += (app.util.io.ByteUtils.round(miles) + context.getString(R.string.sport_unit_mile) + " ");
        }
        summary += (planDetail.getTotalCalorie() + context.getString(R.string.sport_unit_calorie));
        source.binding.planSummary.setText(summary);

        // The status line shows the session name for the current language. It is hidden when that
        // name is null or empty.
        if (TextUtils.isEmpty(text)) {
            NetworkUtils.setVisibilityIfChanged(source.binding.planState, View.GONE);
        } else {
            source.binding.planState.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            source.binding.planState.setText(text);
            NetworkUtils.setVisibilityIfChanged(source.binding.planState, View.VISIBLE);
        }

        source.setPlanStatusText(source.binding.planButton, planDetail.getStatus() == 4 ? 2 : 1);

        // An entry with status 4 gets the cancel label in the primary colour; any other status
        // gets the start label in white.
        if (planDetail.getStatus() == 4) {
            source.binding.planButton.setText(R.string.btn_cancel);
            source.binding.planButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            source.binding.planButton.setText(R.string.start_training);
            source.binding.planButton.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        NetworkUtils.setVisibilityIfChanged(source.binding.planButton, View.VISIBLE);
        NetworkUtils.setVisibilityIfChanged(source.binding.planSummary, View.VISIBLE);
    }

    public static void updateCountText(FragmentMe source) {
        // The label is followed by count, with 0 shown while count is still null.
        String text = source.getString(R.string.my_sport_order_no) + (source.count == null ? 0 : source.count);
        source.binding.orderNo.setText(text);
    }

    @Override
    public void onChanged(Object o) {
        // Values are integer codes from the session LiveData; null is ignored, and a non-Integer
        // value would fail the cast below.
        if (o == null) {
            return;
        }
        switch (((Integer) o)) {
            case 0:
                // Code 0 rebuilds only the summary text of today's entry, using the current unit
                // setting, and only while the summary is shown. It builds the same text as
                // bindPlan.
                Context context = getContext();
                if (planDetail != null) {
                    if (binding.planSummary.getVisibility() == View.VISIBLE && context != null) {
                        String summary = planDetail.getTotalTime() + context.getString(R.string.sport_unit_minute) + " ";
                        if (AppUtils.getUnitType(context) == 0) {
                            summary += (planDetail.getTotalDistance() + context.getString(R.string.sport_unit_kilometer) + " ");
                        } else {
                            // 英里
                            float miles = planDetail.getTotalDistance() * 0.6214f;
                            summary += (app.util.io.ByteUtils.round(miles) + context.getString(R.string.sport_unit_mile) + " ");
                        }
                        summary += (planDetail.getTotalCalorie() + context.getString(R.string.sport_unit_calorie));
                        binding.planSummary.setText(summary);
                    }
                }
                break;
            case 1:
                // Code 1 marks the page stale. It refreshes at once only when this is
                // HomeActivity's current page and permissions are granted; otherwise onResume
                // picks up lazyInit, which refreshList clears.
                lazyInit = true;
                if (getActivity() instanceof HomeActivity) {
                    if (((HomeActivity)getActivity()).isCurrentFragment(this)) {
                        if (((HomeActivity) getActivity()).permissionsGranted) {
                            refreshList();
                        }
                    }
                }
                break;
            case 2:
                // Code 2 refetches the plan only while this page is current; otherwise lazyInit
                // defers a full refresh to onResume.
                if (getActivity() instanceof HomeActivity
                        && ((HomeActivity)getActivity()).isCurrentFragment(this)) {
                    NetworkUtils.disposeQuietly(summaryDisposable);
                    MePlanCallback callback = new MePlanCallback(this);
                    AppUtils.fetchPlanState(callback);
                } else {
                    lazyInit = true;
                }
                break;
            default:
                // Any other code refreshes at once.
                refreshList();
                break;
        }
    }

    @Override
    public void onClickView(@NonNull View v) {
        int id = v.getId();
        // Each branch sets the target of this intent; the branches that return never reach
        // startActivity.
        Intent intent = new Intent();
        Object tag = v.getTag();

        if (id == R.id.btn_my_schedule) {
            // Without a loaded plan, the schedule button switches HomeActivity to tab 1 instead of
            // opening a screen.
            if (plan != null) {
                intent.setClass(getActivity(), UserPlanActivity.class);
                intent.putExtra("plan", plan);
            } else {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity)getActivity()).selectTab(1);
                    return;
                }
            }
        } else if (id == R.id.btn_sport_grade) {
            // The totals screen needs the loaded summary; without it the tap does nothing.
            if (summary == null) {
                return;
            }
            intent.setClass(getActivity(), UserSportTotalActivity.class);
            intent.putExtra("summary", summary);
        } else if (id == R.id.avatar) {
            intent.setClass(getActivity(), UserInfoActivity.class);
        } else if (id == R.id.menu_item) {
            // Menu items carry their index as an Integer tag: 0 for courses, 1 for devices, 2 for
            // medals, 3 for settings.
            if (!(tag instanceof Integer)) {
                return;
            }
            int index = (int) tag;

            if (index == 0) {
                // 我的课程
                intent.setClass(getActivity(), UserCoursesActivity.class);
            } else if (index == 1) {
                // 我的设备
                intent.setClass(getActivity(), UserDeviceActivity.class);
            } else if (index == 2) {
                // 我的勋章
                intent.setClass(getActivity(), UserMedalsActivity.class);
            } else if (index == 3) {
                // 系统设置
                intent.setClass(getActivity(), SettingsActivity.class);
            }
        } else if (id == R.id.btn_refresh_user || id == R.id.head_device) {
            // The refresh button and the device header ask HomeActivity to check permissions again
            // with requestType 0, and start no activity.
            if (getContext() != null) {
                if ((getActivity() instanceof HomeActivity)) {
                    HomeActivity home = (HomeActivity) getActivity();
                    home.requestType = 0;
                    home.checkPermissions(false, false);
                }
            }
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes when a refresh was deferred, when nothing has been shown yet, or when not all
        // four bits are set. flushIfComplete resets dirtyFlags to 0, which is below 0xf, so a
        // completed load also refreshes on the next resume.
        if (lazyInit || (dirtyFlags == 0 && binding.userName.getText().toString().length() <= 0)
                || dirtyFlags < 0xf) {
            refreshList();
        }
    }

    public FragmentMe(int layoutResId) {
        super(layoutResId);
    }
}
