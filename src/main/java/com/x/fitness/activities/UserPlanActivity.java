/*
 * Shows one user plan, passed in as a serialized extra under "plan", with its cover, name, dates,
 * progress totals, a horizontal list of plan days and a chart for the selected day. initViews sets
 * up the chart axes, derives a status from the plan dates, and calls setupWeekList, which fills
 * dayList, picks today's entry or the first day, and hands that day to showDayDetail. Tapping a
 * day goes through onItemBound back into showDayDetail. That method stores selectedDetail and the
 * inherited mode field, and onBluetoothReady later reads both to start a session or open the
 * device search screen. The delete action asks for confirmation first and reports the result
 * through a callback that holds this activity.
 */
package com.x.fitness.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.io.ByteUtils;
import app.listeners.IntegerLabelFormatter;
import app.listeners.UserPlanCallback;
import app.listeners.UserPlanScrollReset;
import app.dialog.UnbindThirdIdDialog;
import app.model.CalendarDay;
import app.holder.PlanStepsHolder;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import b.i.a.callback.SimpleActionListener;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.custom.SecondMinuteFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.x.fitness.R;
import com.x.fitness.adapters.WeekListAdapter;
import com.x.fitness.databinding.AcUserPlanBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.PlanDetailInfo;
import com.x.fitness.servdatas.PlanStepInfo;
import com.x.fitness.servdatas.UserPlanInfo;
import com.x.fitness.views.HorizontalRecyclerView;
import com.x.fitness.views.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 日计划 详情
 */
public class UserPlanActivity extends BluetoothPermissionsActivity<AcUserPlanBinding>
        implements SimpleActionListener {

    /**
     * Pending request handle; it is disposed quietly both in onPauseCleanup and before a delete
     * request starts.
     */
    public Disposable requestTask = null;

    public UserPlanInfo planInfo; // 用户日计划列表信息

    /**
     * Days of the plan in display order, filled by setupWeekList and shared by reference with
     * weekAdapter, so changes to selection flags show after notifyDataSetChanged.
     */
    public final List<CalendarDay> dayList = new ArrayList<>();

    public WeekListAdapter weekAdapter; // 日期列表 适配器

    /**
     * Created lazily on the first delete tap and then reused, so its callback is wired only once.
     */
    public UnbindThirdIdDialog confirmDialog;


    /**
     * Read by onBluetoothReady for the total time and steps, so it must be set by showDayDetail
     * before a session can start.
     */
    public PlanDetailInfo selectedDetail; // 当前选中的计划详情

    /**
     * Index into dayList of the highlighted day; -1 means nothing is selected yet.
     */
    public int selectedIndex = -1; // 当前选中日期的下标

    /**
     * Today's date at midnight, from formatting now as yyyy-MM-dd and parsing it back. It is set
     * only when the plan status is not 2, and setupWeekList compares against it only for status 1.
     */
    public Date today;

    @Override
    public void onPauseCleanup() {
        // Cancels any in-flight request so it cannot update this screen after it pauses.
        NetworkUtils.disposeQuietly(requestTask);
    }

    /**
     * Cancelling the delete dialog needs no action; the dialog closes on its own.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_plan;
    }

    /**
     * Builds the whole screen from the "plan" extra. When there is no intent, planInfo stays null
     * and the activity finishes.
     */
    @Override
    public void initViews() {

        binding.titleBar.tvTitle.setText(R.string.user_plan);
        binding.titleBar.tvRight.setText(R.string.del);
        NetworkUtils.setVisibilityIfChanged(binding.titleBar.tvRight, View.VISIBLE);

        binding.titleBar.setClickHandler(this);

        Intent intent = getIntent();
        if (intent != null) {
            planInfo = (UserPlanInfo) intent.getSerializableExtra("plan");

            // --- 设置运动趋势 图表 ---
            binding.chart.setBackgroundColor(ContextCompat.getColor(this, R.color.c_ffffff));

            // The chart is display only: touch, drag, scale and pinch are all turned off below, so
            // it never needs gesture handling.
            binding.chart.getDescription().setEnabled(false); // 隐藏表说明文字
            binding.chart.setTouchEnabled(false);

            binding.chart.setDrawGridBackground(false);
            binding.chart.setDragEnabled(false);
            binding.chart.setScaleEnabled(false);
            binding.chart.setPinchZoom(false);

            binding.chart.getLegend().setEnabled(false); // 隐藏图例

            // ---- x ----
            int textSize = getResources().getDimensionPixelSize(R.dimen.t14);
            int mainColor = ContextCompat.getColor(this, R.color.text_color_base);
            int secondColor = ContextCompat.getColor(this, R.color.c_eeeeee);

            XAxis xAxis = binding.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setXOffset(10);
            xAxis.setTextSize(textSize);
            xAxis.setTextColor(mainColor);
            xAxis.setAxisLineColor(secondColor);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            // Both axes start at zero because step times and speed or gradient values are never
            // shown below zero.
            xAxis.setAxisMinimum(0);

            // ---- y ----
            // 获得左侧坐标轴
            YAxis leftAxis = binding.chart.getAxisLeft();
            // Only the left axis is used; setAxisDependency(LEFT) in showDayDetail ties both data
            // sets to it.
            binding.chart.getAxisRight().setEnabled(false);

            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 绘制在图表的外部（默认是内部绘制）

            leftAxis.setSpaceTop(this.getResources().getDimensionPixelOffset(R.dimen.dp_19)); // 顶部的空间应该是图表顶部值和y轴上最高值之间的余量
            // Forcing exactly three labels keeps the grid fixed at three lines, whatever maximum
            // showDayDetail later sets.
            leftAxis.setLabelCount(3, true); // 目标：尝试使用给定的标签计数置轴上的标签数
            leftAxis.setTextColor(mainColor);
            leftAxis.setAxisLineColor(secondColor);
            leftAxis.setGridColor(secondColor);
            leftAxis.setTextSize(textSize);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGranularityEnabled(false); // 如果是真的，enfored的最小轴间隔为1.0
            leftAxis.setAxisMinimum(0);

            // 计划封面图
            if (planInfo.getCoverUrls() != null &&
                    planInfo.getCoverUrls().size() > 0 &&
                    planInfo.getCoverUrls().get(0) != null &&
                    planInfo.getCoverUrls().get(0).length() > 0) {
                // Uses the first cover URL only when the list exists and that entry is non-null
                // and non-empty; the default image is the placeholder and the thumbnail while it
                // loads.
                Glide.with(this)
                        .load(planInfo.getCoverUrls().get(0))
                        .placeholder(R.mipmap.ic_default)
                        .thumbnail(Glide.with(this).load(R.mipmap.ic_default).centerCrop())
                        .centerCrop().into(binding.ivCover);

            } else {

                // Without a usable URL, the default image is loaded directly.
                Glide.with(this)
                        .load(R.mipmap.ic_default)
                        .centerCrop().into(binding.ivCover);
            }


            // 设置计划名称
            if (AppUtils.isChinese(this)) {
                // Picks the Chinese or English plan name from the device language.
                binding.tvPlanName.setText(planInfo.getName());
            } else {
                binding.tvPlanName.setText(planInfo.getNameEng());
            }


            // 开始时间
            Date planBegin = TimeFormatter.parseDate(planInfo.getBeginDate());
            binding.tvBeginDate.setText(TimeFormatter.formatDate(planBegin, "yyyy/MM/dd"));

            // 结束时间
            Date planEnd = TimeFormatter.parseDate(planInfo.getEndDate());
            binding.tvEndDate.setText(TimeFormatter.formatDate(planEnd, "yyyy/MM/dd"));

            // Status 2 (all complete) comes straight from the server, skips the date checks, and
            // hides the start button.
            if (planInfo.getStatus() == 2) {

                setStatusText(binding.tvStatus, 2);
                NetworkUtils.setVisibilityIfChanged(binding.btnStart, View.GONE);
                setupWeekList(2);

            } else {
                //用户当前时间
                String curDate = TimeFormatter.formatNow("yyyy-MM-dd");
                // Formatting now and parsing it again drops the time of day, so the comparisons
                // below work on whole days.
                today = TimeFormatter.parseDateWithPattern(curDate, "yyyy-MM-dd");
                // 设置状态提示
                int status = 1; // 0:未开始, 1:已开始, 2:已全部完成, 3:已提前完成, 4:已过期

                // Begin and end dates are inclusive. If today equals the end date,
                // d2.before(today) is false and status stays 1; only a date strictly before begin
                // gives 0, and one strictly after end gives 4.
                try {
                    Date d1 = TimeFormatter.parseDateWithPattern(planInfo.getBeginDate(),
                            "yyyy-MM-dd");
                    // A null parse throws here and is caught below. The status then keeps its
                    // current value, which is 1 unless the begin check already changed it.
                    Objects.requireNonNull(d1);
                    if (today.before(d1)) {
                        // 未开始：计划的开始时间大于今天
                        binding.btnStart.setVisibility(View.GONE);
                        status = 0;
                    } else {
                        Date d2 = TimeFormatter.parseDateWithPattern(planInfo.getEndDate(),
                                "yyyy-MM-dd");
                        Objects.requireNonNull(d2);
                        if (d2.before(today)) {
                            // 已过期：计划的结束时间小于今天
                            binding.btnStart.setVisibility(View.GONE);
                            status = 4;
                        } else {
                            // 正常状态（开始日期 < = 今天 < = 结束日期）
                            status = 1;
                        }
                    }

                    setStatusText(binding.tvStatus, status);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when parsing fails, the status label is still drawn with whatever
                    // status was reached.
                    setStatusText(binding.tvStatus, status);
                }

                // 设置计划日期列表
                setupWeekList(status);
            }


            // 设置 计划汇总信息
            StringBuilder ssbBegin = new StringBuilder();

            int unitLen;

            // 距离单位：0 为公制
            if (AppUtils.getUnitType(this) == 0) {
                ssbBegin.append(ByteUtils.roundValue(planInfo.getAddUpDistance().floatValue()));   // 已完成距离
                ssbBegin.append("/");
                ssbBegin.append(ByteUtils.roundValue(planInfo.getDistance().floatValue()));         // 总距离
                ssbBegin.append(" ");
                ssbBegin.append(getString(R.string.distance_m));

                // The unit length tells setSpannableText where the bold number part ends, so it
                // must match the exact unit string that was appended.
                unitLen = getString(R.string.distance_m).length();
            } else {

                // 英里
                ssbBegin.append(ByteUtils.roundValue(planInfo.getAddUpDistance().floatValue()
                        * 0.6214F));   // 已完成距离
                ssbBegin.append("/");
                ssbBegin.append(ByteUtils.roundValue(planInfo.getDistance().floatValue()
                        * 0.6214F));         // 总距离
                ssbBegin.append(" ");
                ssbBegin.append(getString(R.string.distance_f));
                unitLen = getString(R.string.distance_f).length();
            }

            int summaryTextSize = this.getResources().getDimensionPixelSize(R.dimen.t34);

            setSpannableText(ssbBegin, summaryTextSize, unitLen, binding.tvDistance);
            // ---- 显示日期 ----
            ssbBegin.delete(0, ssbBegin.length());

            // Completed days over total days, for example 3/30 followed by the localized days
            // word.
            ssbBegin.append(planInfo.getAddDays()); // 整个计划的 天数
            ssbBegin.append("/");
            ssbBegin.append(planInfo.getDays());
            ssbBegin.append(" ");
            ssbBegin.append(getString(R.string.days));

            setSpannableText(ssbBegin, summaryTextSize,
                    getString(R.string.days).length(), binding.tvDays);

            // ---- 显示 卡路里 ----
            ssbBegin.delete(0, ssbBegin.length());
            // Calories are cut to whole numbers with intValue, so fractions are dropped, not
            // rounded.
            ssbBegin.append(planInfo.getAddUpCalorie().intValue());   // 已完成大卡
            ssbBegin.append("/");
            ssbBegin.append(planInfo.getCalorie().intValue());        // 总大卡
            ssbBegin.append(getString(R.string.k_cal));

            setSpannableText(ssbBegin, summaryTextSize,
                    getString(R.string.k_cal).length(), binding.tvCalorie);

            // ---- 设置开始按钮事件 ----
            binding.btnStart.setOnClickListener(this::onClickView);
        }

        // Without the extra, the screen cannot show anything and closes at once.
        if (planInfo == null) {
            finish();
        }

        // Posted so that it runs on the UI thread after initViews returns and the views have been
        // laid out.
        binding.scrollView.post(new UserPlanScrollReset(this));

    }

    @Override
    public void onBluetoothReady() {

        // The currently connected device may be null; that case goes to the search screen below.
        BatchDeviceInfo con = SessionManager.getInstance(null).deviceManager.currentDevice;

        // The plan step total time is in minutes while SportsMode takes seconds, so 30 minutes
        // is passed as 1800. planId must be a numeric string or parseLong throws.
        SportsMode params = new SportsMode(mode, 6, selectedDetail.getTotalTime() * 60,
                Long.parseLong(planInfo.getPlanId()));
        // A session starts directly only when a device is connected and its type matches the
        // selected day's mode; a device of another type is treated as not connected.
        if (con != null && con.deviceInfo.type == mode) {
            // 设备已经连接好了
            params.setDevConnected(true);
            // Passes the plan id and the selected day's steps along with the session parameters.
            SessionManager.getInstance(null).deviceState.startSession(this,
                    params, null, null, null, planInfo.getId(), selectedDetail.getSteps());

        } else {

            if (selectedDetail != null) {

                // Steps are posted on the EventBus only when there are any, so the search screen
                // can pick them up after it connects.
                if (selectedDetail.getSteps() != null && selectedDetail.getSteps().size() > 0) {
                    PlanStepsHolder event = new PlanStepsHolder();
                    event.steps = selectedDetail.getSteps();
                    event.title = planInfo.getId();
                    EventBus.getDefault().post(event);
                }
            }

            // 设备未连接
            Intent intent = new Intent();
            intent.setClass(this, BluetoothSearchActivity.class);
            // The search screen gets the same parameters as a direct start, with the connected
            // flag left unset.
            intent.putExtra("mode", params);
            startActivity(intent);

        }

    }

    /**
     * Handles taps on a day cell. The view tag must hold that day's position, which indexes both
     * dayList and planInfo's detail list, so the two lists must stay in the same order.
     */
    @Override
    public void onItemBound(@NonNull View view, Object obj) {
        if (view.getId() == R.id.rl_offset) {
            // 显示 详情
            if (obj instanceof CalendarDay) {
                CalendarDay item = (CalendarDay) obj;

                // Clears the previous highlight first, with a bounds check so the starting value
                // of -1 is skipped.
                if (selectedIndex >= 0 && selectedIndex < dayList.size()) {
                    dayList.get(selectedIndex).setSelected(false);
                }

                item.setSelected(true);

                selectedIndex = (int) view.getTag();
                // A full refresh redraws both the old and the new selected cells.
                weekAdapter.notifyDataSetChanged();

                // 更新 周 月
                String month = item.getYear() + "-" +
                        String.format("%02X:", item.getMonth());
                binding.tvYearMonth.setText(month);

                // 设置 详情信息
                int position = (int) view.getTag();

                // showDayDetail writes tvYearMonth again from the detail's own date, so the text
                // set just above is replaced.
                showDayDetail(planInfo.getDetail().get(position));

            }
        }
    }

    /**
     * Confirming the delete dialog cancels any pending request, shows a loading message, and sets
     * the plan's status to 3, the code this screen treats as ended early. The result arrives
     * through UserPlanCallback.
     */
    @Override
    public void onConfirm() {
        NetworkUtils.disposeQuietly(requestTask);
        showLoadingMessage(getString(R.string.deleting));
        AppUtils.updatePlanStatus(planInfo.getId(), 3, new UserPlanCallback(this));
    }


    /**
     * 设置 计划文字
     *
     * @param view 视图
     */
    public final void setStatusText(@NonNull TextView view, int type) {

        Context context = view.getContext();
        switch (type) {
            case 1:
                // 已开始
                view.setTextColor(ContextCompat.getColor(context,
                        R.color.c_eb281e));
                view.setText(R.string.plan_status_started);
                break;
            case 2:
                // 完成
                view.setTextColor(ContextCompat.getColor(context,
                        R.color.c_eb281e));
                view.setText(R.string.plan_status_end);
                break;

            case 4:
                // 已过期
                view.setTextColor(ContextCompat.getColor(context, R.color.text_color_base));
                view.setText(R.string.has_expired);
                break;

            case 0:
                // 未开始
                view.setTextColor(ContextCompat.getColor(context, R.color.text_color_base_hint));
                view.setText(R.string.not_started);
                break;

            default:
                break;
        }

    }

    /**
     * Makes the part before the slash red, bold and large, and the slash and total bold and large.
     * Example: "12/30 km" with unitLen 2 gives firstUnitIndex 2 and secondUnitIndex 8-2-1=5, so
     * "12" is red, "/30" is bold and large, and " km" keeps the default style.
     */
    public final void setSpannableText(@NonNull StringBuilder builder, int textSize, int unitLen,
                                       @NonNull TextView txt) {

        SpannableString content = new SpannableString(builder.toString());

        // The text must contain a slash; indexOf returns -1 otherwise, and setSpan rejects a
        // negative end.
        int firstUnitIndex = builder.toString().indexOf("/");
        // The extra minus one assumes a single space between the total and the unit, as the
        // distance and days lines append.
        int secondUnitIndex = builder.toString().length() - unitLen - 1;

        // 设置 第一个文字的颜色
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_eb281e)),
                0, firstUnitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 第一个文字的大小
        content.setSpan(new AbsoluteSizeSpan(textSize, false),
                0, firstUnitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 第一个文字的 样式
        content.setSpan(new StyleSpan(Typeface.BOLD),
                0, firstUnitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 第二个文字的大小
        content.setSpan(new AbsoluteSizeSpan(textSize, false),
                firstUnitIndex, secondUnitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 第二个文字的 样式
        content.setSpan(new StyleSpan(Typeface.BOLD),
                firstUnitIndex, secondUnitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 文字
        txt.setText(content);

    }

    /**
     * 设置 周列表
     *
     * @param status 0:未开始, 1:已开始, 2:已全部完成, 4:已过期
     */
    public final void setupWeekList(int status) {


        PlanDetailInfo selectedPlan = null;
        CalendarDay calendarDay = null;

        Calendar calendar = Calendar.getInstance();
        String[] arr = getResources().getStringArray(R.array.week);
        for (PlanDetailInfo item : planInfo.getDetail()) {
            try {
                String day = item.getDate();
                // Dates are expected as year-month-day split on dashes; a malformed date throws,
                // is caught and logged, and that entry is left out of dayList.
                String[] days = day.split("-");

                calendarDay = new CalendarDay(
                        Integer.parseInt(days[0]),
                        Integer.parseInt(days[1]),
                        Integer.parseInt(days[2]),
                        item.getStatus() == 3);
                // Calendar months start at zero, hence the minus one; the time is set to midnight.
                calendar.set(calendarDay.getYear(), calendarDay.getMonth() - 1, calendarDay.getDay(),
                        0, 0);

                // 周一为 0，周日为 6
                int index = calendar.get(Calendar.DAY_OF_WEEK) - 2;
                if (index < 0) {
                    index = 6;
                }

                calendarDay.setWeekDay(arr[index]);
                dayList.add(calendarDay);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // 已开始
            if (status == 1) {

                // Only a started plan looks for today; then the matching day is selected,
                // relabelled with the today string, and its index recorded.
                if (item.getDate() != null) {
                    if (today.compareTo(TimeFormatter.parseDateWithPattern(item.getDate(),
                            "yyyy-MM-dd")) == 0) {
                        // 当前日期等于计划的日期
                        selectedPlan = item;
                        // calendarDay still holds the last entry that parsed successfully, so a
                        // parse failure in this pass would mark the previous day instead.
                        if (calendarDay != null) {
                            calendarDay.setSelected(true);
                            calendarDay.setWeekDay(getString(R.string.today));
                            selectedIndex = dayList.indexOf(calendarDay);
                        }
                    }
                }

            }

        }

        // When no day matched today, because the plan is not running or today is not in the list,
        // the first day is selected.
        if (selectedPlan == null) {

            // 第一天
            selectedPlan = planInfo.getDetail().get(0);
            dayList.get(0).setSelected(true);
            selectedIndex = 0;
        }

        // 显示日历
        weekAdapter = new WeekListAdapter(this,
                dayList,
                R.layout.item_week,
                18);
        // The adapter reports taps back to this activity, which is how onItemBound gets called.
        weekAdapter.viewModel = this;

        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.rvWeek.setLayoutManager(layoutManager);
        binding.rvWeek.setAdapter(weekAdapter);
        // Scrolls only when the selected index lies outside the range of children currently laid
        // out, so a visible day keeps its position.
        if (selectedIndex >= 0) {

            HorizontalRecyclerView recyclerView = binding.rvWeek;
            int firstChildIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            int lastChildIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

            if (selectedIndex < firstChildIndex || selectedIndex > lastChildIndex) {
                recyclerView.scrollToPosition(selectedIndex);
            }

        }

        // 显示当日详情
        if (selectedPlan != null) {
            showDayDetail(selectedPlan);
        }
    }

    /**
     * 显示 当日到计划详情
     *
     * @param item 计划详情
     */
    @SuppressLint("WrongConstant")
    public final void showDayDetail(@NonNull PlanDetailInfo item) {

        selectedDetail = item;

        // 年月
        Date date = TimeFormatter.parseDate(item.getDate());
        binding.tvYearMonth.setText(TimeFormatter.formatDate(date, "yyyy-MM"));

        // Status 3 (ended early) hides every plan, chart and action view, shows the finished
        // block, and shrinks the detail container to the dp_in_171 height.
        if (item.getStatus() == 3) {
            // 已提前结束
            NetworkUtils.setVisibilityIfChanged(binding.tvDayName, View.GONE);       // 计划名称
            NetworkUtils.setVisibilityIfChanged(binding.tvDaySummary, View.GONE);    // 计划 汇总信息
            NetworkUtils.setVisibilityIfChanged(binding.tvDayAction, View.GONE);     // 开始按钮
            NetworkUtils.setVisibilityIfChanged(binding.tvChartLabel, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.viewChartLegend, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.tvChartTitle, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.ivChartIcon, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.chart, View.GONE);           // 图表
            NetworkUtils.setVisibilityIfChanged(binding.layoutDayPlan, View.GONE);

            NetworkUtils.setVisibilityIfChanged(binding.layoutFinished, View.VISIBLE);    // 已完成计划
            NetworkUtils.setVisibilityIfChanged(binding.tvFinishTime, View.VISIBLE);      // 计划完成时间

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.layoutDayDetail.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp_in_171);
            binding.layoutDayDetail.setLayoutParams(lp);

        } else {

            // 计划名称
            String planName;
            if (AppUtils.isChinese(this)) {
                planName = item.getName();
            } else {
                planName = item.getNameEng();
            }

            // An empty or null name clears the text, so the previous day's name does not stay on
            // screen.
            if (!TextUtils.isEmpty(planName)) {
                binding.tvDayName.setText(planName);
            } else {
                binding.tvDayName.setText("");
            }

            // 天 : 10分钟，2公里，30大卡
            StringBuilder builder = new StringBuilder();
            // Builds a summary of minutes, distance and calories; imperial units convert the
            // distance with 0.6214 before formatting.
            builder.append(item.getTotalTime()).append(getString(R.string.unit_minute));
            builder.append(" ");
            if (AppUtils.getUnitType(this) == 0) {

                builder.append(item.getTotalDistance());
                builder.append(getString(R.string.distance_m));
                builder.append(" ");

            } else {

                builder.append(ByteUtils.formatValue(item.getTotalDistance().floatValue()
                        * 0.6214F));
                builder.append(getString(R.string.distance_f));
                builder.append(" ");
            }
            builder.append(item.getTotalCalorie()).append(getString(R.string.k_cal));
            builder.append(" ");

            binding.tvDaySummary.setText(builder.toString());

            // Status 4 (expired) shows the start text in red; every other day shows the
            // base-coloured entry text.
            if (item.getStatus() == 4) {

                // 已过期
                binding.tvDayAction.setTextColor(ContextCompat.getColor(this, R.color.c_eb281e));
                binding.tvDayAction.setText(R.string.start);
            } else {
                binding.tvDayAction.setTextColor(ContextCompat.getColor(this, R.color.text_color_base));
                binding.tvDayAction.setText(R.string.btn_txt_enter_entry_model);
            }

            // 运动趋势图表
            mode = item.getType();
            List<PlanStepInfo> lst = item.getSteps();

            // 速度
            ArrayList<Entry> values1 = new ArrayList<>();
            // 坡度
            ArrayList<Entry> values2 = new ArrayList<>();

            boolean isUnitM = AppUtils.getUnitType(this) == 0;

            int totalX = 0; // x 轴最大值（秒）
            int totalY = 0; // y 轴最大值
            if (lst != null && lst.size() > 0) {
                for (PlanStepInfo step : lst) {

                    float val = 0f;

                    // Speed stays 0 when missing. In imperial units it is converted and rounded;
                    // in metric it is used as is.
                    if (step.getSpeed() != null) {

                        if (!isUnitM) {
                            val = ByteUtils.roundValue(step.getSpeed()
                                    * 0.6214F);
                        } else {
                            val = step.getSpeed() * 1f;
                        }
                    }

                    // The y maximum tracks the larger of the truncated speed and the gradient over
                    // all steps. For example, speed 8.5 and gradient 3 give 8.
                    int maxY = Math.max((int) val,
                            step.getGradient() == null ? 0 : step.getGradient());
                    if (totalY < maxY) {
                        totalY = maxY;
                    }

                    // Step times are in minutes and the x axis is in seconds. A step beginning at
                    // 5 with a duration of 10 spans 300 to 900.
                    int beginPosition = step.getBeginTime() * 60;
                    int endPosition = beginPosition + step.getDuration() * 60;

                    if (totalX < endPosition) totalX = endPosition;

                    // Two points per step, at its start and at its end, draw each step as a flat
                    // segment at its value.
                    values1.add(new Entry(beginPosition, val));

                    values1.add(new Entry(endPosition, val));

                    // 坡度
                    int y = step.getGradient() == null ? 0 : step.getGradient();
                    values2.add(new Entry(beginPosition, y));
                    values2.add(new Entry(endPosition, y));

                }
            }

            // Only modes 1 and 3 set the chart label and title; other modes keep whatever text the
            // views already had.
            if (mode == 1) {
                binding.tvChartLabel.setText(R.string.speed);
                binding.tvChartTitle.setText(R.string.run_machines);
            } else if (mode == 3) {
                binding.tvChartLabel.setText(R.string.angle);
                binding.tvChartTitle.setText(R.string.run_machines);
            }


            LineDataSet set1 = new LineDataSet(values1, "set1");
            LineDataSet set2 = new LineDataSet(values2, "set2");

            NetworkUtils.setVisibilityIfChanged(binding.ivChartIcon, View.VISIBLE); // 图标
            NetworkUtils.setVisibilityIfChanged(binding.tvChartTitle, View.VISIBLE); // 图表 名称

            SecondMinuteFormatter xAxisFormatter = new SecondMinuteFormatter(binding.chart);
            AxisBase xAxis = binding.chart.getXAxis();
            xAxis.setValueFormatter(xAxisFormatter);

            YAxis yAxis = binding.chart.getAxisLeft();

            // X. Y 轴最大值
            xAxis.setAxisMaximum(Math.max(totalX + 1, 10));

            yAxis.setAxisMaximum(Math.max(totalY + 1, 5));

            int textSize = getResources().getDimensionPixelSize(R.dimen.t14);

            int textColor = ContextCompat.getColor(this, R.color.c_b4b8d3);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ContextCompat.getColor(this, R.color.c_eb281e));
            set1.setValueTextColor(textColor);
            set1.setValueTextSize(textSize);
            set1.setLineWidth(2f);

            // 绘制表值
            set1.setDrawValues(true);

            // Circles are off, and the hole setting matters only when circles are drawn.
            set1.setDrawCircleHole(false); // 在点中间画一个洞

            set1.setDrawCircles(false); // 绘制圆形

            // 用颜色：当线被全部透明填充时
            set1.setDrawFilled(true);

            // fill填充颜色
            set1.setFillColor(ContextCompat.getColor(this, R.color.c_eb281e));

            // The speed series is filled in red beneath its line, while the gradient series below
            // has only a blue line.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(ContextCompat.getColor(this, R.color.c_3a6ae5));
            set2.setValueTextColor(textColor);
            set2.setValueTextSize(textSize);
            set2.setLineWidth(2f);

            set2.setDrawCircleHole(false); // 在点中间画一个洞
            set2.setDrawCircles(false); // 绘制圆形

            // 绘制表值
            set2.setDrawValues(true);

            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            // The animation is triggered before setData, so each day switch plays the reveal
            // again.
            binding.chart.animateX(500);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            // 使用数据集创建一个数据对象
            LineData data = new LineData(dataSets);

            data.setDrawValues(true);

            // Value labels on both series are formatted through IntegerLabelFormatter.
            data.setValueFormatter(new IntegerLabelFormatter(this));

            // 设置数据
            binding.chart.setData(data);
            binding.chart.invalidate();

            // 开始计划
            NetworkUtils.setVisibilityIfChanged(binding.layoutFinished, View.GONE);   // 已完成计划容器
            NetworkUtils.setVisibilityIfChanged(binding.tvFinishTime, View.GONE);     // 计划完成时间

            // Reverses every view change of the status 3 branch and restores the taller dp_in_213
            // container height.
            NetworkUtils.setVisibilityIfChanged(binding.layoutDayPlan, View.VISIBLE);        // 计划
            NetworkUtils.setVisibilityIfChanged(binding.tvDayName, View.VISIBLE);            // 计划名称
            NetworkUtils.setVisibilityIfChanged(binding.tvDaySummary, View.VISIBLE);         // 计划 汇总信息
            NetworkUtils.setVisibilityIfChanged(binding.tvDayAction, View.VISIBLE);          // 开始按钮
            NetworkUtils.setVisibilityIfChanged(binding.tvChartLabel, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.viewChartLegend, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.chart, View.VISIBLE);                // 图表

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.layoutDayDetail.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp_in_213);
            binding.layoutDayDetail.setLayoutParams(lp);

        }
    }

    @Override
    public void onClickView(@NonNull View v) {

        // Shared by the title bar handler and the start button.
        int viewId = v.getId();

        if (viewId == R.id.title_back) {
            // 返回
            finish();
        } else if (viewId == R.id.tv_right) {
            // 弹框确认
            if (confirmDialog == null) {

                // The dialog's callback is this activity, so confirming runs onConfirm and
                // cancelling runs onCancel.
                confirmDialog = new UnbindThirdIdDialog(this,
                        getString(R.string.delete_plan),
                        getString(R.string.unbind_tips2),
                        getString(R.string.title_cancel),
                        getString(R.string.delete));
                confirmDialog.callback = this;
            }

            // The show check stops repeated taps from showing the dialog again while it is already
            // open.
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        } else if (viewId == R.id.btn_start) {
            // 开始计划
            checkPermissions(false, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is hidden, not dismissed, so the cached instance can be shown again after
        // resume.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.hide();
        }
    }
}
